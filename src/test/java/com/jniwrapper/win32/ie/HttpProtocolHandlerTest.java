package com.jniwrapper.win32.ie;

import com.jniwrapper.WideString;
import com.jniwrapper.win32.wininet.WinInetFunctions;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import standin.browser.ProtocolClient;
import standin.windows.UrlmonLibrary;

import static org.junit.Assert.*;

public class HttpProtocolHandlerTest
{
    private String requestLine;
    private Headers requestHeaders;

    @Test
    public void loadsAPageThroughTheRegisteredHandler() throws Exception
    {
        StringBuffer text = new StringBuffer("<html><head><title>caf\u00e9</title></head><body>");
        while (text.length() < 20000)
        {
            text.append("<p>line ").append(text.length()).append("</p>");
        }
        final byte[] page = text.append("</body></html>").toString().getBytes("UTF-8");
        HttpServer server = Pages.serve(exchange -> {
            requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getProtocol();
            requestHeaders = exchange.getRequestHeaders();
            Pages.reply(exchange, 200, "text/html; charset=UTF-8", page);
        });
        String url = Pages.url(server, "/page.html?q=1");
        try
        {
            HttpProtocolHandlerFactory.registerProtocol();
            byte[] body = ProtocolClient.load(url, "X-Test: yes");
            assertArrayEquals(page, body);
            assertEquals("GET /page.html?q=1 HTTP/1.1", requestLine);
            assertEquals("yes", requestHeaders.getFirst("X-Test"));
            assertTrue(requestHeaders.getFirst("Host").startsWith("127.0.0.1"));

            HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
            requestLine = null;
            try
            {
                browser.navigate(url);
                browser.waitReady();
                assertEquals(new String(page, "UTF-8"), browser.getContent());
            }
            finally
            {
                browser.close();
            }
            assertEquals("GET /page.html?q=1 HTTP/1.1", requestLine);
            assertNull(requestHeaders.getFirst("User-Agent")); // the handler's request, not java.net's
        }
        finally
        {
            WinInetFunctions.getInstance().getSession().unregisterNameSpace(UrlmonLibrary.getNameSpaceFactory("http"), new WideString("http"));
            server.stop(0);
        }
    }
}

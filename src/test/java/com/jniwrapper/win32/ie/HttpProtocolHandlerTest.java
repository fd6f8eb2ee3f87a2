package com.jniwrapper.win32.ie;

import com.jniwrapper.WideString;
import com.jniwrapper.win32.wininet.WinInetFunctions;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import standin.browser.ProtocolClient;
import standin.windows.UrlmonLibrary;

import java.net.InetSocketAddress;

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
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler()
        {
            public void handle(HttpExchange exchange) throws java.io.IOException
            {
                requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getProtocol();
                requestHeaders = exchange.getRequestHeaders();
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
                exchange.close();
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html?q=1";
        try
        {
            assertNull(ProtocolClient.load(url, null)); // no handler yet: the browser uses java.net
            HttpProtocolHandlerFactory.registerProtocol();
            byte[] body = ProtocolClient.load(url, "X-Test: yes");
            assertArrayEquals(page, body);
            assertEquals("GET /page.html?q=1 HTTP/1.1", requestLine);
            assertEquals("*/*", requestHeaders.getFirst("Accept"));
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

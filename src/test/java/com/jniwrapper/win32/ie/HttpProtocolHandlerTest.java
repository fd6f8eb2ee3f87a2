/*
 * Checks that, once HttpProtocolHandlerFactory.registerProtocol() has run, http URLs loaded
 * through ProtocolClient and through a HeadlessBrowser are fetched by the registered handler. Each
 * test starts local servers whose handlers record the request into the instance fields, then
 * compares the received bytes and request with what was served. Registration has to come before
 * any load. Both tests remove the "http" namespace registration and stop their servers in a
 * finally block, so later tests start without the handler. The second test covers a chunked body,
 * a peer that watches for the connection to close, and a port with no listener.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.wininet.WinInetFunctions;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import standin.browser.ProtocolClient;
import standin.windows.UrlmonLibrary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.*;

public class HttpProtocolHandlerTest
{
    /**
     * Written on the server's thread inside the handler lambdas and read by the test thread after
     * the load returns.
     */
    private String requestLine;
    /**
     * Replaced on every request, so the assertions after the browser load see the browser's
     * request, not the first one.
     */
    private Headers requestHeaders;

    @Test
    public void loadsAPageThroughTheRegisteredHandler() throws Exception
    {
        StringBuffer text = new StringBuffer("<html><head><title>caf\u00e9</title></head><body>");
        while (text.length() < 20000)
        {
            text.append("<p>line ").append(text.length()).append("</p>");
        }
        // Encoding as UTF-8 makes é two bytes, so the byte comparison below also catches any
        // transcoding of the body on the way.
        final byte[] page = text.append("</body></html>").toString().getBytes("UTF-8");
        HttpServer server = Pages.serve(exchange -> {
            // Kept as "METHOD URI PROTOCOL" to compare with the expected request line after the
            // load.
            requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getProtocol();
            requestHeaders = exchange.getRequestHeaders();
            Pages.reply(exchange, 200, "text/html; charset=UTF-8", page);
        });
        String url = Pages.url(server, "/page.html?q=1");
        try
        {
            HttpProtocolHandlerFactory.registerProtocol();
            // The second argument is an extra request header, which the server must then see as
            // X-Test.
            byte[] body = ProtocolClient.load(url, "X-Test: yes");
            assertArrayEquals(page, body);
            assertEquals("GET /page.html?q=1 HTTP/1.1", requestLine);
            assertEquals("yes", requestHeaders.getFirst("X-Test"));
            // Host must name the loopback address the server is bound to; startsWith lets the
            // ":port" suffix through.
            assertTrue(requestHeaders.getFirst("Host").startsWith("127.0.0.1"));

            HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
            // Cleared so that the assertion after the browser load proves the browser sent a
            // request of its own.
            requestLine = null;
            try
            {
                browser.navigate(url);
                browser.waitReady();
                // Compared as decoded text, so the browser has to apply the charset=UTF-8 from the
                // Content-Type header.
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
            // Undoes registerProtocol by removing the "http" namespace factory from the session.
            WinInetFunctions.getInstance().getSession().unregisterNameSpace(UrlmonLibrary.getNameSpaceFactory("http"), new WideString("http"));
            server.stop(0);
        }
    }

    /**
     * The timeout turns a load that hangs waiting for the end of a body, or for the raw socket,
     * into a failure.
     */
    @Test(timeout = 30000)
    public void chunkedBodiesFailuresAndClosedConnections() throws Exception
    {
        HttpServer server = Pages.serve(exchange -> {
            requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            exchange.sendResponseHeaders(200, 0); // chunked, on a connection kept alive
            OutputStream out = exchange.getResponseBody();
            out.write("chunked ".getBytes("UTF-8"));
            // The flush sends "chunked " as a chunk of its own before the rest, so the handler has
            // to join more than one chunk.
            out.flush();
            out.write("caf\u00e9".getBytes("UTF-8"));
            out.close();
        });
        // A bare socket with backlog 1 on a free loopback port that answers one request by hand,
        // so the test can see what the handler does with the connection afterwards.
        ServerSocket raw = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        FutureTask<Integer> afterReply = new FutureTask<>(() -> {
            try (Socket socket = raw.accept())
            {
                // Bounds both the wait for the request and the wait for the close, so a hang fails
                // afterReply instead of blocking the thread.
                socket.setSoTimeout(10000);
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
                // Reads lines until the empty one that ends the headers. A null line, from a peer
                // that closed early, throws here and fails afterReply.
                while (request.readLine().length() > 0)
                {
                }
                // Fixed Content-Length and no Connection: close, so the connection is only closed
                // by the handler's own choice.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4\r\n\r\nkept".getBytes("ISO-8859-1"));
                return socket.getInputStream().read(); // -1 once the handler has closed its socket
            }
        });
        new Thread(afterReply).start();
        try
        {
            HttpProtocolHandlerFactory.registerProtocol();
            // Both chunks have to arrive, in order, with the é intact.
            assertEquals("chunked caf\u00e9", new String(ProtocolClient.load(Pages.url(server, "?q=2"), null), "UTF-8"));
            // The empty path in "?q=2" is sent as "/?q=2".
            assertEquals("GET /?q=2", requestLine);

            assertEquals("kept", new String(ProtocolClient.load("http://127.0.0.1:" + raw.getLocalPort() + "/", null), "UTF-8"));
            // get() waits for the socket thread; -1 shows that the handler closed its side after
            // reading the four bytes, within the 10 second socket timeout.
            assertEquals(-1, afterReply.get().intValue());

            // Binding and then closing gives a local port with no listener, so the connection is
            // refused.
            ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
            closed.close();
            try
            {
                ProtocolClient.load("http://127.0.0.1:" + closed.getLocalPort() + "/", null);
                fail("nothing listens there");
            }
            catch (IOException e)
            {
                // The IOException wraps a ComException whose HRESULT is the download failure.
                assertEquals(0x800C0008, ((ComException) e.getCause()).getHResult()); // INET_E_DOWNLOAD_FAILURE
            }
        }
        finally
        {
            // Same cleanup as the first test, plus closing the hand-driven socket.
            WinInetFunctions.getInstance().getSession().unregisterNameSpace(UrlmonLibrary.getNameSpaceFactory("http"), new WideString("http"));
            server.stop(0);
            raw.close();
        }
    }
}

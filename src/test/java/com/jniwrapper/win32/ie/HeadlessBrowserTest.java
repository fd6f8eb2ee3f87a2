package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.ie.event.DefaultWebBrowserEventsHandler;
import com.jniwrapper.win32.ie.event.StatusCode;
import com.jniwrapper.win32.shdocvw.IWebBrowser2;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class HeadlessBrowserTest
{
    private static HttpServer server;
    private static String posted;

    /** Serves /page, echoes a POST to /post, and answers 404 elsewhere. */
    @BeforeClass
    public static void startServer() throws Exception
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            String path = exchange.getRequestURI().getPath();
            String page = null;
            if (path.equals("/page"))
            {
                page = "<html><head><title>Served</title></head><body><p>served page</p></body></html>";
            }
            else if (path.equals("/post") && exchange.getRequestMethod().equals("POST"))
            {
                posted = read(exchange.getRequestBody());
                page = "<html><body><p>got " + posted + "</p></body></html>";
            }
            byte[] body = (page == null ? "not here" : page).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; )
        {
            out.write(b);
        }
        return out.toString("UTF-8");
    }

    private static String url(String path)
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static String filePage(String html) throws Exception
    {
        File file = File.createTempFile("page", ".html");
        file.deleteOnExit();
        Files.write(file.toPath(), html.getBytes("UTF-8"));
        return file.toURI().toString();
    }

    /** A browser on the BrowserControl path, made behind the licence check as a passed check leaves it. */
    private static HeadlessBrowser licensed(OleMessageLoop loop) throws Exception
    {
        LicenseCheckerTest.setLicenseValid(true);
        try
        {
            return loop == null ? new HeadlessBrowser() : new HeadlessBrowser(loop);
        }
        finally
        {
            LicenseCheckerTest.setLicenseValid(false);
        }
    }

    @Test
    public void everyKindStartsReadyOnBlank() throws Exception
    {
        OleMessageLoop loop = new OleMessageLoop("test loop");
        loop.doStart();
        HeadlessBrowser[] browsers = {HeadlessBrowser.createLightweightBrowser(), licensed(null), licensed(loop)};
        for (int i = 0; i < browsers.length; i++)
        {
            assertEquals("about:blank", browsers[i].getLocationURL());
            assertEquals(ReadyState.READYSTATE_COMPLETE, browsers[i].getReadyState());
            browsers[i].close();
        }
        assertFalse(browsers[1].getOleMessageLoop().isStarted());
        assertSame(loop, browsers[2].getOleMessageLoop());
    }

    @Test
    public void navigatesToFileAndHttpPages() throws Exception
    {
        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        String file = filePage("<html><head><title>File page</title></head><body><p>from a file</p></body></html>");
        browser.navigate(file);
        browser.waitReady();
        assertEquals(file, browser.getLocationURL());
        assertEquals(ReadyState.READYSTATE_COMPLETE, browser.getReadyState());
        assertTrue(browser.getContent(), browser.getContent().contains("<p>from a file</p>"));

        browser.navigate(url("/page"));
        browser.waitReady();
        assertEquals(url("/page"), browser.getLocationURL());
        assertTrue(browser.getContent().contains("<p>served page</p>"));
        browser.close();
    }

    @Test
    public void navigateWithPostDataSendsPost() throws Exception
    {
        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        browser.navigate(url("/post"), "name=value&x=1");
        browser.waitReady();
        assertEquals("name=value&x=1", posted);
        assertTrue(browser.getContent().contains("got name=value&amp;x=1"));
        browser.close();
    }

    @Test
    public void historyRules() throws Exception
    {
        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        try
        {
            browser.goBack();
            fail("no page before the first");
        }
        catch (ComException expected)
        {
        }
        assertEquals("about:blank", browser.getLocationURL());
        String first = filePage("<p>first</p>"), second = filePage("<p>second</p>");
        browser.navigate(first);
        browser.navigate(second);
        browser.goBack();
        assertEquals(first, browser.getLocationURL());
        browser.goForward();
        assertEquals(second, browser.getLocationURL());
        browser.refresh();
        browser.stop();
        assertEquals(second, browser.getLocationURL());
        assertTrue(browser.getContent().contains("<p>second</p>"));
        browser.goHome();
        assertEquals("about:blank", browser.getLocationURL());
        browser.goBack();
        assertEquals(second, browser.getLocationURL());
        browser.close();
    }

    @Test
    public void failingUrlRaisesNavigateErrorAndBrowserStaysUsable() throws Exception
    {
        ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        String refused = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        socket.close();
        final List errors = new ArrayList();
        HeadlessBrowser browser = licensed(null);
        browser.setEventHandler(new DefaultWebBrowserEventsHandler()
        {
            public boolean navigationErrorOccured(WebBrowser b, String url, String frame, StatusCode code)
            {
                errors.add(url);
                errors.add(code);
                return false;
            }
        });
        browser.navigate(refused);
        browser.waitReady();
        browser.navigate(url("/missing"));
        browser.waitReady();
        assertEquals(4, errors.size());
        assertEquals(refused, errors.get(0));
        assertEquals(StatusCode.CANNOT_CONNECT, errors.get(1));
        assertEquals(StatusCode.NOT_FOUND, errors.get(3));
        browser.navigate(url("/page"));
        browser.waitReady();
        assertTrue(browser.getContent().contains("served page"));
        browser.close();
    }

    @Test
    public void setContentThenGetContent()
    {
        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        String page = "<html><head><title>Written</title></head><body><p>It's \"quoted\" [x] \\ text</p></body></html>";
        browser.setContent(page);
        assertEquals(page, browser.getContent());
        assertNotNull(browser.getDocument());
        browser.close();
    }

    @Test
    public void executeScriptReturnsValueOrNull() throws Exception
    {
        HeadlessBrowser browser = licensed(null);
        browser.setContent("<html><head><title>Scripted</title></head><body><script>var answer = 6 * 7;</script></body></html>");
        assertEquals("Scripted", browser.executeScript("document.title"));
        assertEquals("42", browser.executeScript("answer"));
        assertNull(browser.executeScript("throw new Error('fails')"));
        browser.close();
    }

    @Test
    public void statusSilentPeerAndClose() throws Exception
    {
        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        browser.navigate(filePage("<html><body><script>window.status = 'set by the page';</script></body></html>"));
        browser.waitReady();
        assertEquals("set by the page", browser.getStatusText());
        assertFalse(browser.isSilent());
        browser.setSilent(true);
        assertTrue(browser.isSilent());
        assertTrue(browser.getBrowserPeer() instanceof IWebBrowser2);
        browser.close();
        assertNull(browser.getLocationURL());
    }
}

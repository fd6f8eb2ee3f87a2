/*
 * Exercises HeadlessBrowser in its lightweight and licensed kinds against file pages and a local
 * HTTP server. It covers the start state, navigation, POST data, back and forward history,
 * content, scripts, status and close. The server is started once for the class; it serves a fixed
 * page, stores each POST body in a static field and holds /slow requests on two latches, so a test
 * can catch a navigation while it is still loading.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.ie.event.NavigationEventAdapter;
import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
    /**
     * Body of the last POST, set on the server's thread and read after waitReady.
     */
    private static String posted;
    /**
     * slowAsked is counted down when /slow arrives, and slowAnswered releases the reply; both are
     * made anew before each slow navigation.
     */
    private static CountDownLatch slowAsked, slowAnswered;

    /** Serves a page, echoes a POST, and answers /slow once the test lets it (after 2.5 s at most). */
    @BeforeClass
    public static void startServer() throws Exception
    {
        server = Pages.serve(exchange -> {
            String page = "<html><head><title>Served</title></head><body><p>served page</p></body></html>";
            if (exchange.getRequestURI().getPath().equals("/slow"))
            {
                slowAsked.countDown();
                try
                {
                    // await gives up after 2.5 s and the page is still sent, so the handler cannot
                    // hang when a test never counts down.
                    slowAnswered.await(2500, TimeUnit.MILLISECONDS);
                }
                catch (InterruptedException e)
                {
                    throw new IOException(e);
                }
                page = "<p>slow page</p>";
            }
            else if (exchange.getRequestMethod().equals("POST"))
            {
                posted = Pages.body(exchange);
                page = "<html><body><p>got " + posted + "</p></body></html>";
            }
            Pages.reply(exchange, 200, "text/html; charset=UTF-8", page.getBytes("UTF-8"));
        });
    }

    @AfterClass
    public static void stopServer()
    {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void everyKindStartsReadyOnBlank() throws Exception
    {
        OleMessageLoop loop = new OleMessageLoop("test loop");
        // Started before the third browser is built on it.
        loop.doStart();
        HeadlessBrowser[] browsers = {HeadlessBrowser.createLightweightBrowser(),
            LicenseCheckerTest.licensed(HeadlessBrowser::new), LicenseCheckerTest.licensed(() -> new HeadlessBrowser(loop))};
        for (int i = 0; i < browsers.length; i++)
        {
            assertEquals("about:blank", browsers[i].getLocationURL());
            assertEquals(ReadyState.READYSTATE_COMPLETE, browsers[i].getReadyState());
            browsers[i].close();
        }
        // The licensed browser's own loop stops on close, while the third browser reports exactly
        // the loop it was given.
        assertFalse(browsers[1].getOleMessageLoop().isStarted());
        assertSame(loop, browsers[2].getOleMessageLoop());
    }

    @Test
    public void navigatesToFileAndHttpPagesAndStopCancelsASlowOne() throws Exception
    {
        HeadlessBrowser[] browsers = {HeadlessBrowser.createLightweightBrowser(), LicenseCheckerTest.licensed(HeadlessBrowser::new)};
        for (HeadlessBrowser browser : browsers)
        {
            String file = Pages.page("<html><head><title>File page</title></head><body><p>from a file</p></body></html>");
            browser.navigate(file);
            browser.waitReady();
            assertEquals(file, browser.getLocationURL());
            assertEquals(ReadyState.READYSTATE_COMPLETE, browser.getReadyState());
            assertTrue(browser.getContent(), browser.getContent().contains("<p>from a file</p>"));

            browser.navigate(Pages.url(server, "/page"));
            browser.waitReady();
            assertEquals(Pages.url(server, "/page"), browser.getLocationURL());
            assertTrue(browser.getContent().contains("<p>served page</p>"));

            List<String> completed = new ArrayList<>();
            if (browser == browsers[1]) // the lightweight browser listens to no events
            {
                browser.addNavigationListener(new NavigationEventAdapter()
                {
                    public void navigationCompleted(WebBrowser b, String url) { completed.add(url); }
                    public void documentCompleted(WebBrowser b, String url) { completed.add(url); }
                });
            }
            slowAsked = new CountDownLatch(1);
            slowAnswered = new CountDownLatch(1);
            browser.navigate(Pages.url(server, "/slow")); // returns before the page has come
            // Waits until the server holds the request, so the browser is certain to be loading
            // when its state is checked.
            slowAsked.await();
            assertEquals(ReadyState.READYSTATE_LOADING, browser.getReadyState());
            // stop cancels the load, and the state is complete again as soon as it returns.
            browser.stop();
            assertEquals(ReadyState.READYSTATE_COMPLETE, browser.getReadyState());
            // The held reply is released only after the stop.
            slowAnswered.countDown();
            // Joining the threads whose names end in /slow waits until the cancelled fetch has
            // ended, so a late reply cannot change the page before the checks below.
            for (Thread fetch : Thread.getAllStackTraces().keySet())
            {
                if (fetch.getName().endsWith("/slow")) // the stand-in's fetch of the cancelled page
                {
                    fetch.join();
                }
            }
            // The cancelled navigation leaves the previous page in place and fires no completion
            // event.
            assertEquals(Pages.url(server, "/page"), browser.getLocationURL());
            assertTrue(browser.getContent().contains("<p>served page</p>"));
            assertEquals(Collections.emptyList(), completed);
            browser.close();
        }
    }

    @Test
    public void navigateWithPostDataSendsPost() throws Exception
    {
        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        // The second argument is sent as the POST body.
        browser.navigate(Pages.url(server, "/post"), "name=value&x=1");
        browser.waitReady();
        assertEquals("name=value&x=1", posted);
        // The echoed & comes back escaped as &amp; in the content.
        assertTrue(browser.getContent().contains("got name=value&amp;x=1"));
        browser.close();
    }

    @Test
    public void historyRules() throws Exception
    {
        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        try
        {
            // With no earlier page, goBack throws ComException and the browser stays on
            // about:blank.
            browser.goBack();
            fail("no page before the first");
        }
        catch (ComException expected)
        {
        }
        assertEquals("about:blank", browser.getLocationURL());
        String first = Pages.page("<p>first</p>"), second = Pages.page("<p>second</p>");
        browser.navigate(first);
        browser.navigate(second);
        browser.goBack();
        assertEquals(first, browser.getLocationURL());
        browser.goForward();
        assertEquals(second, browser.getLocationURL());
        // A refresh followed by stop keeps the second page and its content.
        browser.refresh();
        browser.stop();
        assertEquals(second, browser.getLocationURL());
        assertTrue(browser.getContent().contains("<p>second</p>"));
        // goHome leads to about:blank here and adds a history entry, since goBack then returns to
        // the second page.
        browser.goHome();
        assertEquals("about:blank", browser.getLocationURL());
        browser.goBack();
        assertEquals(second, browser.getLocationURL());
        browser.close();
    }

    @Test
    public void setContentThenGetContent()
    {
        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        // Quotes, brackets and a backslash check that setContent and getContent hand the text back
        // unchanged.
        String page = "<html><head><title>Written</title></head><body><p>It's \"quoted\" [x] \\ text</p></body></html>";
        browser.setContent(page);
        assertEquals(page, browser.getContent());
        assertNotNull(browser.getDocument());
        browser.close();
    }

    @Test
    public void executeScriptReturnsValueOrNull() throws Exception
    {
        HeadlessBrowser[] browsers = {HeadlessBrowser.createLightweightBrowser(), LicenseCheckerTest.licensed(HeadlessBrowser::new)};
        for (HeadlessBrowser browser : browsers)
        {
            browser.setContent("<html><head><title>Scripted</title></head><body><script>var answer = 6 * 7;</script></body></html>");
            assertEquals("Scripted", browser.executeScript("document.title"));
            assertEquals("42", browser.executeScript("answer"));
            // A script that throws yields null rather than an exception.
            assertNull(browser.executeScript("throw new Error('fails')"));
            assertEquals("Scripted!", browser.executeScript("document.title + \"!\""));
            // For a script of several lines, the value of its last expression is returned.
            assertEquals("6", browser.executeScript("var a = 2;\nvar b = 3;\na * b"));
            // The Java literal holds backslash-n, so the script sees a newline escape and the
            // string is a, newline, b: length 3.
            assertEquals("3", browser.executeScript("'a\\nb'.length"));
            browser.close();
        }
    }

    @Test
    public void statusAndClose() throws Exception
    {
        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        // The page sets window.status while it loads.
        browser.navigate(Pages.page("<html><body><script>window.status = 'set by the page';</script></body></html>"));
        browser.waitReady();
        assertEquals("set by the page", browser.getStatusText());
        browser.close();
        // After close the location is null, not about:blank.
        assertNull(browser.getLocationURL());
    }
}

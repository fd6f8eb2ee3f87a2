/*
 * Checks the cookie store in both directions. It checks cookies written and read through
 * WinInetFunctions, cookies set and read through a HeadlessBrowser, and what a page request
 * carries and receives. A local HTTP server records each request's Cookie header and answers with
 * a Set-Cookie header. The browser is closed in finally even when an assertion fails. A second
 * test checks that null URLs and null values are refused with IllegalArgumentException.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.ie.dom.Cookie;
import com.jniwrapper.win32.wininet.WinInetFunctions;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.*;

public class BrowserCookiesTest
{
    @Test
    public void cookiesComeBackForTheirUrl() throws Exception
    {
        // A null name stores the plain pair a=1. The named call stores name b with value x=y, and
        // the value keeps its own equals sign.
        WinInetFunctions.setCookie("http://jar.test/a/page.html", null, "a=1");
        WinInetFunctions.setCookie("http://jar.test/a/other.html", "b", "x=y");
        // The cookie set for the sibling page comes back for page.html too. Cookie.create parses
        // the returned header into a set, so order does not matter.
        assertEquals(new HashSet(Arrays.asList(new Cookie("a", "1"), new Cookie("b", "x=y"))),
                Cookie.create(WinInetFunctions.getCookie("http://jar.test/a/page.html")));

        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        try
        {
            browser.setCookie("http://browser.test/", new Cookie("n", "v"));
            assertEquals(Collections.singleton(new Cookie("n", "v")), browser.getCookies("http://browser.test/"));
            // A URL with no cookies yields null, not an empty set.
            assertNull(browser.getCookies("http://none.test/"));

            List<String> sent = new ArrayList<>(); // the Cookie header of each page request
            HttpServer server = Pages.serve(exchange -> {
                sent.add(exchange.getRequestHeaders().getFirst("Cookie"));
                exchange.getResponseHeaders().add("Set-Cookie", "served=yes; path=/");
                Pages.reply(exchange, 200, "text/html", "<p>page</p>".getBytes("UTF-8"));
            });
            String page = Pages.url(server, "/page").replace("127.0.0.1", "localhost"); // a host no other test sets cookies for
            // Set before navigating, so this is the only cookie the request can carry.
            browser.setCookie(page, new Cookie("sent", "1"));
            browser.navigate(page);
            browser.waitReady();
            server.stop(0);
            // Exactly one request reached the server, and it carried only sent=1, because served
            // arrives with the response.
            assertEquals(Collections.singletonList("sent=1"), sent);
            assertTrue(browser.getCookies(page).contains(new Cookie("served", "yes")));
            // Scripts see both cookies in one string, the one set in advance first.
            assertEquals("sent=1; served=yes", browser.executeScript("document.cookie"));
        }
        finally
        {
            browser.close();
        }
    }

    @Test
    public void nullUrlOrValueIsRefused()
    {
        // Each row is a URL and a value, with exactly one of them null.
        String[][] calls = {{null, "1"}, {"http://jar.test/", null}};
        for (int i = 0; i < calls.length; i++)
        {
            try
            {
                WinInetFunctions.setCookie(calls[i][0], "a", calls[i][1]);
                fail();
            }
            catch (IllegalArgumentException expected)
            {
            }
        }
        try
        {
            WinInetFunctions.getCookie(null);
            fail();
        }
        catch (IllegalArgumentException expected)
        {
        }
    }
}

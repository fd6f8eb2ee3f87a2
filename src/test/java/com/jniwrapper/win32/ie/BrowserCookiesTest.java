package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.ie.dom.Cookie;
import com.jniwrapper.win32.wininet.WinInetFunctions;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.*;

public class BrowserCookiesTest
{
    @Test
    public void cookiesComeBackForTheirUrl() throws Exception
    {
        WinInetFunctions.setCookie("http://jar.test/a/page.html", null, "a=1");
        WinInetFunctions.setCookie("http://jar.test/a/other.html", "b", "x=y");
        assertEquals(new HashSet(Arrays.asList(new Cookie("a", "1"), new Cookie("b", "x=y"))),
                Cookie.create(WinInetFunctions.getCookie("http://jar.test/a/page.html")));

        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        try
        {
            browser.setCookie("http://browser.test/", new Cookie("n", "v"));
            assertEquals(Collections.singleton(new Cookie("n", "v")), browser.getCookies("http://browser.test/"));
            assertNull(browser.getCookies("http://none.test/"));
        }
        finally
        {
            browser.close();
        }
    }

    @Test
    public void nullUrlOrValueIsRefused()
    {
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

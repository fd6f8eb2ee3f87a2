/*
 * Checks the browser COM co-classes against live Internet Explorer objects. The first test
 * navigates each kind of browser to a page whose title its location name must match, and watches
 * the ShellWindows count rise and fall with an explorer window. The second checks that each
 * co-class's queryInterface returns the very object it was given, and that it throws ComException
 * for an interface the object lacks.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ie.Pages;
import com.jniwrapper.win32.shdocvw.impl.IWebBrowser2Impl;
import org.junit.Test;

import static org.junit.Assert.*;

public class CoClassesTest
{
    private static void navigate(IWebBrowser2 browser, String url)
    {
        // Only the URL is given; the empty Variants leave Navigate2's flags, target frame, post
        // data and headers unset.
        browser.navigate2(new Variant(url), new Variant(), new Variant(), new Variant(), new Variant());
    }

    @Test
    public void browsersNavigateAndShellWindowsListsExplorers() throws Exception
    {
        IWebBrowser2 control = WebBrowser.create(ClsCtx.INPROC_SERVER);
        String url = Pages.page("<title>Control</title>");
        navigate(control, url);
        assertEquals(url, control.getLocationURL().getValue());
        assertEquals("Control", control.getLocationName().getValue());
        control.quit();

        IShellWindows windows = ShellWindows.create(ClsCtx.LOCAL_SERVER);
        // Counted before the explorer exists, so the new window must be item open, counting from
        // zero: with 2 windows open it is item 2 and the count becomes 3.
        int open = (int) windows.getCount().getValue();
        IWebBrowser2 explorer = InternetExplorer.create(ClsCtx.LOCAL_SERVER);
        assertEquals(open + 1, windows.getCount().getValue());
        IDispatch listed = windows.item(new Variant((long) open));
        // item returns a separate IDispatch wrapper, so identity is compared through COM, not with
        // ==.
        assertTrue(IUnknownImpl.isSameObject(explorer, listed));
        url = Pages.page("<title>Explorer</title>");
        // Navigating through the listed reference and then reading the URL from explorer shows
        // that both reach one window.
        navigate(new IWebBrowser2Impl(listed), url);
        assertEquals(url, explorer.getLocationURL().getValue());
        explorer.quit();
        assertEquals(open, windows.getCount().getValue());

        IWebBrowser2 window = ShellBrowserWindow.create(ClsCtx.LOCAL_SERVER);
        navigate(window, url);
        assertEquals(url, window.getLocationURL().getValue());
        window.quit();
        IWebBrowser v1 = WebBrowser_V1.create(ClsCtx.INPROC_SERVER);
        // The older interface takes the URL as a BStr; the page loaded here carries the Explorer
        // title.
        v1.navigate(new BStr(url), new Variant(), new Variant(), new Variant(), new Variant());
        assertEquals("Explorer", v1.getLocationName().getValue());
    }

    @Test
    public void plainCoClassesAnswerTheirInterface()
    {
        IUnknown[] created = {ShellUIHelper.create(ClsCtx.INPROC_SERVER), ShellNameSpace.create(ClsCtx.INPROC_SERVER),
            SearchAssistantOC.create(ClsCtx.INPROC_SERVER), ShellBrowserWindow.create(ClsCtx.LOCAL_SERVER),
            WebBrowser_V1.create(ClsCtx.INPROC_SERVER)};
        IUnknown[] asked = {ShellUIHelper.queryInterface(created[0]), ShellNameSpace.queryInterface(created[1]),
            SearchAssistantOC.queryInterface(created[2]), ShellBrowserWindow.queryInterface(created[3]),
            WebBrowser_V1.queryInterface(created[4])};
        for (int i = 0; i < created.length; i++)
        {
            assertFalse(asked[i].isNull());
            assertTrue(IUnknownImpl.isSameObject(created[i], asked[i]));
        }
        assertEquals(0, ShellUIHelper.queryInterface(created[0]).getTypeInfoCount().getValue());
        try
        {
            ShellWindows.queryInterface(created[0]);
            fail("not a shell windows collection");
        }
        catch (ComException e)
        {
            assertEquals(0x80004002, e.getHResult());
        }
    }
}

/*
 * Checks the Browsers helpers against three kinds of browser: a lightweight headless one, a
 * licensed headless one and a Swing Browser shown in a frame. It compares their peers, message
 * loops and page windows. It then shows that the browser passed in a navigation event wraps the
 * same control as the headless one. Last, it checks that a FrameBrowserSupport object is refused
 * both a window and a loop.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.ie.dom.FrameBrowserSupport;
import com.jniwrapper.win32.ie.event.NavigationEventAdapter;
import org.junit.Test;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import static org.junit.Assert.*;

public class BrowsersTest
{
    @Test
    public void peersLoopsAndWindowsOfEachKind() throws Exception
    {
        HeadlessBrowser light = HeadlessBrowser.createLightweightBrowser();
        final JFrame frame = new JFrame();
        HeadlessBrowser headless = LicenseCheckerTest.licensed(HeadlessBrowser::new);
        final Browser browser = LicenseCheckerTest.licensed(Browser::new);
        SwingUtilities.invokeAndWait(() -> {
            frame.add(browser);
            frame.setSize(300, 200);
            frame.setVisible(true);
        });
        browser.waitReady();
        // Polls up to 500 times at 10 ms, about 5 seconds, since the Swing browser's window need
        // not exist yet when waitReady returns.
        for (int i = 0; i < 500 && browser.browserImpl.getBrowserWindow() == null; i++)
        {
            Thread.sleep(10);
        }
        WebBrowser[] kinds = {light, headless, browser};
        for (int i = 0; i < kinds.length; i++)
        {
            assertEquals("about:blank", Browsers.getBrowserPeer(kinds[i]).getLocationURL().getValue());
            assertSame(kinds[i].getOleMessageLoop(), Browsers.getOleMessageLoop(kinds[i]));
            // Each kind is compared with the next, wrapping from the last to the first, so the
            // pairs (0,1), (1,2) and (2,0) cover all three.
            assertFalse(Browsers.isSameBrowserPeer(kinds[i], kinds[(i + 1) % kinds.length]));
        }
        // For the lightweight browser the page window is the peer's own HWND; the other two kinds
        // report the page window class.
        assertEquals(Browsers.getBrowserPeer(light).getHWND().getValue(), Browsers.getBrowserWindow(light).getValue());
        assertEquals("Internet Explorer_Server", Browsers.getBrowserWindow(headless).getWindowClassName());
        assertEquals("Internet Explorer_Server", Browsers.getBrowserWindow(browser).getWindowClassName());

        // the browser a navigation event hands over is a second wrapper of the same control
        final WebBrowser[] completed = new WebBrowser[1];
        headless.addNavigationListener(new NavigationEventAdapter()
        {
            public void navigationCompleted(WebBrowser webBrowser, String url)
            {
                completed[0] = webBrowser;
            }
        });
        headless.navigate("about:blank");
        headless.waitReady();
        assertNotSame(headless, completed[0]);
        assertTrue(Browsers.isSameBrowserPeer(headless, completed[0]));
        assertSame(headless.getOleMessageLoop(), Browsers.getOleMessageLoop(completed[0]));

        // Wraps the lightweight browser's peer without a window or loop of its own; both lookups
        // must throw IllegalArgumentException.
        WebBrowser frameBrowser = new FrameBrowserSupport(Browsers.getBrowserPeer(light), light);
        try
        {
            Browsers.getBrowserWindow(frameBrowser);
            fail("no window of its own");
        }
        catch (IllegalArgumentException expected)
        {
        }
        try
        {
            Browsers.getOleMessageLoop(frameBrowser);
            fail("no message loop of its own");
        }
        catch (IllegalArgumentException expected)
        {
        }
        SwingUtilities.invokeAndWait(frame::dispose);
        light.close();
        headless.close();
        browser.close();
    }
}

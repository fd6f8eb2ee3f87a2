package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.shdocvw.IWebBrowser2;
import com.jniwrapper.win32.ui.Wnd;

/**
 * This class is supposed to provide some low level support to browser components.
 */
public class Browsers {

    /**
     * Static helpers only; no instances.
     */
    private Browsers() {
    }

    /**
     * Obtains IWebBrowser2 instance given by particular WebBrowser implementation.
     * @param browser WebBrowser implementation like Browser or UnsupportedWebBrowser
     * @return IWebBrowser2 instance representing an ActiveX browser control of IE (shdocvw.dll)
     * @see IWebBrowser2
     */
    public static IWebBrowser2 getBrowserPeer(WebBrowser browser) {
        // Assumes the peer is an IWebBrowser2; any other peer type fails with ClassCastException.
        return (IWebBrowser2) browser.getBrowserPeer();
    }

    /**
     * Only these four browser types expose a message loop. Any other WebBrowser gets an
     * IllegalArgumentException.
     */
    public static OleMessageLoop getOleMessageLoop(WebBrowser browser) {
        if(browser instanceof Browser) {
            return ((Browser)browser).getOleMessageLoop();
        } else if(browser instanceof HeadlessBrowser) {
            return ((HeadlessBrowser)browser).getOleMessageLoop();
        } else if(browser instanceof UnsupportedWebBrowser) {
            return ((UnsupportedWebBrowser)browser).getOleMessageLoop();
        } else if(browser instanceof BrowserControl) {
            return ((BrowserControl)browser).getOleMessageLoop();
        } else {
            throw new IllegalArgumentException("Browser " + browser + " does not have its own OleMessageLoop.");
        }
    }

    /**
     * Compares COM identity rather than Java references, so two wrappers around the same control
     * count as the same peer.
     */
    public static boolean isSameBrowserPeer(WebBrowser browser1, WebBrowser browser2) {
        return IUnknownImpl.isSameObject(getBrowserPeer(browser1), getBrowserPeer(browser2));
    }

    /**
     * Only Browser and HeadlessBrowser have a window. For HeadlessBrowser it comes from its
     * delegate.
     */
    public static Wnd getBrowserWindow(WebBrowser browser) {
        if(browser instanceof Browser) {
            return ((Browser)browser).browserImpl.getBrowserWindow();
        } else if(browser instanceof HeadlessBrowser) {
            return ((HeadlessBrowser)browser).delegate.getBrowserWindow();
        } else {
            throw new IllegalArgumentException("Browser " + browser + " does not have its own window.");
        }
    }
}

package com.jniwrapper.win32.ie.event;

import com.jniwrapper.win32.ie.WebBrowser;

import java.util.EventListener;

/**
 * Listener for new windows opened by the {@link WebBrowser}.
 */
public interface NewWindowEventListener extends EventListener {

    /**
     * Fired when a new window was opened.
     * @param browser the browser that replaces the new window, or null when the browser creates
     * its own window
     */
    void windowOpened(WebBrowser browser);
}

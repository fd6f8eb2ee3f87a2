package com.jniwrapper.win32.ie.event;

import com.jniwrapper.win32.ie.WebBrowser;

/**
 * This that is empty implementation of the {@link NavigationEventListener}.
 */
public abstract class NavigationEventAdapter implements NavigationEventListener {

    /**
     * Does nothing.
     */
    public void progressChanged(int progressBytes, int progressMax) {
    }

    /**
     * Does nothing.
     */
    public void downloadCompleted() {
    }

    /**
     * Does nothing.
     */
    public void navigationCompleted(WebBrowser browser, String url) {
    }

    /**
     * Does nothing.
     */
    public void documentCompleted(WebBrowser browser, String url) {
    }

    /**
     * Does nothing.
     */
    public void downloadBegin() {
    }
}

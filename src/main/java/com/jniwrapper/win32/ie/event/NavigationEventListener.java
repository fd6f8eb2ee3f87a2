package com.jniwrapper.win32.ie.event;

import com.jniwrapper.win32.ie.WebBrowser;

import java.util.EventListener;

/**
 * Listener for the {@link WebBrowser} progress of document loading.
 */
public interface NavigationEventListener extends EventListener {

    /**
     * Fired when progress of document loading is changed.
     * @param progressBytes int - kbytes loaded
     * @param progressMax int - total kbytes
     */
    void progressChanged(int progressBytes, int progressMax);

    /**
     * Fired when the browser completes downloading the document.
     */
    void downloadCompleted();

    /**
     * Fired when a link or frame request (e.g. submit) completed navigation.
     * @param browser
     * @param url
     */
    void documentCompleted(WebBrowser browser, String url);


    /**
     * Fired when a link or frame request (e.g. submit) completed navigation. 
     * This event fires after documentComplete.
     * @param browser
     * @param url
     */
    void navigationCompleted(WebBrowser browser, String url);

    /**
     * Fired when the browser begins to download the document
     */
    void downloadBegin();
}

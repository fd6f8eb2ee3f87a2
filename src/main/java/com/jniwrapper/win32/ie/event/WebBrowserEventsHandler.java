package com.jniwrapper.win32.ie.event;

import com.jniwrapper.win32.ie.WebBrowser;

import java.awt.Dimension;
import java.util.EventListener;

/**
 * Handler for WebBrowserEvent. Allows to intercept these events and process them.
 */
public interface WebBrowserEventsHandler extends EventListener{


    /**
     * This method called then WebBrowser start loading page. You should return true if
     * you don't want to load the URL.
     */
    boolean beforeNavigate(WebBrowser browser, String url, String targetFrame, String postData, String headers);

    /**
     * This method called then WebBrowser want to close window by js:window.close().
     * You should return true if you want to close window otherwise return false.
     */
    boolean windowClosing(boolean isChildWindow);

    /**
     * This method is called when first page is created after first call to navigate().
     * Client window size can be modified by returning new Dimension or keeping provided one.
     * Returns the new client window size in pixels. If returns null location and size of the web browser window won't change.
     */
    Dimension clientAreaSizeRequested(Dimension targetDimension);

    /**
     * This method is called when a control tries to download a file.
     * Return false to download allow the download. If returns true, the download does not occur.
     */
    boolean beforeFileDownload();

    /**
     * This method is called when web browser receives error status code of navigation.
     * Return true if this method completely handle the error.
     * If this method return false, default behaviour to display standard error page. 
     * @param browser WebBrowser object.
     * @param url URL that was specified in StatusTextChanged event.
     * @param targetFrame Name of the target frame or empty string for main window.
     * @param statusCode status code of error.
     * @return true if completely handled.
     */
    boolean navigationErrorOccured(WebBrowser browser, String url, String targetFrame, StatusCode statusCode);
}

package com.jniwrapper.win32.ie.event;

import com.jniwrapper.win32.ie.WebBrowser;

import java.awt.Dimension;

/**
 * Empty implementation of {@link WebBrowserEventsHandler}. You should subclass it and override
 * only needed methods.
 */
public class DefaultWebBrowserEventsHandler implements WebBrowserEventsHandler{

    /**
    * This method called then WebBrowser start loading page. You should return true if
    * you don't want to load the URL. Default implementation return false.
    */
    public boolean beforeNavigate(WebBrowser browser, String url, String targetFrame, String postData, String headers) {
        // False lets every navigation proceed.
        return false;
    }

    /**
    * This method called then WebBrowser want to close window by js:window.close().
    * You should return true if you want to close window otherwise return false.
    * Default implementation return false.
    */
    public boolean windowClosing(boolean isChildWindow) {
        // False keeps the window open when a script calls window.close().
        return false;
    }

    /**
     * This method is called when first page is created after first call to navigate().
     * Client window size can be modified by returning new Dimension or keeping provided one.
     * Returns the new client window size in pixels. If returns null location and size of the web browser window won't change.
     */
    public Dimension clientAreaSizeRequested(Dimension targetDimension){
        // Null leaves location and size unchanged instead of applying targetDimension.
        return null;
    }

    /**
     * This method is called when a control tries to download a file.
     * Return false to download allow the download. If returns true, the download does not occur.
     */
    public boolean beforeFileDownload(){
        // False allows every download.
        return false;
    }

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
    public boolean navigationErrorOccured(WebBrowser browser, String url, String targetFrame, StatusCode statusCode) {
        // False leaves error handling to the browser's standard error page.
        return false;
    }
}

package com.jniwrapper.win32.ie;

/**
 * Interface for windows that can contain child web browser windows created with the features like 
 * JavaScript window.open function.<br>
 * This interface allows to easily wait for the child window creation.
 * 
 */
public interface ParentWindow
{

    /**
     * Clears the list of the previously appeared children and starts track new children.  
     */
    public void trackChildren();

    /**
     * Returns the recently created child window.
     * 
     * @return WebBrowser representing the recently created child Internet Explorer window. 
     *         Null is returned if there is no such browser.
     */
    public WebBrowser getRecentChild();

    /**
     * Waits creation of new child window.
     * 
     * @return WebBrowser representing the recently created child Internet Explorer window.
     */
    public WebBrowser waitChildCreation();

    /**
     * Waits creation of new child window.
     * 
     * @param runnable Provides convenient way to do some routine before wait is started. 
     *                 Can be null.
     * 
     * @return WebBrowser representing the recently created child Internet Explorer window.
     */
    public WebBrowser waitChildCreation(Runnable runnable);

}

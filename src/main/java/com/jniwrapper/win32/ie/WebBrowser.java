package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.ie.command.BrowserCommand;
import com.jniwrapper.win32.ie.dom.Cookie;
import com.jniwrapper.win32.ie.dom.HTMLDocument;
import com.jniwrapper.win32.ie.event.DialogEventHandler;
import com.jniwrapper.win32.ie.event.NavigationEventListener;
import com.jniwrapper.win32.ie.event.NewWindowEventHandler;
import com.jniwrapper.win32.ie.event.NewWindowEventListener;
import com.jniwrapper.win32.ie.event.ScriptErrorListener;
import com.jniwrapper.win32.ie.event.StatusEventListener;
import com.jniwrapper.win32.ie.event.WebBrowserEventsHandler;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.Set;

/**
 * Represents an instance of web browser.
 * With this class it is easy to manage web browser behaviour,
 * check for user input, load documents into it, wait for page loading etc.<br>
 *
 */
public interface WebBrowser extends SingleThreadedComponent, ParentWindow
{
    /**
     * Navigates to the specified URL.
     *
     * @param url url to navigate.
     */
    public void navigate(String url);

    /**
     * Navigates to the specified URL with post data. The content type of the post
     * may be specified as following:<br>
     * "Content-Type: multipart/form-data; boundary=AaB03x"<br>
     * or<br>
     * "Content-Type: application/x-www-form-urlencoded"
     *
     * @param url         the URL to navigate to.
     * @param postField   post data to attach. May be <code>null</code>.
     */
    public void navigate(String url, String postField);

    /**
     * Returns the current location URL.
     *
     * @return location URL
     */
    public String getLocationURL();

    /**
     * Returns document object model that represents content of current document.
     *
     * @return document.
     */
    public HTMLDocument getDocument();

    /**
     * Navigates one step forward in the browser history.
     */
    public void goForward();

    /**
     * Navigates one step backward in the browser history.
     */
    public void goBack();

    /**
     * Navigates home.
     */
    public void goHome();


    /**
     * Stops asynchronous loading of remote document
     */
    public void stop();

    /**
     * Reload current page
     */
    public void refresh();

    /**
     * Executes specified command
     *
     * @param cmd command to execute
     */
    public void execute(BrowserCommand cmd);

    /**
     * Inserts the literal content into the document pointed by current location URL.
     *
     * @param content literal text to insert.
     */
    public void setContent(String content);

    /**
     * Returns the literal content of the document pointed by current location URL.
     *
     * @return the literal content of the document pointed by current location or <code>null</code>.
     */
    public String getContent();

    /**
     * Executes the specified script, returned value depends on the executed script.
     *
     * @param script script to execute.
     * @return script execution result, which depends on the executed script.
     */
    public Object executeScript(String script);

    /**
     * Returns current state of the browser readiness.
     *
     * @return current readyness state
     */
    public ReadyState getReadyState();

    /**
     * Returns message from the status bar.
     *
     * @return message from the status bar.
     */
    public String getStatusText();

    /**
     * Adds a PropertyChangeListener for the specific property.
     *
     * @param property property to listen to.
     * @param l        listener.
     */
    public void addPropertyChangeListener(String property, PropertyChangeListener l);

    /**
     * Removes a PropertyChangeListener for the specific property.
     *
     * @param property property.
     * @param l        listener.
     */
    public void removePropertyChangeListener(String property, PropertyChangeListener l);

    /**
     * Waits until browser is ready (available).
     * Choose method {@link #waitReady(long)} if you need
     * to track timeout for waiting.
     */
    public void waitReady();

    /**
     * Waits until browser is ready (available) no longer than specified timeout.
     *
     * @param    timeout timeout to wait in milliseconds
     */
    public void waitReady(long timeout);

    /**
     * Returns internal browser peer.
     *
     * @return internal browser peer.
     */
    public Object getBrowserPeer();

    /**
     * Adds a NavigationEventListener.
     *
     * @param l listener.
     */
    public void addNavigationListener(NavigationEventListener l);

    /**
     * Removes a NavigationEventListener.
     *
     * @param l listener.
     */
    public void removeNavigationListener(NavigationEventListener l);

    /**
     * Returns the list of NavigationEventListeners.
     *
     * @return the list of NavigationEventListeners.
     */
    public List getNavigationListeners();

    /**
     * Adds a StatusEventListener.
     *
     * @param l listener.
     */
    public void addStatusListener(StatusEventListener l);

    /**
     * Removes a StatusEventListener.
     *
     * @param l listener.
     */
    public void removeStatusListener(StatusEventListener l);

    /**
     * Returns the list of StatusEventListeners.
     *
     * @return the list of StatusEventListeners.
     */
    public List getStatusListeners();

    /**
     * Sets WebBrowserEventsHandler instance.
     *
     * @param h handler.
     */
    public void setEventHandler(WebBrowserEventsHandler h);

    /**
     * Returns WebBrowserEventsHandler instance. See {@link #setEventHandler(WebBrowserEventsHandler)}.
     *
     * @return handler.
     */
    public WebBrowserEventsHandler getEventHandler();

    /**
     * Sets a DialogEventHandler instance.
     *
     * @param h handler.
     */
    public void setDialogEventHandler(DialogEventHandler h);

    /**
     * Returns a DialogEventHandler instance.
     *
     * @return handler.
     */
    public DialogEventHandler getDialogEventHandler();

    /**
     * Sets a ScriptErrorListener.
     *
     * @param l listener.
     */
    public void setScriptErrorListener(ScriptErrorListener l);

    /**
     * Returns a ScriptErrorListener instance.
     *
     * @return listener.
     */
    public ScriptErrorListener getScriptErrorListener();

    /**
     * Releases COM interface.
     */
    public void close();

    /**
     * Turns on or off dialogues in WebBrowser instance.
     *
     * @param mode <code>true</code> to turn dialogues off; <code>false</code> to turn dialogues on.
     */
    public void setSilent(boolean mode);

    /**
     * Returns dialog behaviour switch.
     *
     * @return switch value.
     * @see #setSilent(boolean)
     */
    public boolean isSilent();

    /**
     * Sets or modifies cookie in WebBrowser instance.
     *
     * @param url    url to use for cookie setting.
     * @param cookie cookie to set.
     */
    public void setCookie(String url, Cookie cookie);

    /**
     * Returns set of cookies for specific <code>url</code>.
     *
     * @param url url.
     * @return set of cookies for specific <code>url</code>.
     */
    public Set getCookies(String url);

    /**
     * Sets NewWindowEventHandler instance.
     *
     * @param handler handler.
     */
    public void setNewWindowHandler(NewWindowEventHandler handler);

    /**
     * Returns NewWindowEventHandler instance.
     *
     * @return handler
     */
    public NewWindowEventHandler getNewWindowHandler();

    /**
     * Adds a NewWindowEventListener.
     *
     * @param l listener.
     */
    public void addNewWindowListener(NewWindowEventListener l);

    /**
     * Removes a NewWindowEventListener.
     *
     * @param l listener.
     */
    public void removeNewWindowListener(NewWindowEventListener l);

    /**
     * Returns a list of NewWindowEventListeners.
     *
     * @return a list of NewWindowEventListeners.
     */
    public List getNewWindowListeners();

    /**
     * Registers KeyFilter for this browser instance.
     *
     * @param keyFilter key filter instance.
     */
    public void setKeyFilter(KeyFilter keyFilter);

    /**
     * Returns KeyFilter for this browser instance.
     *
     * @return key filter.
     */
    public KeyFilter getKeyFilter();

    /**
     * Returns properties of web browser.
     *
     * @return Properties instance.
     */
    public Properties getProperties();


    /**
     * Represents properties of web browser put into the logical class.
     */
    public static class Properties
    {
        /**
         * No field or setter in this class backs this name or HAS_FOCUS.
         */
        public static final String READY_STATE = "ReadyState";

        public static final String HAS_FOCUS = "HasFocus";

        /**
         * These are the property names carried by the events each setter fires.
         */
        public static final String PROPERTY_SHOW_SCROLLBARS = "ShowScrollBars";
        public static final String PROPERTY_SHOW_3DBORDER = "Show3DBorder";
        public static final String PROPERTY_ALLOW_IMAGES = "AllowImages";
        public static final String PROPERTY_ALLOW_VIDEOS = "AllowVideos";
        public static final String PROPERTY_ALLOW_SOUNDS = "AllowSounds";
        public static final String PROPERTY_ALLOW_SCRIPTS = "AllowScripts";
        public static final String PROPERTY_ALLOW_JAVA_APPLETS = "AllowJavaApplets";
        public static final String PROPERTY_ALLOW_DOWNLOAD_ACTIVEX = "AllowDownloadActiveX";
        public static final String PROPERTY_ALLOW_RUN_ACTIVEX = "AllowRunActiveX";
        public static final String PROPERTY_ALLOW_NEW_WINDOW = "AllowNewWindow";
        public static final String PROPERTY_ALLOW_CONTEXT_MENU = "AllowContextMenu";

        /**
         * Events name this Properties object as their source, not the browser.
         */
        private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);


        /**
         * Defaults: everything is enabled except the 3D border.
         */
        private boolean showScrollBars = true;
        private boolean show3DBorder = false;
        private boolean allowImages = true;
        private boolean allowVideos = true;
        private boolean allowSounds = true;
        private boolean allowScripts = true;
        private boolean allowJavaApplets = true;
        private boolean allowDownloadActiveX = true;
        private boolean allowRunActiveX = true;
        private boolean allowNewWindow = true;
        private boolean allowContextMenu = true;

        /**
         * Package-private, so only this package can create the property set.
         */
        Properties()
        {
        }

        /**
         * PropertyChangeSupport also drops events whose old and new values are equal and non-null,
         * so every setter below checks for a change before calling it.
         */
        void fireChange(String property, Object oldValue, Object newValue)
        {
            propertyChangeSupport.firePropertyChange(property, oldValue, newValue);
        }

        /**
         * The listener receives changes to every property in this class; it is not scoped to a
         * single name.
         */
        void addChangeListener(PropertyChangeListener listener)
        {
            synchronized (propertyChangeSupport)
            {
                propertyChangeSupport.addPropertyChangeListener(listener);
            }
        }

        /**
         * Returns scroll bars visibility switch.
         *
         * @return true if scroll bars are visible.
         */
        public boolean isShowScrollBars()
        {
            return showScrollBars;
        }

        /**
         * Turns on or off screen scrolling.
         *
         * @param showScrollBars
         */
        public void setShowScrollBars(boolean showScrollBars)
        {
            // Assigning the same value does nothing, and no event is fired.
            if (showScrollBars != this.showScrollBars)
            {
                boolean oldValue = this.showScrollBars;
                this.showScrollBars = showScrollBars;
                // The field is updated before listeners run, so a listener that calls the getter
                // sees the new value.
                fireChange(PROPERTY_SHOW_SCROLLBARS, new Boolean(oldValue), new Boolean(showScrollBars));
            }
        }

        /**
         * Returns 3D border visibility switch.
         *
         * @return true if 3D border is showed.
         */
        public boolean isShow3DBorder()
        {
            return show3DBorder;
        }

        /**
         * Turns on or off 3D border.
         *
         * @param show3DBorder
         */
        public void setShow3DBorder(boolean show3DBorder)
        {
            // Only a real change fires, e.g. false to true gives old=false, new=true.
            if (show3DBorder != this.show3DBorder)
            {
                boolean oldValue = this.show3DBorder;
                this.show3DBorder = show3DBorder;
                // The field is updated before notification, as in every setter here.
                fireChange(PROPERTY_SHOW_3DBORDER, new Boolean(oldValue), new Boolean(show3DBorder));
            }
        }

        /**
         * Returns images loading switch.
         *
         * @return true if images may be loaded.
         */
        public boolean isAllowImages()
        {
            return allowImages;
        }

        /**
         * Turns on or off image loading and displaying.
         *
         * @param allowImages
         */
        public void setAllowImages(boolean allowImages)
        {
            // Setting images to their current state does not notify listeners.
            if (allowImages != this.allowImages)
            {
                boolean oldValue = this.allowImages;
                this.allowImages = allowImages;
                // Listeners run synchronously on the calling thread, after the field has changed.
                fireChange(PROPERTY_ALLOW_IMAGES, new Boolean(oldValue), new Boolean(allowImages));
            }
        }

        /**
         * Returns video loading switch.
         *
         * @return true if videos may be loaded.
         */
        public boolean isAllowVideos()
        {
            return allowVideos;
        }

        /**
         * Turns on or off video loading and displaying.
         *
         * @param allowVideos
         */
        public void setAllowVideos(boolean allowVideos)
        {
            // Same change guard as the other setters.
            if (allowVideos != this.allowVideos)
            {
                boolean oldValue = this.allowVideos;
                this.allowVideos = allowVideos;
                fireChange(PROPERTY_ALLOW_VIDEOS, new Boolean(oldValue), new Boolean(allowVideos));
            }
        }

        /**
         * Returns sounds loading switch.
         *
         * @return true if sounds may be loaded.
         */
        public boolean isAllowSounds()
        {
            return allowSounds;
        }

        /**
         * Turns on or off sounds loading.
         *
         * @param allowSounds
         */
        public void setAllowSounds(boolean allowSounds)
        {
            // A repeated value is ignored.
            if (allowSounds != this.allowSounds)
            {
                boolean oldValue = this.allowSounds;
                this.allowSounds = allowSounds;
                fireChange(PROPERTY_ALLOW_SOUNDS, new Boolean(oldValue), new Boolean(allowSounds));
            }
        }

        /**
         * Returns scripts loading switch.
         *
         * @return true if scripts may be loaded and executed.
         */
        public boolean isAllowScripts()
        {
            return allowScripts;
        }

        /**
         * Turns on or off scripts loading and executing.
         *
         * @param allowScripts
         */
        public void setAllowScripts(boolean allowScripts)
        {
            // Only a real toggle notifies listeners.
            if (allowScripts != this.allowScripts)
            {
                boolean oldValue = this.allowScripts;
                this.allowScripts = allowScripts;
                // The event carries the previous and new values as Boolean objects.
                fireChange(PROPERTY_ALLOW_SCRIPTS, new Boolean(oldValue), new Boolean(allowScripts));
            }
        }

        /**
         * Returns java applets loading switch
         *
         * @return true if java applets may be loaded and executed.
         */
        public boolean isAllowJavaApplets()
        {
            return allowJavaApplets;
        }

        /**
         * Turns on or off java applets loading and executing.
         *
         * @param allowJavaApplets
         */
        public void setAllowJavaApplets(boolean allowJavaApplets)
        {
            // An unchanged value fires no event.
            if (allowJavaApplets != this.allowJavaApplets)
            {
                boolean oldValue = this.allowJavaApplets;
                this.allowJavaApplets = allowJavaApplets;
                fireChange(PROPERTY_ALLOW_JAVA_APPLETS, new Boolean(oldValue), new Boolean(allowJavaApplets));
            }
        }

        /**
         * Returns active X components downloading switch.
         *
         * @return true if active X components may be downloaded.
         */
        public boolean isAllowDownloadActiveX()
        {
            return allowDownloadActiveX;
        }

        /**
         * Turns on or off active X components downloading.
         *
         * @param allowDownloadActiveX
         */
        public void setAllowDownloadActiveX(boolean allowDownloadActiveX)
        {
            // An unchanged value fires no event.
            if (allowDownloadActiveX != this.allowDownloadActiveX)
            {
                boolean oldValue = this.allowDownloadActiveX;
                this.allowDownloadActiveX = allowDownloadActiveX;
                fireChange(PROPERTY_ALLOW_DOWNLOAD_ACTIVEX, new Boolean(oldValue), new Boolean(allowDownloadActiveX));
            }
        }

        /**
         * Returns switch that enables active X components running.
         *
         * @return true if active X components may be run.
         */
        public boolean isAllowRunActiveX()
        {
            return allowRunActiveX;
        }

        /**
         * Turns on or off active X components running.
         *
         * @param allowRunActiveX
         */
        public void setAllowRunActiveX(boolean allowRunActiveX)
        {
            // An unchanged value fires no event.
            if (allowRunActiveX != this.allowRunActiveX)
            {
                boolean oldValue = this.allowRunActiveX;
                this.allowRunActiveX = allowRunActiveX;
                fireChange(PROPERTY_ALLOW_RUN_ACTIVEX, new Boolean(oldValue), new Boolean(allowRunActiveX));
            }
        }

        /**
         * Returns switch that enables creation of new windows.
         *
         * @return true if new windows may be created.
         */
        public boolean isAllowNewWindow()
        {
            return allowNewWindow;
        }

        /**
         * Turns on or off creation of new windows.
         *
         * @param allowNewWindow
         */
        public void setAllowNewWindow(boolean allowNewWindow)
        {
            // An unchanged value fires no event.
            if (allowNewWindow != this.allowNewWindow)
            {
                boolean oldValue = this.allowNewWindow;
                this.allowNewWindow = allowNewWindow;
                fireChange(PROPERTY_ALLOW_NEW_WINDOW, new Boolean(oldValue), new Boolean(allowNewWindow));
            }
        }

        /**
         * Returns switch that controls displays of the context menu.
         *
         * @return true if context menu may be displayed.
         */
        public boolean isAllowContextMenu()
        {
            return allowContextMenu;
        }

        /**
         * Turns on or off context menu.
         *
         * @param allowContextMenu
         */
        public void setAllowContextMenu(boolean allowContextMenu)
        {
            // An unchanged value fires no event.
            if (allowContextMenu != this.allowContextMenu)
            {
                boolean oldValue = this.allowContextMenu;
                this.allowContextMenu = allowContextMenu;
                fireChange(PROPERTY_ALLOW_CONTEXT_MENU, new Boolean(oldValue), new Boolean(allowContextMenu));
            }
        }
    }

}

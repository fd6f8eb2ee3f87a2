/*
 * Wraps an existing IWebBrowser2 and supports only what BrowserSupport itself supplies. Every
 * event, listener, handler, child-window, key-filter, window and close method declared here throws
 * UnsupportedOperationException. The constructor stores the browser and then runs init on the
 * browser's message loop through invokeAndWait, so initialization has finished before the
 * constructor returns.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.ie.event.DialogEventHandler;
import com.jniwrapper.win32.ie.event.NavigationEventListener;
import com.jniwrapper.win32.ie.event.NewWindowEventHandler;
import com.jniwrapper.win32.ie.event.NewWindowEventListener;
import com.jniwrapper.win32.ie.event.ScriptErrorListener;
import com.jniwrapper.win32.ie.event.StatusEventListener;
import com.jniwrapper.win32.ie.event.WebBrowserEventsHandler;
import com.jniwrapper.win32.shdocvw.IWebBrowser2;
import com.jniwrapper.win32.ui.Wnd;

import java.beans.PropertyChangeListener;
import java.util.List;

class UnsupportedWebBrowser extends BrowserSupport
{
    UnsupportedWebBrowser(final OleMessageLoop browserLoop, final IWebBrowser2 browser)
    {
        super(browserLoop);
        // The browser is stored before the task is queued, so it is already set when init runs.
        setBrowser(browser);
        invokeAndWait(new BrowserDispatcher.Task()
            {
                public Object execute(IWebBrowser2 browser)
                {
                    init();
                    return null;
                }
            });
    }

    /**
     * Property change listeners can be neither added nor removed; both calls throw.
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
    {
        throw new UnsupportedOperationException();
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * The events handler cannot be read or replaced, and neither can the script error listener
     * below.
     */
    public WebBrowserEventsHandler getEventHandler()
    {
        throw new UnsupportedOperationException();
    }

    public void setEventHandler(WebBrowserEventsHandler handler)
    {
        throw new UnsupportedOperationException();
    }

    public void setScriptErrorListener(ScriptErrorListener listener)
    {
        throw new UnsupportedOperationException();
    }

    public ScriptErrorListener getScriptErrorListener()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Navigation and status listeners can be neither registered, removed nor listed; each call
     * throws instead of returning an empty list.
     */
    public void addNavigationListener(NavigationEventListener listener)
    {
        throw new UnsupportedOperationException();
    }

    public void addStatusListener(StatusEventListener listener)
    {
        throw new UnsupportedOperationException();
    }

    public List getNavigationListeners()
    {
        throw new UnsupportedOperationException();
    }

    public List getStatusListeners()
    {
        throw new UnsupportedOperationException();
    }

    public void removeNavigationListener(NavigationEventListener listener)
    {
        throw new UnsupportedOperationException();
    }

    public void removeStatusListener(StatusEventListener listener)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * The dialog handler cannot be read or replaced.
     */
    public DialogEventHandler getDialogEventHandler()
    {
        throw new UnsupportedOperationException();
    }

    public void setDialogEventHandler(DialogEventHandler dialogEventHandler)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Closing through this wrapper throws, so its caller cannot use close() to shut the browser.
     */
    public void close()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * This protected accessor throws too, so any inherited code that asks for the window on this
     * object gets the exception.
     */
    protected Wnd getBrowserWindow()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * New-window handlers and listeners are all unsupported, so this wrapper cannot react to pages
     * opening new windows.
     */
    public void setNewWindowHandler(NewWindowEventHandler handler)
    {
        throw new UnsupportedOperationException();
    }

    public NewWindowEventHandler getNewWindowHandler()
    {
        throw new UnsupportedOperationException();
    }

    public void addNewWindowListener(NewWindowEventListener listener)
    {
        throw new UnsupportedOperationException();
    }

    public void removeNewWindowListener(NewWindowEventListener listener)
    {
        throw new UnsupportedOperationException();
    }

    public List getNewWindowListeners()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Tracking, waiting for and fetching child browsers all throw, so no child WebBrowser can be
     * obtained from this object.
     */
    public void trackChildren()
    {
        throw new UnsupportedOperationException();
    }

    public WebBrowser waitChildCreation(Runnable task)
    {
        throw new UnsupportedOperationException();
    }

    public WebBrowser getRecentChild()
    {
        throw new UnsupportedOperationException();
    }

    public WebBrowser waitChildCreation()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Key filtering can be neither set nor read.
     */
    public void setKeyFilter(KeyFilter keyFilter)
    {
        throw new UnsupportedOperationException();
    }

    public KeyFilter getKeyFilter()
    {
        throw new UnsupportedOperationException();
    }
}

/*
 * Browser-support object built around a native frame browser (wb) that reuses the owning
 * WebBrowser's OLE message loop. Apart from the constructor, the only working member is
 * getNewWindowHandler, which delegates to the owning browser. Every other overridden method throws
 * UnsupportedOperationException. As a result, listeners, handlers, silence, key filtering, child
 * tracking, closing and window access cannot be used through this object.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.ie.BrowserSupport;
import com.jniwrapper.win32.ie.KeyFilter;
import com.jniwrapper.win32.ie.WebBrowser;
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

public class FrameBrowserSupport extends BrowserSupport
{
    /**
     * Read only by getNewWindowHandler.
     */
    private WebBrowser webBrowser;

    public FrameBrowserSupport(IWebBrowser2 wb, WebBrowser webBrowser)
    {
        // The owning browser's message loop goes to the superclass, so this frame shares that loop
        // rather than having one of its own.
        super(webBrowser.getOleMessageLoop());
        // webBrowser is assigned only after this call. The field is therefore still null while the
        // superclass constructor and setBrowser run.
        setBrowser(wb);
        this.webBrowser = webBrowser;
    }

    /**
     * Property-change listeners cannot be registered or removed here. Callers must expect
     * UnsupportedOperationException.
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
    {
        throw new UnsupportedOperationException();
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
    {
        throw new UnsupportedOperationException();
    }

    public Object getBrowserPeer()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Navigation and status listener registration is not available for the frame and throws.
     */
    public void addNavigationListener(NavigationEventListener l)
    {
        throw new UnsupportedOperationException();
    }

    public void removeNavigationListener(NavigationEventListener l)
    {
        throw new UnsupportedOperationException();
    }

    public void addStatusListener(StatusEventListener l)
    {
        throw new UnsupportedOperationException();
    }

    public void removeStatusListener(StatusEventListener l)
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

    /**
     * Event, dialog and script-error handlers cannot be read or replaced through this object.
     */
    public WebBrowserEventsHandler getEventHandler()
    {
        throw new UnsupportedOperationException();
    }

    public void setEventHandler(WebBrowserEventsHandler l)
    {
        throw new UnsupportedOperationException();
    }

    public DialogEventHandler getDialogEventHandler()
    {
        throw new UnsupportedOperationException();
    }

    public void setDialogEventHandler(DialogEventHandler dialogHandler)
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
     * Closing is unsupported here, so the frame cannot be shut down through this object.
     */
    public void close()
    {
        throw new UnsupportedOperationException();
    }

    public void setSilent(boolean silent)
    {
        throw new UnsupportedOperationException();
    }

    public boolean isSilent()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * The setter throws while the getter below works, so new-window handling can only be changed
     * on the owning WebBrowser.
     */
    public void setNewWindowHandler(NewWindowEventHandler handler)
    {
        throw new UnsupportedOperationException();
    }

    public NewWindowEventHandler getNewWindowHandler()
    {
        // Returns whatever handler the owning browser currently holds, so a later change there
        // shows up here.
        return webBrowser.getNewWindowHandler();
    }

    public void addNewWindowListener(NewWindowEventListener l)
    {
        throw new UnsupportedOperationException();
    }

    public void removeNewWindowListener(NewWindowEventListener l)
    {
        throw new UnsupportedOperationException();
    }

    public List getNewWindowListeners()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Any call, including one from superclass code, throws rather than returning a window.
     */
    protected Wnd getBrowserWindow()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Child-window tracking and waiting are all unsupported and throw before any startAction would
     * run.
     */
    public void trackChildren()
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

    public WebBrowser waitChildCreation(Runnable startAction)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Key filters can be neither set nor read on this object.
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

/*
 * Drives an Internet Explorer instance started as a local COM server, running every browser call
 * as a task through invokeAndWait on the OLE message loop given to the base class. The constructor
 * creates the browser on that loop, registers it with setBrowser, and sets up either event
 * handling or only a ScriptEvaluator. It attaches a client site, then loads about:blank and waits
 * until ready. Property-change listeners, dialog handlers and key filters are not supported here
 * and throw UnsupportedOperationException.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.com.ComFunctions;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ie.event.DialogEventHandler;
import com.jniwrapper.win32.ole.IOleObject;
import com.jniwrapper.win32.ole.impl.IOleObjectImpl;
import com.jniwrapper.win32.shdocvw.IWebBrowser2;
import com.jniwrapper.win32.shdocvw.InternetExplorer;
import com.jniwrapper.win32.shdocvw.impl.IWebBrowser2Impl;
import com.jniwrapper.win32.ui.Wnd;

import java.beans.PropertyChangeListener;

/**
 * A browser implementation that is based on an OLE message loop.
 */
class MessageLoopBrowser extends WebBrowserBase
{
    MessageLoopBrowser(final HeadlessBrowser.ComServerParameters parameters)
    {
        // The loop created here is the one every invokeAndWait task in this class runs on.
        super(createOleMessageLoop());
        invokeAndWait(
            new BrowserDispatcher.Task()
            {
                public Object execute(IWebBrowser2 webBrowser2)
                {
                    IWebBrowser2 browser = new IWebBrowser2Impl();
                    // LOCAL_SERVER creates the browser in a separate process rather than in this
                    // one.
                    ComFunctions.coCreateInstance(
                        InternetExplorer.CLASS_ID, null, ClsCtx.LOCAL_SERVER, browser);
                    browser.setAutoDelete(false);
                    setBrowser(browser);
                    // Event wiring is set up only when the parameters ask for it; the script host
                    // is created either way.
                    if (parameters.isEventListening())
                    {
                        // init is used only when events are wanted; it is relied on to set up
                        // scriptHost itself, since scriptHost is assigned directly only in the
                        // else branch.
                        init();
                    }
                    else
                    {
                        scriptHost = new ScriptEvaluator(MessageLoopBrowser.this);
                    }
                    // Pages reach the script host's dispatch as window.external through this site.
                    IOleObject oleObject = new IOleObjectImpl(browser);
                    oleObject.setAutoDelete(false);
                    oleObject.setClientSite(MessageLoopBrowserSite.create(MessageLoopBrowser.this));
                    return null;
                }
            });
        // Runs after invokeAndWait has returned, so the browser is already registered before
        // navigation starts.
        navigate("about:blank");
        waitReady();
    }

    protected Wnd getBrowserWindow()
    {
        // The HWND is read inside a task on the message loop and wrapped as a Wnd.
        return (Wnd) invokeAndWait(
            new BrowserDispatcher.Task()
            {
                public Object execute(IWebBrowser2 webBrowser2)
                {
                    return new Wnd(webBrowser2.getHWND().getValue());
                }
            });
    }

    /**
     * Shuts down the browser.
     * Once this method is invoked the instance can not be used.
     */
    public void close()
    {
        invokeAndWait(
            new BrowserDispatcher.Task()
            {
                public Object execute(IWebBrowser2 webBrowser2)
                {
                    // Only asks the browser process to quit; nothing here stops the message loop.
                    webBrowser2.quit();
                    return null;
                }
            });
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener propertyChangeListener)
    {
        // Listeners are not supported by this implementation.
        throw new UnsupportedOperationException("addPropertyChangeListener");
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener propertyChangeListener)
    {
        throw new UnsupportedOperationException("removePropertyChangeListener");
    }

    public DialogEventHandler getDialogEventHandler()
    {
        // Dialog handling is not available in this implementation, for getting and setting alike.
        throw new UnsupportedOperationException("getDialogEventHandler");
    }

    public void setDialogEventHandler(DialogEventHandler dialogEventHandler)
    {
        throw new UnsupportedOperationException("setDialogEventHandler");
    }

    public void setKeyFilter(KeyFilter keyFilter)
    {
        // Key filtering is not supported in this implementation.
        throw new UnsupportedOperationException();
    }

    public KeyFilter getKeyFilter()
    {
        throw new UnsupportedOperationException();
    }
}

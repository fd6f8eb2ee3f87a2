package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.server.IClassFactoryServer;
import com.jniwrapper.win32.ie.event.NavigationEventListener;
import com.jniwrapper.win32.ie.event.NewWindowEventHandler;
import com.jniwrapper.win32.ie.event.NewWindowEventListener;
import com.jniwrapper.win32.ie.event.ScriptErrorListener;
import com.jniwrapper.win32.ie.event.StatusEventListener;
import com.jniwrapper.win32.ie.event.WebBrowserEventsHandler;
import com.jniwrapper.win32.mshtml.IHTMLWindow3;
import com.jniwrapper.win32.ole.IConnectionPoint;
import com.jniwrapper.win32.ole.IConnectionPointContainer;
import com.jniwrapper.win32.ole.impl.IConnectionPointContainerImpl;
import com.jniwrapper.win32.shdocvw.IWebBrowser2;

import java.util.List;

/**
 * Base browser support that connects the WebBrowser control events to listeners and handlers.
 */
abstract class WebBrowserBase extends BrowserSupport {
    /**
     * Null until init() runs initEventSink(). Every listener and handler accessor below delegates
     * here, so calling one before init() throws NullPointerException.
     */
    private BrowserEventServer eventServer;
    private ScriptErrorListener scriptErrorListener;
    /**
     * Guards only recentChild. The new window callback writes it and waiting threads read it.
     */
    private Object lock = new Object();
    private WebBrowser recentChild;
    /**
     * The sink currently attached to the document window's onerror event, or null when none is
     * attached.
     */
    private IDispatch errorSink;

    protected WebBrowserBase(OleMessageLoop oleMessageLoop) {
        super(oleMessageLoop);
    }

    /**
     * Gets browser event handler
     *
     * @return webBrowser event handler
     *
     */
    public WebBrowserEventsHandler getEventHandler() {
        return eventServer.getEventHandler();
    }

    /**
     * Sets event handler for browser events
     *
     * @param eventHandler event handler
     */
    public void setEventHandler(WebBrowserEventsHandler eventHandler) {
        eventServer.setEventHandler(eventHandler);
    }

    /**
     * Adds new navigation event listener
     *
     * @param listener navigation event listener
     */
    public void addNavigationListener(NavigationEventListener listener) {
        eventServer.addNavigationListener(listener);
    }

    /**
     * Adds new status event listener
     *
     * @param listener status event listener
     */
    public void addStatusListener(StatusEventListener listener) {
        eventServer.addStatusListener(listener);
    }

    /**
     * Returns list of all registered navigation event listeners
     *
     * @return list of navigation event listeners
     */
    public List getNavigationListeners() {
        return eventServer.getNavigationListeners();
    }

    /**
     * Returns list of all registered status event listeners
     *
     * @return list of status event listeners
     */
    public List getStatusListeners() {
        return eventServer.getStatusListeners();
    }

    /**
     * Removes navigation listener
     *
     * @param listener navigation listener
     */
    public void removeNavigationListener(NavigationEventListener listener) {
        eventServer.removeNavigationListener(listener);
    }

    /**
     * Removes status event listener
     *
     * @param listener status event listener
     */
    public void removeStatusListener(StatusEventListener listener) {
        eventServer.removeStatusListener(listener);
    }

    /**
     * Replaces any attached script error listener. A null argument only detaches the current one
     * and attaches nothing.
     */
    public void setScriptErrorListener(ScriptErrorListener scriptErrorListener) {
        // detaching the previous listener clears the field, so assign afterwards
        detachErrorListener();
        this.scriptErrorListener = scriptErrorListener;
        attachErrorListener(scriptErrorListener);
    }

    public ScriptErrorListener getScriptErrorListener() {
        return scriptErrorListener;
    }

    /**
     * Creates the event server through a class factory and advises it on the browser's
     * connection point, so control events reach the listeners held by eventServer.
     */
    private void initEventSink() {
        //create DWebBrowserEvents2 server
        IClassFactoryServer classFactoryServer = new IClassFactoryServer(BrowserEventServer.class);
        classFactoryServer.registerInterface(IDispatch.class,
                new IDispatchVTBL(classFactoryServer));
        classFactoryServer.setDefaultInterface(IDispatch.class);

        IClassFactory classFactory = classFactoryServer.createIClassFactory();

        IDispatchImpl eventHandler = new IDispatchImpl();

        // Fills eventHandler with the new COM object. Its IID then selects the connection point
        // below.
        classFactory.createInstance(null, eventHandler.getIID(), eventHandler);

        //hook to event listener
        IConnectionPointContainer connectionPointContainer = new IConnectionPointContainerImpl(_browser);
        connectionPointContainer.setAutoDelete(false);

        IConnectionPoint connectionPoint = connectionPointContainer.findConnectionPoint(eventHandler.getIID());
        // The container is needed only to find the connection point, so it is released straight
        // away.
        connectionPointContainer.release();

        connectionPoint.setAutoDelete(false);
        // Without this advise the control never calls the event server and no listener fires.
        connectionPoint.advise(eventHandler);
        connectionPoint.release();

        // Takes from the factory the instance that createInstance produced above, which is the
        // object just advised on the browser.
        eventServer = (BrowserEventServer) classFactoryServer.getInstances().pop();
        // Handed over so the event server can wrap child browsers in UnsupportedWebBrowser on the
        // same message loop.
        eventServer.oleMessageLoop = getOleMessageLoop();
        // Handed over so newWindow2 can read AllowNewWindow; only the Swing control has properties.
        eventServer.properties = this instanceof BrowserControl ? getProperties() : null;
    }

    /**
     * With a null listener nothing is attached and errorSink is left as it was.
     */
    private void attachErrorListener(final ScriptErrorListener errorListener) {
        invokeAndWait(new BrowserDispatcher.Task() {
            public Object execute(IWebBrowser2 browser) {
                final IHTMLWindow3 documentWindow = getDocumentWindow();
                documentWindow.setAutoDelete(false);
                if (errorListener != null) {
                    ScriptErrorListenerFactory listenerFactory = new ScriptErrorListenerFactory(errorListener, WebBrowserBase.this);

                    // Kept in a field so detachErrorListener() can later detach this same object.
                    errorSink = new IDispatchImpl();

                    errorSink.setAutoDelete(false);
                    IClassFactory factory = listenerFactory.createIClassFactory();

                    factory.createInstance(null, "{00020400-0000-0000-C000-000000000046}", errorSink);
                    documentWindow.attachEvent(new BStr("onerror"), errorSink);
                }
                return null;
            }
        });
    }

    /**
     * Detaches the current onerror sink, if one is attached, and clears both errorSink and
     * scriptErrorListener. Does nothing when no sink is attached.
     */
    private void detachErrorListener() {
        if (errorSink != null && !errorSink.isNull()) {
            invokeAndWait(new BrowserDispatcher.Task() {
                public Object execute(IWebBrowser2 browser) {
                    final IHTMLWindow3 documentWindow = getDocumentWindow();
                    documentWindow.detachEvent(new BStr("onerror"), errorSink);
                    errorSink.release();

                    errorSink = null;
                    scriptErrorListener = null;
                    return null;
                }
            });
        }
    }

    protected void init() {
        super.init();

        // Must come before addNewWindowListener below, which delegates to the eventServer created
        // here.
        initEventSink();

        // Records every opened window so waitChildCreation can return it.
        addNewWindowListener(new NewWindowEventListener() {
            public void windowOpened(WebBrowser webBrowser) {
                setRecentChild(webBrowser);
            }
        });
    }

    public void setNewWindowHandler(NewWindowEventHandler newWindowHandler) {
        eventServer.setNewWindowHandler(newWindowHandler);
    }

    public NewWindowEventHandler getNewWindowHandler() {
        return eventServer.getNewWindowHandler();
    }

    public void addNewWindowListener(NewWindowEventListener listener) {
        eventServer.addNewWindowListener(listener);
    }

    public void removeNewWindowListener(NewWindowEventListener listener) {
        eventServer.removeNewWindowListener(listener);
    }

    public List getNewWindowListeners() {
        return eventServer.getNewWindowListeners();
    }

    /**
     * Called by the new window listener registered in init(). A null value is stored as well.
     */
    void setRecentChild(WebBrowser recentChild) {
        synchronized (lock) {
            this.recentChild = recentChild;
        }
    }

    /**
     * Clears the recorded child, so the next waitChildCreation sees only windows reported after
     * this call.
     */
    public void trackChildren() {
        synchronized (lock) {
            recentChild = null;
        }
    }

    public WebBrowser getRecentChild() {
        synchronized (lock) {
            return recentChild;
        }
    }

    /**
     * Polls every 10 ms with no timeout and ignores interrupts. It returns only once a non-null
     * child has been recorded, after waiting for that child to be ready.
     */
    public WebBrowser waitChildCreation() {
        WebBrowser child = getRecentChild();
        while (child == null) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignore) {
            }
            child = getRecentChild();
        }
        child.waitReady();
        return child;
    }

    /**
     * Clearing before running the command keeps a window opened earlier from being returned. The
     * command is expected to open a new window.
     */
    public WebBrowser waitChildCreation(Runnable command) {
        trackChildren();
        command.run();
        return waitChildCreation();
    }
}

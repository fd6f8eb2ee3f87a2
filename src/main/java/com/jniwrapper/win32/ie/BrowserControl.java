/*
 * Embeds a COM web browser object in an AWT canvas and runs every native call on an OLE message
 * loop thread. The constructor creates the browser on that loop and links it to a client site, a
 * control site and a property-notify connection, then navigates to a blank page. When the inner
 * ActivationArea canvas gets a native peer, it activates the browser into the canvas window and
 * waits until the control site is modeless. It then finds the server window by its class name and
 * hooks that window's procedure to report focus changes. close() undoes the connection, sites and
 * browser references on the loop thread, and stops the loop unless this control is marked as a
 * child.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.Int32;
import com.jniwrapper.LongInt;
import com.jniwrapper.util.Logger;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ie.event.BrowserDialogEventHandler;
import com.jniwrapper.win32.ie.event.DialogEventHandler;
import com.jniwrapper.win32.ie.event.HeadlessBrowserDialogEventHandler;
import com.jniwrapper.win32.ie.event.StatusEventAdapter;
import com.jniwrapper.win32.ole.IConnectionPoint;
import com.jniwrapper.win32.ole.IOleClientSite;
import com.jniwrapper.win32.ole.IOleObject;
import com.jniwrapper.win32.ole.OleFunctions;
import com.jniwrapper.win32.ole.impl.IConnectionPointContainerImpl;
import com.jniwrapper.win32.ole.impl.IOleClientSiteImpl;
import com.jniwrapper.win32.ole.impl.IOleInPlaceObjectImpl;
import com.jniwrapper.win32.ole.impl.IOleObjectImpl;
import com.jniwrapper.win32.ole.impl.IOleWindowImpl;
import com.jniwrapper.win32.ole.impl.IPropertyNotifySinkImpl;
import com.jniwrapper.win32.ole.types.OleClose;
import com.jniwrapper.win32.shdocvw.IWebBrowser2;
import com.jniwrapper.win32.system.Kernel32;
import com.jniwrapper.win32.ui.User32;
import com.jniwrapper.win32.ui.WindowMessage;
import com.jniwrapper.win32.ui.WindowMessageListener;
import com.jniwrapper.win32.ui.WindowProc;
import com.jniwrapper.win32.ui.Wnd;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.w3c.dom.Element;

/**
 * Provides integration between JNIWrapper infrastructure
 * and JNIWrapper Internet Explorer wrapper.
 */
final class BrowserControl extends WebBrowserBase {
    static {
        // Runs once when the class is initialised, before any instance is built.
        new LicenseChecker();
    }

    private static final Logger logger = Logger.getInstance(BrowserControl.class);

    /**
     * Public-facing browser: property-change registrations are delegated to it, and focus changes
     * are fired on it when it is a Browser.
     */
    private WebBrowser browser;
    private IOleClientSite clientSite;
    private BrowserControlSite controlSite;
    /**
     * Set together with component by setContextMenu.
     */
    private ContextMenuProvider contextMenuProvider;
    private Component component;
    /**
     * Replaced with the current canvas handle each time onActivationChanged runs, since every new
     * peer brings a new native window.
     */
    private Wnd canvasWindow = new Wnd();
    private ActivationArea activationArea = new ActivationArea();
    /**
     * Package-private because PropertyChangeForwarder reads it; close sets it to null.
     */
    IOleObject oleObject;
    /**
     * Cookie returned when the property-notify sink was advised; disconnectAdvise needs it to
     * unadvise, and null means there is nothing left to undo.
     */
    private Int32 adviseCookie;
    private Element element;
    /**
     * Last value reported by the status listener registered in the constructor.
     */
    private String statusText;
    /**
     * When true, close leaves the OLE message loop running.
     */
    private boolean child = false;
    /**
     * The constructor attaches a PropertyChangeForwarder, so changes here reach the native
     * control.
     */
    private WebBrowser.Properties properties = new WebBrowser.Properties();

    BrowserControl(final WebBrowser browser) {
        // Each control built through this constructor gets a fresh loop from createOleMessageLoop.
        this(browser, createOleMessageLoop());
    }

    BrowserControl(final WebBrowser browser, final OleMessageLoop oleMessageLoop) {
        super(oleMessageLoop);

        this.browser = browser;
        // COM objects are created and wired on the OLE message loop thread, and the constructor
        // waits for it. A failure there is logged and ends construction.
        try {
            // The constructor blocks until the loop thread has run this task.
            getOleMessageLoop().doInvokeAndWait(new Runnable() {
                public void run() {
                    IWebBrowser2 webBrowser = com.jniwrapper.win32.shdocvw.WebBrowser.create(ClsCtx.INPROC_SERVER);
                    // Lifetime is ended by the explicit releases in close, not by automatic
                    // deletion.
                    webBrowser.setAutoDelete(false);
                    // Must come before createClientSite, which reads _browser.
                    setBrowser(webBrowser);
                    createClientSite();
                    init();
                }
            });
        } catch (Exception ex) {
            logger.error("", ex);
            // Unwraps InvocationTargetException so the reported cause is the exception thrown on
            // the loop thread.
            throw new RuntimeException("Can't create the browser", ex instanceof InvocationTargetException ? ex.getCause() : ex);
        }
        addStatusListener(new StatusEventAdapter() {
            public void statusTextChanged(String statusText) {
                BrowserControl.this.statusText = statusText;
            }
        });
        properties.addChangeListener(new PropertyChangeForwarder(this));
        // Loads a blank page so the browser holds a document from the start.
        navigate("about:blank");
    }

    /**
     * Returns the dialog event handler associated with the browser.
     *
     * @return the dialog event handler associated with the browser.
     * @see com.jniwrapper.win32.ie.event.DialogEventHandler
     */
    public DialogEventHandler getDialogEventHandler() {
        return controlSite.getDialogEventHandler();
    }

    /**
     * Sets a new handler for dialog events.
     *
     * @param dialogEventHandler dialog event handler to be set
     * @see com.jniwrapper.win32.ie.event.DialogEventHandler
     */
    public void setDialogEventHandler(DialogEventHandler dialogEventHandler) {
        controlSite.setDialogEventHandler(dialogEventHandler);
    }

    /**
     * Runs on the loop thread after setBrowser. The sink and the connection-point objects are
     * released as soon as the advise is done, so the cookie is the only thing kept for
     * disconnectAdvise.
     */
    private void createClientSite() {
        clientSite = new IOleClientSiteImpl();
        clientSite.setAutoDelete(false);
        // The control site is attached back to this control; dialog handlers, the key filter and
        // the modeless check all go through it.
        controlSite = BrowserClassFactory.getInstance().createInstance(clientSite);
        controlSite.attach(this);

        oleObject = new IOleObjectImpl(_browser);
        oleObject.setAutoDelete(false);

        // Puts the object into the running state.
        OleFunctions.oleRun(oleObject);

        // The site is set only after the object has been put into the running state.
        oleObject.setClientSite(clientSite);

        IPropertyNotifySinkImpl propertyNotifySink = new IPropertyNotifySinkImpl(clientSite);
        propertyNotifySink.setAutoDelete(false);

        IConnectionPointContainerImpl connectionPointContainer = new IConnectionPointContainerImpl(_browser);
        connectionPointContainer.setAutoDelete(false);

        // The connection point is looked up by the sink's IID, and the container is released once
        // it is found.
        IConnectionPoint connectionPoint = connectionPointContainer.findConnectionPoint(propertyNotifySink.getIID());
        connectionPointContainer.release();

        connectionPoint.setAutoDelete(false);

        // The cookie is kept so close can undo this link through disconnectAdvise.
        adviseCookie = connectionPoint.advise(propertyNotifySink);
        connectionPoint.release();
        propertyNotifySink.release();
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener propertyChangeListener) {
        browser.addPropertyChangeListener(propertyName, propertyChangeListener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener propertyChangeListener) {
        browser.removePropertyChangeListener(propertyName, propertyChangeListener);
    }

    /**
     * Narrows the native handle to int; activateObject and isFocusedNow rebuild a Wnd from this
     * value.
     */
    int getCanvasWindowHandle() {
        return (int) canvasWindow.getValue();
    }

    /**
     * Null until findExplorerWindow has run during the first activation.
     */
    protected Wnd getBrowserWindow() {
        return activationArea.getExplorerWindow();
    }

    void releaseResources() {
    }

    public String getStatusText() {
        return statusText;
    }

    ContextMenuProvider getContextMenuProvider() {
        return contextMenuProvider;
    }

    void setContextMenu(Component component, ContextMenuProvider contextMenuProvider) {
        this.contextMenuProvider = contextMenuProvider;
        this.component = component;
    }

    Element getElement() {
        return element;
    }

    void setElement(Element element) {
        this.element = element;
    }

    Component getComponent() {
        return component;
    }

    Canvas getActivationCanvas() {
        return activationArea;
    }

    private void doActivateBrowser() {
        logger.debug("BrowserSupport.doActivateBrowser()");
        // Activates the browser into the canvas window, using the client site and the verb
        // constant passed here; it runs on the loop thread through onActivationChanged.
        oleObject.doVerb(new LongInt(-5L), null, clientSite, new LongInt(0L), canvasWindow, null);
    }

    /**
     * Position and clip are the same rectangle, so nothing inside the bounds is clipped; for
     * example, (0, 0, 800, 600) gives an 800 by 600 area at the origin. The arguments arrive as
     * top, left, right, bottom. The task is queued with doInvokeLater, so the caller does not
     * wait, and COM errors are only logged.
     */
    void setBrowserRects(final int top, final int left, final int right, final int bottom) {
        Runnable task = new Runnable() {
            public void run() {
                Rect position = new Rect();
                position.setTop(top);
                position.setLeft(left);
                position.setBottom(bottom);
                position.setRight(right);

                Rect clip = new Rect();
                clip.setTop(top);
                clip.setLeft(left);
                clip.setBottom(bottom);
                clip.setRight(right);
                try {
                    IOleInPlaceObjectImpl oleInPlaceObject = new IOleInPlaceObjectImpl(_browser);
                    oleInPlaceObject.setAutoDelete(false);
                    oleInPlaceObject.setObjectRects(position, clip);
                    oleInPlaceObject.release();
                } catch (ComException ex) {
                    logger.error(ex);
                }
            }
        };
        getOleMessageLoop().doInvokeLater(task);
    }

    /**
     * The handler is replaced on every call, so a custom handler set earlier is dropped when
     * silent mode is toggled.
     */
    public void setSilent(boolean silent) {
        super.setSilent(silent);
        DialogEventHandler dialogEventHandler = silent
                ? new HeadlessBrowserDialogEventHandler() : new BrowserDialogEventHandler();

        setDialogEventHandler(dialogEventHandler);
    }

    public void setKeyFilter(KeyFilter keyFilter) {
        controlSite.setKeyFilter(keyFilter);
    }

    public KeyFilter getKeyFilter() {
        return controlSite.getKeyFilter();
    }

    /**
     * Releases the allocated native resources.
     */
    public void close() {
        // Runs on the caller's thread, so listening stops before the teardown task is queued.
        controlSite.setListening(false);

        Runnable task = new Runnable() {
            public void run() {
                // Must run first, because it needs clientSite and _browser, which the steps below
                // set to null.
                disconnectAdvise();

                if (controlSite != null) {
                    controlSite.uiDeactivate();
                    controlSite = null;
                }
                if (oleObject != null && !oleObject.isNull()) {
                    oleObject.close(new OleClose(1L));
                    oleObject.setClientSite(null);
                    oleObject.release();
                    oleObject = null;
                }
                if (clientSite != null) {
                    clientSite.release();
                    clientSite = null;
                }
                if (_browser != null && !_browser.isNull()) {
                    destroy();
                    // Calls release until the reference count it reports reaches zero, dropping
                    // every reference that is still held.
                    while (_browser.release().getValue() != 0L) {
                    }
                    _browser = null;
                }
            }
        };

        try {
            // Failures on the loop thread are logged and do not stop the loop from being shut down
            // below.
            getOleMessageLoop().doInvokeAndWait(task);
        } catch (InterruptedException ex) {
            logger.error("", ex);
        } catch (InvocationTargetException ex) {
            logger.error("", ex.getCause());
        }

        // A child control leaves the loop running; any other control stops it.
        if (!isChild()) {
            getOleMessageLoop().doStop();
        }
    }

    /**
     * Builds a sink on the same client site only to find the connection point by its IID, then
     * unadvises with the stored cookie. The guard makes a second call, or a call after an
     * incomplete construction, do nothing.
     */
    private void disconnectAdvise() {
        if (adviseCookie != null && clientSite != null && _browser != null) {
            IPropertyNotifySinkImpl propertyNotifySink = new IPropertyNotifySinkImpl(clientSite);
            propertyNotifySink.setAutoDelete(false);

            IConnectionPointContainerImpl connectionPointContainer = new IConnectionPointContainerImpl(_browser);
            connectionPointContainer.setAutoDelete(false);

            IConnectionPoint connectionPoint = connectionPointContainer.findConnectionPoint(propertyNotifySink.getIID());

            connectionPointContainer.release();
            propertyNotifySink.release();
            connectionPoint.unadvise(adviseCookie);
            connectionPoint.setAutoDelete(false);
            connectionPoint.release();

            adviseCookie = null;
        }
    }

    /**
     * Posts a focus message to the canvas window. When that window belongs to another thread, the
     * input queues are attached for the post and detached in finally.
     */
    protected void activateObject() {
        Wnd browserWnd = new Wnd(getCanvasWindowHandle());

        if (!browserWnd.isNull()) {
            int targetThreadId = browserWnd.getThreadId();
            int currentThreadId = Kernel32.getCurrentThreadId();
            boolean sameThread = targetThreadId == currentThreadId;
            if (!sameThread) {
                User32.attachThreadInput(targetThreadId, currentThreadId);
            }
            try {
                browserWnd.postMessage(7, 0L, 0L); // WM_SETFOCUS
            } finally {
                if (!sameThread) {
                    User32.detachThreadInput(targetThreadId, Kernel32.getCurrentThreadId());
                }
            }
        }
    }

    protected void deactivateObject() {
        if (controlSite != null) {
            controlSite.uiDeactivate();
        }
    }

    /**
     * With input attached to the window's thread, walks up the parents from the focused window
     * until it reaches the canvas window or handle 0. For example, if focus is on a grandchild of
     * the canvas, two getParent steps reach it and the result is true. Any exception leaves the
     * result false.
     */
    protected boolean isFocusedNow() {
        Wnd browserWnd = new Wnd(getCanvasWindowHandle());
        boolean result = false;
        if (!browserWnd.isNull()) {
            int targetThreadId = browserWnd.getThreadId();
            int currentThreadId = Kernel32.getCurrentThreadId();
            try {
                User32.attachThreadInput(targetThreadId, currentThreadId);
                try {
                    Wnd focusWnd = Wnd.getFocus();
                    while (focusWnd.getValue() != 0L && focusWnd.getValue() != browserWnd.getValue()) {
                        focusWnd = focusWnd.getParent();
                    }
                    result = (focusWnd.getValue() == browserWnd.getValue());
                } finally {
                    User32.detachThreadInput(targetThreadId, Kernel32.getCurrentThreadId());
                }
            } catch (Exception e) {
                // ignore any exception
            }
        }
        return result;
    }

    /**
     * addRef followed by release returns the count the probe started from; after close this is 0
     * through the null check.
     */
    public long getCount() {
        if (_browser == null || _browser.isNull()) {
            return 0L;
        }
        _browser.addRef();
        return _browser.release().getValue();
    }

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public WebBrowser.Properties getProperties() {
        return properties;
    }

    BrowserControlSite getControlSite() {
        return controlSite;
    }

    static Logger getLogger() {
        return logger;
    }

    /**
     * Canvas that hosts the browser. The first peer activates the browser; later peers only
     * re-parent the parked child window and reinstall the focus hook.
     */
    class ActivationArea extends Canvas {
        /**
         * Set after the first activation attempt, so later peers reuse the browser instead of
         * activating it again.
         */
        private boolean attached = false;
        /**
         * First child of the canvas, moved to a message-only parent while the canvas has no peer.
         */
        private Wnd childWindow;
        private MouseWheelListener wheelListener;
        private Wnd explorerWindow;
        /**
         * Focus hook on the server window; it stays null when no server window was found.
         */
        private WindowProc windowProc = null;

        ActivationArea() {
            wheelListener = new MouseWheelForwarder(this, BrowserControl.this);
        }

        Wnd getExplorerWindow() {
            return explorerWindow;
        }

        /**
         * The wheel listener leaves the parent and the native peer goes away. Once the browser was
         * attached, the original window procedure is restored first and the child window parked.
         */
        public void removeNotify() {
            // Runs before super.removeNotify, while getParent still returns the container that the
            // listener was added to.
            getParent().removeMouseWheelListener(wheelListener);
            if (attached) {
                if (windowProc != null) {
                    windowProc.restoreNative();
                }

                final Wnd wnd = new Wnd(activationArea);
                Runnable task = new Runnable() {
                    public void run() {
                        // Only the first child of the canvas is parked; the move is done on the
                        // loop thread.
                        childWindow = wnd.getWindow(5); // GW_CHILD
                        if (childWindow.getValue() != 0L) {
                            childWindow.setParent(new Wnd(-3L)); // HWND_MESSAGE
                        }
                    }
                };
                try {
                    getOleMessageLoop().doInvokeAndWait(task);
                } catch (InterruptedException ex) {
                    logger.error("", ex);
                } catch (InvocationTargetException ex) {
                    logger.error("", ex);
                }
            }
            super.removeNotify();
        }

        private void clearFocusState() {
        }

        public void addNotify() {
            super.addNotify();
            // Captured at peer creation and passed on, because onActivationChanged runs later on
            // the event thread.
            final boolean showing = isShowing();
            getParent().addMouseWheelListener(wheelListener);
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    onActivationChanged(showing);
                }
            });
        }

        /**
         * The first call activates the browser, waits until the site is modeless, then finds and
         * hooks the server window. Later calls restore the parked child and the hook. Both paths
         * end with oleObject.update, unless the activation step was interrupted or failed.
         */
        private void onActivationChanged(final boolean activated) {
            canvasWindow = new Wnd(activationArea);
            if (attached) {
                if (childWindow != null && childWindow.getValue() != 0L) {
                    childWindow.setParent(canvasWindow);
                }
                // removeNotify restored the native procedure, so the focus hook goes back on.
                if (windowProc != null) {
                    windowProc.substitute();
                }
            } else {
                try {
                    getOleMessageLoop().doInvokeAndWait(new Runnable() {
                        public void run() {
                            doActivateBrowser();
                        }
                    });
                } catch (InterruptedException ex) {
                    logger.error("", ex);
                    return;
                } catch (InvocationTargetException ex) {
                    // Activation failed, so the site will never turn modeless: nothing to wait for.
                    logger.error("", ex);
                    return;
                }
                // Polls with no timeout, so this waits until the control site reports modeless.
                waitForActivation();

                try {
                    getOleMessageLoop().doInvokeAndWait(new Runnable() {
                        public void run() {
                            findExplorerWindow();
                            hookExplorerWindow();
                            if (!activated) {
                                clearFocusState();
                            }
                        }
                    });
                } catch (InterruptedException ex) {
                    logger.error("", ex);
                } catch (InvocationTargetException ex) {
                    logger.error("", ex);
                }

                // Set even when finding or hooking the window failed, so a later peer does not
                // activate again.
                attached = true;
            }
            try {
                getOleMessageLoop().doInvokeAndWait(new Runnable() {
                    public void run() {
                        oleObject.update();
                    }
                });
            } catch (InterruptedException ex) {
                logger.error("", ex);
            } catch (InvocationTargetException ex) {
                logger.error("", ex);
            }

        }

        /**
         * Sleeps 10 ms between checks and swallows interrupts, so interrupting the thread does not
         * end the wait.
         */
        private void waitForActivation() {
            logger.debug("waitForActivation: ENTER");
            while (!controlSite.isModeless()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ignore) {
                }
            }
            logger.debug("waitForActivation: LEAVE");
        }

        /**
         * Starts at the window returned by the browser's IOleWindow and follows first children
         * until a class name matches. If none matches, the walk ends at a null window and an error
         * is logged.
         */
        private void findExplorerWindow() {
            logger.debug("BrowserSupport.findExplorerWindow()");
            IOleWindowImpl ieOleWindow = new IOleWindowImpl(_browser);
            ieOleWindow.setAutoDelete(false);
            Int32 hwnd = ieOleWindow.getWindow();
            ieOleWindow.release();
            explorerWindow = new Wnd(hwnd.getValue());
            while (!explorerWindow.isNull()) {
                String className = explorerWindow.getWindowClassName();
                if (className != null && "Internet Explorer_Server".equals(className)) {
                    break;
                }
                explorerWindow = explorerWindow.getWindow(5); // GW_CHILD
            }
            if (explorerWindow.isNull()) {
                logger.error("BrowserSupport.activate(): activation failed");
            }
        }

        private void hookExplorerWindow() {
            // Install a hook to show focus changes on the wrapped browser.
            if (!explorerWindow.isNull()) {
                windowProc = new WindowProc();
                windowProc.setWnd(explorerWindow);
                // Substituted before the listener is added; canHandle accepts messages only while
                // substituted.
                windowProc.substitute();
                windowProc.addMessageListener(new WindowMessageListener() {
                    public boolean canHandle(WindowMessage message, boolean substituted) {
                        int messageCode = message.getMsg();
                        // WM_SETFOCUS or WM_KILLFOCUS
                        return (messageCode == 7 ||
                                messageCode == 8) && substituted;
                    }

                    public int handle(WindowMessage message) {
                        boolean gotFocus = message.getMsg() == 7;
                        // The old value is the opposite of the new one, so gaining focus fires
                        // false to true.
                        if (browser instanceof Browser) { // the listeners are the Browser's
                            ((Browser) browser).firePropertyChange(WebBrowser.Properties.HAS_FOCUS, new Boolean(!gotFocus), new Boolean(gotFocus));
                        }
                        return 0;
                    }
                });
            }
        }
    }

}

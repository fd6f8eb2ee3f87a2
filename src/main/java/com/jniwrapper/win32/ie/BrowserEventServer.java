/*
 * Receives DWebBrowserEvents2 callbacks from the browser control and turns them into calls on Java
 * listeners and handlers. Status, navigation and new-window listeners are kept in three lists. The
 * two handlers answer the events whose outcome goes back to the control through out-parameters
 * such as cancel or the cx/cy size pair. Most callbacks return at once while eventsEnabled is
 * false, and only beforeNavigate2 and documentComplete switch it on. WebBrowserBase creates the
 * instance through a class factory, advises it on the control's connection point, and then sets
 * oleMessageLoop and properties.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.Int32;
import com.jniwrapper.util.Logger;
import com.jniwrapper.win32.Handle;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.SafeArray;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.ie.event.NavigationEventListener;
import com.jniwrapper.win32.ie.event.NewWindowEventHandler;
import com.jniwrapper.win32.ie.event.NewWindowEventListener;
import com.jniwrapper.win32.ie.event.StatusCode;
import com.jniwrapper.win32.ie.event.StatusEventListener;
import com.jniwrapper.win32.ie.event.WebBrowserEventsHandler;
import com.jniwrapper.win32.shdocvw.IWebBrowser2;
import com.jniwrapper.win32.shdocvw.impl.IWebBrowser2Impl;
import com.jniwrapper.win32.shdocvw.server.DWebBrowserEvents2Server;

import java.awt.Dimension;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Event handler for WebBrowser control events.
 */
class BrowserEventServer extends DWebBrowserEvents2Server {
    /**
     * Used only to log a status code that navigateError cannot convert.
     */
    private static final Logger logger = Logger.getInstance(BrowserEventServer.class);
    /**
     * Guarded by locking the list itself, and callbacks iterate it while holding that lock. The
     * public getter hands out a copy made under the same lock.
     */
    private List navigationListeners = new LinkedList();
    /**
     * Locked on itself like navigationListeners. It receives status text, title, back/forward,
     * encryption and privacy changes.
     */
    private List statusListeners = new LinkedList();
    /**
     * Answers the events that can veto or change an outcome. It is read and written under this
     * object's lock.
     */
    private WebBrowserEventsHandler eventHandler;
    private NewWindowEventHandler newWindowHandler;
    /**
     * Guarded by this object's lock, unlike the other two lists, which lock on themselves.
     */
    private List newWindowListeners = new LinkedList();
    /**
     * Starts false, so the events of the first load are not passed on. Trace: the first
     * beforeNavigate2 only sets firstEventSeen and is dropped, and the next documentComplete sets
     * this flag but is also dropped. From then on, events reach listeners.
     */
    private boolean eventsEnabled = false;
    /**
     * Lets beforeNavigate2 drop exactly one call before a second call switches events on by
     * itself.
     */
    private boolean firstEventSeen = false;

    /**
     * Set by WebBrowserBase right after the instance is created. It is passed to every
     * UnsupportedWebBrowser given to listeners and handlers.
     */
    OleMessageLoop oleMessageLoop;
    /**
     * Set only when the owner is a BrowserControl and null otherwise. When set, newWindow2
     * consults isAllowNewWindow.
     */
    WebBrowser.Properties properties;

    public BrowserEventServer(CoClassMetaInfo classInfo) {
        super(classInfo);
    }

    public void statusTextChange(BStr text) {
        if (!eventsEnabled) {
            return;
        }
        synchronized (statusListeners) {
            for (Iterator iterator = statusListeners.iterator(); iterator.hasNext();) {
                StatusEventListener listener = (StatusEventListener) iterator.next();

                listener.statusTextChanged(text.getValue());
            }
        }
    }

    public void progressChange(Int32 progress, Int32 progressMax) {
        if (!eventsEnabled) {
            return;
        }
        synchronized (navigationListeners) {
            for (Iterator iterator = navigationListeners.iterator(); iterator.hasNext();) {
                NavigationEventListener listener = (NavigationEventListener) iterator.next();

                // The Int32 values are narrowed to int. For example, progress 500 of progressMax
                // 1000 reaches each listener as (500, 1000).
                listener.progressChanged((int) progress.getValue(), (int) progressMax.getValue());
            }
        }
    }

    /**
     * Runs even while eventsEnabled is false, so back and forward state is reported from the very
     * first load.
     */
    public void commandStateChange(Int32 command, VariantBool enable) {
        synchronized (statusListeners) {
            if (statusListeners.size() == 0) {
                return;
            }

            // Only the back and forward commands are passed on. Any other command value falls
            // through both tests and is ignored.
            if (command.getValue() == 2) { // CSC_NAVIGATEBACK
                for (Iterator iterator = statusListeners.iterator(); iterator.hasNext();) {
                    StatusEventListener listener = (StatusEventListener) iterator.next();

                    listener.backButtonEnabled(enable.getBooleanValue());
                }
            } else if (command.getValue() == 1) { // CSC_NAVIGATEFORWARD
                for (Iterator iterator = statusListeners.iterator(); iterator.hasNext();) {
                    StatusEventListener listener = (StatusEventListener) iterator.next();

                    listener.forwardButtonEnabled(enable.getBooleanValue());
                }
            }
        }
    }

    public void downloadBegin() {
        if (!eventsEnabled) {
            return;
        }
        synchronized (navigationListeners) {
            for (Iterator iterator = navigationListeners.iterator(); iterator.hasNext();) {
                NavigationEventListener listener = (NavigationEventListener) iterator.next();
                listener.downloadBegin();
            }
        }
    }

    public void downloadComplete() {
        if (!eventsEnabled) {
            return;
        }
        synchronized (navigationListeners) {
            for (Iterator iterator = navigationListeners.iterator(); iterator.hasNext();) {
                NavigationEventListener listener = (NavigationEventListener) iterator.next();

                listener.downloadCompleted();
            }
        }
    }

    public void titleChange(BStr text) {
        if (!eventsEnabled) {
            return;
        }
        synchronized (statusListeners) {
            for (Iterator iterator = statusListeners.iterator(); iterator.hasNext();) {
                StatusEventListener listener = (StatusEventListener) iterator.next();

                listener.titleChanged(text.getValue());
            }
        }
    }

    public void propertyChange(BStr property) {
        // does nothing
    }

    /**
     * Besides asking the handler, this is one of the two places that enable events. The first call
     * while disabled only marks firstEventSeen and returns. A later call while still disabled
     * switches eventsEnabled on and is handled normally.
     */
    public void beforeNavigate2(IDispatch pDisp, Variant url, Variant flags, Variant targetFrameName, Variant postData, Variant headers, VariantBool cancel) {
        if (!eventsEnabled) {
            if (!firstEventSeen) {
                firstEventSeen = true;
                return;
            }
            eventsEnabled = true;
        }
        // Read once under the object lock, so the same handler is used for the whole call.
        WebBrowserEventsHandler eventHandler = getEventHandler();
        if (eventHandler == null) {
            return;
        }

        // Wraps the dispatch the control passed for this navigation. autoDelete is off, so the
        // wrapper does not free the pointer on its own; it is released explicitly once the handler
        // returns.
        IWebBrowser2Impl ieBrowser = new IWebBrowser2Impl(pDisp);
        ieBrowser.setAutoDelete(false);

        String targetURL = url.getBstrVal().getValue();
        String frameName = targetFrameName.getBstrVal().getValue();
        String header = headers.getBstrVal().getValue();
        // Stays null unless the control passed a non-empty by-reference variant.
        String content = variantToString(postData);

        // A true result is written to cancel, which stops the navigation.
        boolean result = eventHandler.beforeNavigate(new UnsupportedWebBrowser(oleMessageLoop, ieBrowser), targetURL, frameName, content, header);

        ieBrowser.release();
        cancel.setBooleanValue(result);
    }

    /**
     * Returns the post body as text. Only a by-reference variant whose target is not empty is
     * read, and its safe array bytes are decoded with the platform default charset. Any other
     * shape yields null.
     */
    private String variantToString(Variant postData) {
        if (postData.getVt().getValue() == 16396L) { // VT_BYREF | VT_VARIANT
            Variant variantData = (Variant) postData.getPvarVal().getReferencedObject();
            if (variantData.getVt().getValue() != 0L) { // VT_EMPTY
                SafeArray remoteArray = variantData.getSafeArray();
                byte[] data = remoteArray.getBytes();
                return new String(data);
            }
        }
        return null;
    }

    /**
     * Cancel blocks the window. Replace redirects it into the chosen browser and reports that
     * browser. Any other action reports null to the new window listeners. Without AllowNewWindow
     * the window is cancelled before the handler is asked.
     */
    public void newWindow2(IDispatch pDisp, VariantBool cancel) {
        // Checked before eventsEnabled, so with AllowNewWindow off, new windows are blocked even
        // during the first load.
        if (properties != null && !properties.isAllowNewWindow()) {
            cancel.setBooleanValue(true);
            return;
        }
        if (!eventsEnabled) {
            return;
        }

        // With no handler, cancel is left untouched, the control applies its own behaviour, and no
        // listener is told.
        if (getNewWindowHandler() == null) {
            return;
        }

        NewWindowEventHandler.NewWindowAction action = getNewWindowHandler().newWindow();

        if (action.getType() == NewWindowEventHandler.NewWindowAction.ACTION_CANCEL) {
            cancel.setBooleanValue(true);
        } else if (action.getType() == NewWindowEventHandler.NewWindowAction.ACTION_REPLACE_BROWSER &&
                   action.getBrowser() != null) {
            // The peer is cast to IWebBrowser2. A null peer skips the replacement, but listeners
            // are still told about the chosen browser.
            IWebBrowser2 peer = (IWebBrowser2) action.getBrowser().getBrowserPeer();
            if (!peer.isNull()) {
                replaceBrowserPeer(peer, pDisp);
            }
            notifyWindowOpened(action.getBrowser());
        } else {
            notifyWindowOpened(null);
        }
    }

    /**
     * Copies the raw interface pointer of peer into the dispatch out-parameter, so the control
     * opens the new window in that browser. dispatch must be an IDispatchImpl, or the cast fails.
     */
    private void replaceBrowserPeer(IWebBrowser2 peer, IDispatch dispatch) {
        IUnknownImpl peerUnknown = new IUnknownImpl(peer);
        Handle peerPointer = new Handle();
        peerUnknown.asVoidPointer(peerPointer);
        ((IDispatchImpl) dispatch).fromVoidPointer(peerPointer);
    }

    /**
     * Uses the same lock as add/removeNewWindowListener. WebBrowserBase registers a listener here
     * that records the new child for waitChildCreation.
     */
    private void notifyWindowOpened(WebBrowser webBrowser) {
        synchronized (this) {
            for (Iterator iterator = newWindowListeners.iterator(); iterator.hasNext();) {
                NewWindowEventListener listener = (NewWindowEventListener) iterator.next();

                listener.windowOpened(webBrowser);
            }
        }
    }

    public void navigateComplete2(IDispatch pDisp, Variant url) {
        if (!eventsEnabled) {
            return;
        }
        synchronized (navigationListeners) {
            // Returns before wrapping pDisp when no listener is registered, so no wrapper is
            // created or released.
            if (navigationListeners.size() == 0) {
                return;
            }

            // One wrapper serves every listener, each getting its own UnsupportedWebBrowser around
            // it. It is released after the loop while the list lock is still held.
            IWebBrowser2Impl ieBrowser = new IWebBrowser2Impl(pDisp);
            ieBrowser.setAutoDelete(false);

            String targetURL = url.getBstrVal().getValue();

            for (Iterator iterator = navigationListeners.iterator(); iterator.hasNext();) {
                NavigationEventListener listener = (NavigationEventListener) iterator.next();

                listener.navigationCompleted(new UnsupportedWebBrowser(oleMessageLoop, ieBrowser), targetURL);
            }

            ieBrowser.release();
        }
    }

    public void documentComplete(IDispatch pDisp, Variant url) {
        // A call while events are disabled only enables them and is not reported, which ends the
        // suppressed first load.
        if (!eventsEnabled) {
            eventsEnabled = true;
            return;
        }
        synchronized (navigationListeners) {
            if (navigationListeners.size() == 0) {
                return;
            }

            IWebBrowser2Impl ieBrowser = new IWebBrowser2Impl(pDisp);
            ieBrowser.setAutoDelete(false);

            String targetURL = url.getBstrVal().getValue();

            for (Iterator iterator = navigationListeners.iterator(); iterator.hasNext();) {
                NavigationEventListener listener = (NavigationEventListener) iterator.next();

                listener.documentCompleted(new UnsupportedWebBrowser(oleMessageLoop, ieBrowser), targetURL);
            }

            ieBrowser.release();
        }
    }

    public void onQuit() {
        // does nothing
    }

    public void onVisible(VariantBool visible) {
        // does nothing
    }

    public void onToolBar(VariantBool toolBar) {
        // does nothing
    }

    public void onMenuBar(VariantBool menuBar) {
        // does nothing
    }

    public void onStatusBar(VariantBool statusBar) {
        // does nothing
    }

    public void onFullScreen(VariantBool fullScreen) {
        // does nothing
    }

    public void onTheaterMode(VariantBool theaterMode) {
        // does nothing
    }

    public void windowSetResizable(VariantBool resizable) {
        // does nothing
    }

    public void windowSetLeft(Int32 left) {
        // does nothing
    }

    public void windowSetTop(Int32 top) {
        // does nothing
    }

    public void windowSetWidth(Int32 width) {
        // does nothing
    }

    public void windowSetHeight(Int32 height) {
        // does nothing
    }

    public void windowClosing(VariantBool isChildWindow, VariantBool cancel) {
        // When events are off or no handler is set, cancel stays untouched and the control closes
        // the window as it decides.
        if (!eventsEnabled) {
            return;
        }
        if (getEventHandler() == null) {
            return;
        }
        // The handler returns true to let the window close.
        cancel.setBooleanValue(!getEventHandler().windowClosing(isChildWindow.getBooleanValue()));
    }

    /**
     * Ignores eventsEnabled. Example: the control asks for 800 x 600, and the handler may return a
     * Dimension whose width and height overwrite cx and cy, or return null to keep 800 x 600.
     */
    public void clientToHostWindow(Int32 cx, Int32 cy) {
        if (getEventHandler() == null) {
            return;
        }
        Dimension frameBound = new Dimension((int) cx.getValue(), (int) cy.getValue());

        Dimension windowBound = getEventHandler().clientAreaSizeRequested(frameBound);

        if (windowBound != null) {
            cx.setValue(windowBound.width);
            cy.setValue(windowBound.height);
        }
    }

    public void setSecureLockIcon(Int32 secureLockIcon) {
        if (!eventsEnabled) {
            return;
        }
        synchronized (statusListeners) {
            if (statusListeners.size() == 0) {
                return;
            }

            // Converted once, and the same level object is given to every listener.
            StatusEventListener.DataEncryptionLevel state = StatusEventListener.DataEncryptionLevel.create((int) secureLockIcon.getValue());

            for (Iterator iterator = statusListeners.iterator(); iterator.hasNext();) {
                StatusEventListener listener = (StatusEventListener) iterator.next();

                listener.dataEncryptionLevelChanged(state);
            }
        }
    }

    public void fileDownload(VariantBool activeDocument, VariantBool cancel) {
        if (!eventsEnabled) {
            return;
        }
        if (getEventHandler() == null) {
            return;
        }
        boolean result = getEventHandler().beforeFileDownload();
        // True cancels the download.
        cancel.setBooleanValue(result);
    }

    public void navigateError(IDispatch ieBrowser, Variant url, Variant targetFrameName, Variant statusCode, VariantBool cancel) {
        if (!eventsEnabled) {
            return;
        }

        if (getEventHandler() == null) {
            return;
        }

        IWebBrowser2Impl browserImpl = new IWebBrowser2Impl(ieBrowser);
        browserImpl.setAutoDelete(false);

        String targetURL = url.getBstrVal().getValue();
        String frameName = targetFrameName.getBstrVal().getValue();
        // The status arrives as an int variant. A code that StatusCode.create rejects is logged,
        // and the handler then receives a null status.
        int errorStatusCode = (int) statusCode.getIntVal().getValue();

        StatusCode status = null;
        try {
            status = StatusCode.create(errorStatusCode);
        } catch (Exception e) {
            logger.error("", e);
        }

        // As in beforeNavigate2, a true result is written to cancel.
        boolean result = getEventHandler().navigationErrorOccured(new UnsupportedWebBrowser(oleMessageLoop, browserImpl), targetURL, frameName, status);

        browserImpl.release();
        cancel.setBooleanValue(result);
    }

    public void printTemplateInstantiation(IDispatch pDisp) {
        // does nothing
    }

    public void printTemplateTeardown(IDispatch pDisp) {
        // does nothing
    }

    public void updatePageStatus(IDispatch pDisp, Variant nPage, Variant fDone) {
        // does nothing
    }

    public void privacyImpactedStateChange(VariantBool status) {
        if (!eventsEnabled) {
            return;
        }

        synchronized (statusListeners) {
            for (Iterator iterator = statusListeners.iterator(); iterator.hasNext();) {
                StatusEventListener listener = (StatusEventListener) iterator.next();

                listener.privacyStateChanged(status.getBooleanValue());
            }
        }
    }

    /**
     * Both handler getters and setters share this object's lock, so a handler set on another
     * thread is seen by the next event.
     */
    public WebBrowserEventsHandler getEventHandler() {
        synchronized (this) {
            return eventHandler;
        }
    }

    public NewWindowEventHandler getNewWindowHandler() {
        synchronized (this) {
            return newWindowHandler;
        }
    }

    public void setNewWindowHandler(NewWindowEventHandler newWindowHandler) {
        synchronized (this) {
            this.newWindowHandler = newWindowHandler;
        }
    }

    public void setEventHandler(WebBrowserEventsHandler eventHandler) {
        synchronized (this) {
            this.eventHandler = eventHandler;
        }
    }

    /**
     * Adding the same listener twice makes it notified twice, while remove drops only one
     * occurrence.
     */
    public void addNavigationListener(NavigationEventListener listener) {
        synchronized (navigationListeners) {
            navigationListeners.add(listener);
        }
    }

    public void addStatusListener(StatusEventListener listener) {
        synchronized (statusListeners) {
            statusListeners.add(listener);
        }
    }

    /**
     * Returns a copy taken under the list lock, so callers may iterate it while events are being
     * delivered.
     */
    public List getNavigationListeners() {
        synchronized (navigationListeners) {
            return new LinkedList(navigationListeners);
        }
    }

    public List getStatusListeners() {
        synchronized (statusListeners) {
            return new LinkedList(statusListeners);
        }
    }

    public void removeNavigationListener(NavigationEventListener listener) {
        synchronized (navigationListeners) {
            navigationListeners.remove(listener);
        }
    }

    public void removeStatusListener(StatusEventListener listener) {
        synchronized (statusListeners) {
            statusListeners.remove(listener);
        }
    }

    public void addNewWindowListener(NewWindowEventListener listener) {
        synchronized (this) {
            newWindowListeners.add(listener);
        }
    }

    public void removeNewWindowListener(NewWindowEventListener listener) {
        synchronized (this) {
            newWindowListeners.remove(listener);
        }
    }

    /**
     * Unlike the other list getters, this returns the list itself, not a copy, so changes made
     * through it affect later newWindow2 notifications.
     */
    public List getNewWindowListeners() {
        synchronized (this) {
            return newWindowListeners;
        }
    }
}

/*
 * Exposes WebBrowser operations without a visible component by wrapping a BrowserSupport delegate.
 * The private constructor picks the delegate from ComServerParameters. A local server gets a
 * MessageLoopBrowser; otherwise it gets a BrowserControl hosted in a JWindow that is hidden at
 * once, and the constructor optionally waits until it is ready. When event listening is on, it
 * installs a dialog handler and a new-window handler that answers each popup with a child
 * HeadlessBrowser on the same message loop. The public methods forward to the delegate, except
 * property-change listeners, which are kept here.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.util.Logger;
import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.ie.command.BrowserCommand;
import com.jniwrapper.win32.ie.dom.Cookie;
import com.jniwrapper.win32.ie.dom.HTMLDocument;
import com.jniwrapper.win32.ie.event.DialogEventHandler;
import com.jniwrapper.win32.ie.event.HeadlessBrowserDialogEventHandler;
import com.jniwrapper.win32.ie.event.NavigationEventListener;
import com.jniwrapper.win32.ie.event.NewWindowEventHandler;
import com.jniwrapper.win32.ie.event.NewWindowEventListener;
import com.jniwrapper.win32.ie.event.ScriptErrorListener;
import com.jniwrapper.win32.ie.event.StatusEventListener;
import com.jniwrapper.win32.ie.event.WebBrowserEventsHandler;
import com.jniwrapper.win32.ui.Wnd;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.Set;

import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * This class provides browser functionality without presentation. It provides no Awt Component but allows to obtain
 * the document currently loaded in and perform regular navigation operations.
 */

public class HeadlessBrowser implements WebBrowser {
    private static final Logger logger = Logger.getInstance(HeadlessBrowser.class);
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * Set once by the constructor and used by every forwarding method; package-visible so
     * Browsers.getBrowserWindow can read its window.
     */
    BrowserSupport delegate;

    /**
     * Creates an instance of HeadlessBrowser with default COM server parameters.
     */
    public HeadlessBrowser() {
        // Default parameters are remote with event listening, so this takes the BrowserControl
        // path and installs the dialog and new-window handlers.
        this(new ComServerParameters());
    }

    /**
     * Creates HeadlessBrowser using explicitly specified COM server parameters (@see {@link com.jniwrapper.win32.ie.HeadlessBrowser.ComServerParameters}).
     * @param comServerParameters parameters of COM server browser will connect to.
     */
    public HeadlessBrowser(ComServerParameters comServerParameters) {
        // A null loop makes initDelegate use the BrowserControl constructor without one.
        this(comServerParameters, null);
    }


    /**
     * Creates HeadlessBrowser using the specified message loop.
     * @param oleMessageLoop message loop to receive messages for browser to.
     */
    public HeadlessBrowser(OleMessageLoop oleMessageLoop) {
        this(new ComServerParameters(), oleMessageLoop);
    }

    /**
     * Creates HeadlessBrowser using explicitly specified COM server parameters (@see {@link com.jniwrapper.win32.ie.HeadlessBrowser.ComServerParameters})
     * and the specified message loop.
     *
     * @param comServerParameters parameters of COM server browser will connect to.
     * @param oleMessageLoop      message loop to receive messages for browser to.
     */
    public HeadlessBrowser(ComServerParameters comServerParameters, OleMessageLoop oleMessageLoop) {
        // On the remote path, public construction blocks, because async false makes initDelegate
        // wait in waitReady.
        this(comServerParameters, oleMessageLoop, false);
    }

    private HeadlessBrowser(ComServerParameters comServerParameters, OleMessageLoop oleMessageLoop, final boolean async) {
        // A local server gets a MessageLoopBrowser built from the parameters alone; the message
        // loop and async flag are not consulted on this path.
        if(comServerParameters.isLocal()) {
            delegate = new MessageLoopBrowser(comServerParameters);
        } else {
            initDelegate(async, oleMessageLoop);
        }

        // Handlers are installed after the delegate exists because both setters forward to it.
        if(comServerParameters.isEventListening()) {
            setDialogEventHandler(new HeadlessBrowserDialogEventHandler());
            setNewWindowHandler(new NewWindowEventHandler() {
                public NewWindowEventHandler.NewWindowAction newWindow() {
                    NewWindowEventHandler.NewWindowAction action = new NewWindowEventHandler.NewWindowAction();
                    action.setType(NewWindowEventHandler.NewWindowAction.ACTION_REPLACE_BROWSER);
                    // Each popup window gets a new HeadlessBrowser on this browser's message loop,
                    // created with async true so newWindow returns without waiting for it to
                    // become ready; its default parameters enable event listening, so its own
                    // popups are handled the same way.
                    HeadlessBrowser headlessBrowser = new HeadlessBrowser(new ComServerParameters(), getOleMessageLoop(), true);
                    // Marks the child's BrowserControl delegate as a child; see setChildMode.
                    applyChildMode(headlessBrowser, true);
                    action.setBrowser(headlessBrowser);
                    return action;
                }
            });
        }
    }

    private void initDelegate(boolean async, OleMessageLoop oleMessageLoop) {
      delegate =oleMessageLoop!=null?
            new BrowserControl(this,oleMessageLoop) :
            new BrowserControl(this);

    // Both branches above create a BrowserControl, so this cast holds.
    final BrowserControl browserControl = (BrowserControl) delegate;

    try {
      // host the browser component in a window that is then hidden
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          JWindow window = new JWindow();
          window.getContentPane().add(browserControl.getActivationCanvas());
          window.setVisible(true);
          // The window is hidden through its native handle with Wnd, while the Swing JWindow
          // itself stays marked visible.
          new Wnd(window).setVisible(false);
        }
      });

      // async is true only for children created by the new-window handler.
      if(!async) {
        // wait until the browser is ready
        delegate.waitReady();
      }
    } catch (Exception e) {
      // Any checked or runtime failure from the Swing setup or waitReady closes the delegate, then
      // rethrows unchecked with the cause kept.
      logger.error("Can't create HeadlessBrowser.", e);      
      delegate.close();
      throw new RuntimeException("Can't create HeadlessBrowser.", e);
    }
  }

    public String getStatusText() {
        return delegate.getStatusText();
    }

    /**
     * Adds specified property change listener.
     *
     * @param propertyName property name
     * @param listener     listener to add
     *
     * @see java.beans.PropertyChangeListener
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        // Adding and removing lock propertyChangeSupport; firePropertyChange below does not take
        // that lock.
        synchronized(propertyChangeSupport) {
            propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
        }
    }

    /**
     * Removes specified properties change listener.
     *
     * @param propertyName name of the property listening of
     * @param listener     listener to remove
     */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        synchronized(propertyChangeSupport) {
            propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
        }
    }

    /**
     * These accessors and actions forward unchanged to the delegate, so nulls, return values and
     * exceptions are the delegate's.
     */
    public HTMLDocument getDocument() {
        return delegate.getDocument();
    }

    public void setContent(String content) {
        delegate.setContent(content);
    }

    public String getContent() {
        return delegate.getContent();
    }

    public void navigate(String URL) {
        delegate.navigate(URL);
    }

    public void navigate(String URL, String postData) {
        delegate.navigate(URL, postData);
    }

    public String getLocationURL() {
        return delegate.getLocationURL();
    }

    public void goForward() {
        delegate.goForward();
    }

    public void goBack() {
        delegate.goBack();
    }

    public void goHome() {
        delegate.goHome();
    }

    public void stop() {
        delegate.stop();
    }

    public void refresh() {
        delegate.refresh();
    }

    public void execute(BrowserCommand command) {
        delegate.execute(command);
    }

    /**
     * Notifies listeners registered here, not on the delegate; PropertyChangeSupport skips the
     * event when old and new values are equal and non-null.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    public ReadyState getReadyState() {
        return delegate.getReadyState();
    }

    public Object executeScript(String scriptText) {
        return delegate.executeScript(scriptText);
    }

    public Object getBrowserPeer() {
        return delegate.getBrowserPeer();
    }

    public void waitReady() {
        delegate.waitReady();
    }

    public void waitReady(long timeout) {
        delegate.waitReady(timeout);
    }

    public void addNavigationListener(NavigationEventListener navigationEventListener) {
        delegate.addNavigationListener(navigationEventListener);
    }

    public void addStatusListener(StatusEventListener statusEventListener) {
        delegate.addStatusListener(statusEventListener);
    }

    public List getNavigationListeners() {
        return delegate.getNavigationListeners();
    }

    public List getStatusListeners() {
        return delegate.getStatusListeners();
    }

    public void removeNavigationListener(NavigationEventListener navigationEventListener) {
        delegate.removeNavigationListener(navigationEventListener);
    }

    public void removeStatusListener(StatusEventListener statusEventListener) {
        delegate.removeStatusListener(statusEventListener);
    }

    public WebBrowserEventsHandler getEventHandler() {
        return delegate.getEventHandler();
    }

    public void setEventHandler(WebBrowserEventsHandler webBrowserEventsHandler) {
        delegate.setEventHandler(webBrowserEventsHandler);
    }

    public void setScriptErrorListener(ScriptErrorListener errorListener) {
        delegate.setScriptErrorListener(errorListener);
    }

    public ScriptErrorListener getScriptErrorListener() {
        return delegate.getScriptErrorListener();
    }

    /**
     * Closing affects only the delegate; listeners held in propertyChangeSupport stay registered.
     */
    public void close() {
        delegate.close();
    }

    public void setSilent(boolean isSilent) {
        delegate.setSilent(isSilent);
    }

    public boolean isSilent() {
        return delegate.isSilent();
    }

    /**
     * For a child from the new-window handler this is the parent's loop, since the child was built
     * on it.
     */
    public OleMessageLoop getOleMessageLoop() {
        return delegate.getOleMessageLoop();
    }

    public DialogEventHandler getDialogEventHandler() {
        return delegate.getDialogEventHandler();
    }

    public void setDialogEventHandler(DialogEventHandler dialogEventHandler) {
        delegate.setDialogEventHandler(dialogEventHandler);
    }

    public void setNewWindowHandler(NewWindowEventHandler newWindowEventHandler) {
        delegate.setNewWindowHandler(newWindowEventHandler);
    }

    public NewWindowEventHandler getNewWindowHandler() {
        return delegate.getNewWindowHandler();
    }

    public void addNewWindowListener(NewWindowEventListener newWindowEventListener) {
        delegate.addNewWindowListener(newWindowEventListener);
    }

    public void removeNewWindowListener(NewWindowEventListener newWindowEventListener) {
        delegate.removeNewWindowListener(newWindowEventListener);
    }

    public List getNewWindowListeners() {
        return delegate.getNewWindowListeners();
    }

    /**
     * Child tracking, like navigation and events, lives wholly in the delegate.
     */
    public void trackChildren() {
        delegate.trackChildren();
    }

    public WebBrowser getRecentChild() {
        return delegate.getRecentChild();
    }

    public WebBrowser waitChildCreation() {
        return delegate.waitChildCreation();
    }

    public WebBrowser waitChildCreation(Runnable runnable) {
        return delegate.waitChildCreation(runnable);
    }

    public void setKeyFilter(KeyFilter keyFilter) {
        delegate.setKeyFilter(keyFilter);
    }

    public KeyFilter getKeyFilter() {
        return delegate.getKeyFilter();
    }

    /**
     * Child mode exists only on BrowserControl; with a MessageLoopBrowser delegate the call does
     * nothing.
     */
    private void setChildMode(boolean childMode) {
      if(delegate instanceof BrowserControl) {
        ((BrowserControl) delegate).setChild(childMode);
      }
    }

    public void setCookie(String URL, Cookie cookie) {
        delegate.setCookie(URL, cookie);
    }

    public Set getCookies(String URL) {
        return delegate.getCookies(URL);
    }

    /**
     * Creates a local {@code HeadlessBrowser} without event listening.
     *
     * @return lightweight HeadlessBrowser
     */
    public static HeadlessBrowser createLightweightBrowser() {
        // local true and eventListening false give a MessageLoopBrowser with no dialog or
        // new-window handler installed.
        return new HeadlessBrowser(new ComServerParameters(true, false, false));
    }

    public Properties getProperties() {
        return delegate.getProperties();
    }

    /**
     * Controls HeadlessBrowser creation.
     */
    public static class ComServerParameters {

        /**
         * With these defaults the constructor uses a BrowserControl delegate and installs event
         * handlers.
         */
        private boolean local = false;

        /**
         * HeadlessBrowser's constructor reads local and eventListening; sameThread is only stored
         * and returned here.
         */
        private boolean sameThread = false;

        private boolean eventListening = true;

        public ComServerParameters() {
        }

        /**
         * Arguments in order: local, sameThread, eventListening, as createLightweightBrowser
         * passes them.
         */
        public ComServerParameters(boolean local, boolean sameThread, boolean eventListening) {
            this.local = local;
            this.sameThread = sameThread;
            this.eventListening = eventListening;
        }

        /**
         * True selects the MessageLoopBrowser delegate.
         */
        public boolean isLocal() {
            return local;
        }

        public void setLocal(boolean local) {
            this.local = local;
        }

        public boolean isSameThread() {
            return sameThread;
        }

        public void setUseSameThread(boolean sameThread) {
            this.sameThread = sameThread;
        }

        /**
         * Read once, at construction; changing it later does not install or remove handlers on an
         * existing browser.
         */
        public boolean isEventListening() {
            return eventListening;
        }

        public void setEventListening(boolean eventListening) {
            this.eventListening = eventListening;
        }
    }

    /**
     * Static package-level entry to the private setChildMode; has no effect unless the browser's
     * delegate is a BrowserControl.
     */
    static void applyChildMode(HeadlessBrowser browser, boolean childMode) {
        browser.setChildMode(childMode);
    }
}

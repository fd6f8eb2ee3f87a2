package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.ie.command.BrowserCommand;
import com.jniwrapper.win32.ie.dom.Cookie;
import com.jniwrapper.win32.ie.dom.HTMLDocument;
import com.jniwrapper.win32.ie.event.BrowserDialogEventHandler;
import com.jniwrapper.win32.ie.event.DefaultWebBrowserEventsHandler;
import com.jniwrapper.win32.ie.event.DialogEventHandler;
import com.jniwrapper.win32.ie.event.NavigationEventListener;
import com.jniwrapper.win32.ie.event.NewWindowEventHandler;
import com.jniwrapper.win32.ie.event.NewWindowEventListener;
import com.jniwrapper.win32.ie.event.ScriptErrorListener;
import com.jniwrapper.win32.ie.event.StatusEventListener;
import com.jniwrapper.win32.ie.event.WebBrowserEventsHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Set;

import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.w3c.dom.Element;

/**
 * Swing component that embeds a web browser.
 * It provides access to HTML-pages and methods to control the web-browser.
 * It also delegates event listeners to the embedded browser.
 */
public class Browser extends JComponent implements WebBrowser {
    /**
     * Implementation of the browser
     */
    BrowserControl browserImpl;

    /**
     * Last known focus state. Comparing against it lets activation and deactivation run only when
     * focus actually changes, not on every focus event.
     */
    private boolean focused = false;

    /**
     * The global focus listener installed for this browser; close removes it.
     */
    private PropertyChangeListener focusListener = new BrowserFocusListener();

    public Browser() {
        this(null);
    }

    /**
     * A null loop makes BrowserControl run without a supplied loop. The default dialog and
     * new-window handlers are installed here; calling the setters later replaces them.
     */
    public Browser(OleMessageLoop messageLoop) {
        init(messageLoop);
        setDialogEventHandler(new BrowserDialogEventHandler());
        setNewWindowHandler(new BrowserNewWindowHandler());

        installFocusListener();
    }

    private void installFocusListener() {
        // Focus changes are tracked globally to activate or deactivate the embedded browser
        FocusManager.getCurrentManager().addPropertyChangeListener(focusListener);
    }

    private void init(OleMessageLoop messageLoop) {
        setMinimumSize(new Dimension(1, 1));
        setLayout(new BorderLayout());
        
        browserImpl = (messageLoop != null) ?
                new BrowserControl(this, messageLoop) :
                new BrowserControl(this);
        // The control is marked as a child exactly when a loop is passed in. Child windows opened
        // by BrowserNewWindowHandler always pass the parent's loop.
        browserImpl.setChild(messageLoop != null);

        add(browserImpl.getActivationCanvas(), BorderLayout.CENTER);
        // On each resize the native browser area is set to the whole component, starting at its
        // own origin. Without this the embedded window would keep its old size.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                browserImpl.setBrowserRects(0, 0, getWidth(), getHeight());
                invalidate();
            }
        });
    }

    /**
     * Executes the given script.
     * @param script the script to execute
     */
    public Object executeScript(String script) {
        return browserImpl.executeScript(script);
    }

    /**
     * Navigates the browser to specified URL.
     *
     * @param url URL to navigate browser.
     */
    public void navigate(String url) {
        browserImpl.navigate(url);
    }

    /**
     * Navigates the browser to specified URL in specified frame.
     *
     * @param url   URL to navigate
     * @param frame Name of frame to navigate
     */
    public void navigate(String url, String frame) {
        browserImpl.navigate(url, frame);
    }

    /**
     * Returns current URL of the browser.
     *
     * @return current URL of the browser.
     */
    public String getLocationURL() {
        return browserImpl.getLocationURL();
    }

    /**
     * Navigates browser to next URL in navigation history.
     */
    public void goForward() {
        browserImpl.goForward();
    }

    /**
     * Navigates browser to previous URL in navigation history.
     */
    public void goBack() {
        browserImpl.goBack();
    }

    /**
     * Navigates to home page.
     */
    public void goHome() {
        browserImpl.goHome();
    }

    /**
     * Refreshes current page.
     */
    public void refresh() {
        browserImpl.refresh();
    }

    /**
     * Stops loading of current page.
     */
    public void stop() {
        browserImpl.stop();
    }

    /**
     * Executes command for the browser
     *
     * @param command The command for execute
     * @see BrowserCommand
     */
    public void execute(BrowserCommand command) {
        browserImpl.execute(command);
    }

    /**
     * Returns current page DOM
     *
     * @return current page DOM
     */
    public HTMLDocument getDocument() {
        return browserImpl.getDocument();
    }

    /**
     * Sets content of the browser.
     */
    public void setContent(String html) {
        browserImpl.setContent(html);
    }

    /**
     * Returns content of the browser.
     */
    public String getContent() {
        return browserImpl.getContent();
    }

    /**
     * Sets the custom context menu provider for browser context menu.
     * @param contextMenuProvider
     * the menu provider holds right processing messages from browser and menu content
     */
    public void setContextMenuProvider(ContextMenuProvider contextMenuProvider) {
        browserImpl.setContextMenu(this, contextMenuProvider);
    }

    /**
     * Gets current context menu provider for browser context menu.
     *
     * @return ContextMenuProvider - current context menu provider for browser context menu.
     */
    public ContextMenuProvider getContextMenuProvider() {
        return browserImpl.getContextMenuProvider();
    }


    /**
     * Returns current status text of the browser
     *
     * @return the current status text of the browser
     */
    public String getStatusText() {
        return browserImpl.getStatusText();
    }

    public ReadyState getReadyState() {
        return browserImpl.getReadyState();
    }

    /**
     * Component declares this method protected; overriding it as public lets other classes fire
     * property change events on this component.
     */
    public void firePropertyChange(String name, Object oldValue, Object newValue) {
        super.firePropertyChange(name, oldValue, newValue);
    }

    public Object getBrowserPeer() {
        return browserImpl.getBrowserPeer();
    }

    public void waitReady() {
        browserImpl.waitReady();
    }

    public void waitReady(long timeout) {
        browserImpl.waitReady(timeout);
    }


    /**
     * Returns what the control reports as its element.
     */
    public Element getContextElement() {
        return browserImpl.getElement();
    }

    // Event support

    /**
     * Add a navigation event listener
     *
     * @param listener The new navigation listener
     */
    public void addNavigationListener(NavigationEventListener listener) {
        browserImpl.addNavigationListener(listener);
    }

    /**
     * Removes a navigation event listener
     *
     * @param listener the listener
     */
    public void removeNavigationListener(NavigationEventListener listener) {
        browserImpl.removeNavigationListener(listener);
    }

    /**
     * Returns the navigation listeners of the browser
     *
     * @return the navigation listeners of the browser
     */
    public List getNavigationListeners() {
        return browserImpl.getNavigationListeners();
    }

    /**
     * Adds a status event listener
     *
     * @param listener the new status event listener
     */
    public void addStatusListener(StatusEventListener listener) {
        browserImpl.addStatusListener(listener);
    }

    /**
     * Returns the status listeners of the browser
     *
     * @return the status listeners of the browser
     */
    public List getStatusListeners() {
        return browserImpl.getStatusListeners();
    }

    /**
     * Removes the specified status event listener
     *
     * @param listener the specified status event listener
     */
    public void removeStatusListener(StatusEventListener listener) {
        browserImpl.removeStatusListener(listener);
    }

    public WebBrowserEventsHandler getEventHandler() {
        return browserImpl.getEventHandler();
    }

    public void setEventHandler(WebBrowserEventsHandler eventHandler) {
        browserImpl.setEventHandler(eventHandler);
    }

    public void setScriptErrorListener(ScriptErrorListener listener) {
        browserImpl.setScriptErrorListener(listener);
    }

    public ScriptErrorListener getScriptErrorListener() {
        return browserImpl.getScriptErrorListener();
    }

    public void close() {
        FocusManager.getCurrentManager().removePropertyChangeListener(focusListener);
        browserImpl.close();
    }    

    public void setSilent(boolean newValue) {
        browserImpl.setSilent(newValue);
    }

    public boolean isSilent() {
        return browserImpl.isSilent();
    }

    public OleMessageLoop getOleMessageLoop() {
        return browserImpl.getOleMessageLoop();
    }

    public DialogEventHandler getDialogEventHandler() {
        return browserImpl.getDialogEventHandler();
    }

    public void setDialogEventHandler(DialogEventHandler dialogEventHandler) {
        browserImpl.setDialogEventHandler(dialogEventHandler);
    }

    public void setNewWindowHandler(NewWindowEventHandler newWindowHandler) {
        browserImpl.setNewWindowHandler(newWindowHandler);
    }

    public NewWindowEventHandler getNewWindowHandler() {
        return browserImpl.getNewWindowHandler();
    }

    public void addNewWindowListener(NewWindowEventListener newWindowEventListener) {
        browserImpl.addNewWindowListener(newWindowEventListener);
    }

    public void removeNewWindowListener(NewWindowEventListener newWindowEventListener) {
        browserImpl.removeNewWindowListener(newWindowEventListener);
    }

    public List getNewWindowListeners() {
        return browserImpl.getNewWindowListeners();
    }

    private boolean isFocused() {
        return focused;
    }

    private void setFocused(boolean focused) {
        this.focused = focused;
    }

    /**
     * The browser counts as focused if either the Swing component owns focus or the native control
     * reports focus.
     */
    private boolean isBrowserFocusOwner() {
        if (hasFocus()) {
            return true;
        } else {
            return browserImpl.isFocusedNow();
        }
    }

    /**
     * Activation is queued on the OLE message loop and runs asynchronously; the caller does not
     * wait for it.
     */
    protected void activateObject() {
        OleMessageLoop.invokeLater(new Runnable() {
            public void run() {
                browserImpl.activateObject();
            }
        });
    }

    /**
     * Deactivation is queued on this browser's own message loop rather than run inside the focus
     * event.
     */
    private void deactivateLater() {
        getOleMessageLoop().doInvokeLater(new Runnable() {
            public void run() {
                browserImpl.deactivateObject();
            }
        });
    }

    public void trackChildren() {
        browserImpl.trackChildren();
    }

    public WebBrowser getRecentChild() {
        return browserImpl.getRecentChild();
    }

    public WebBrowser waitChildCreation() {
        return browserImpl.waitChildCreation();
    }

    public WebBrowser waitChildCreation(Runnable action) {
        return browserImpl.waitChildCreation(action);
    }

    public void setCookie(String url, Cookie cookie) {
        browserImpl.setCookie(url, cookie);
    }

    public Set getCookies(String url) {
        return browserImpl.getCookies(url);
    }

    public void setKeyFilter(KeyFilter keyFilter) {
        browserImpl.setKeyFilter(keyFilter);
    }

    public KeyFilter getKeyFilter() {
        return browserImpl.getKeyFilter();
    }

    public WebBrowser.Properties getProperties() {
        return browserImpl.getProperties();
    }

    private class BrowserFocusListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            String propertyName = e.getPropertyName();
            // Only focus-owner changes matter here. Both property names can fire for one change;
            // the focused flag keeps that to a single activation or deactivation.
            if (propertyName.equals("focusOwner") || propertyName.equals("permanentFocusOwner")) {
                boolean isFocusOwnerNow = isBrowserFocusOwner();

                if (!isFocused() && isFocusOwnerNow) {
                    activateObject();
                } else if (isFocused() && !isFocusOwnerNow) {
                    deactivateLater();
                }
                // The flag is updated only after the checks above, so they compare against the
                // previous state.
                setFocused(isFocusOwnerNow);
            }
        }
    }

    private class BrowserNewWindowHandler implements NewWindowEventHandler {
        /**
         * Opens each new window in its own visible frame. The returned action tells the caller to
         * use the child browser in place of its own.
         */
        public NewWindowAction newWindow() {
            final JFrame frame = new JFrame("Child Browser Window");
            // Reusing the parent's message loop makes the child a child control (see init).
            final Browser browser = new Browser(Browser.this.getOleMessageLoop());
            browser.setEventHandler(new DefaultWebBrowserEventsHandler() {
                // Once the window has closed, the frame is disposed and its browser closed.
                public boolean windowClosing(boolean isChild) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            frame.dispose();
                            browser.close();
                        }
                    });
                    return true;
                }

                public Dimension clientAreaSizeRequested(final Dimension d) {
                    // The resize and pack are posted to the Swing event thread instead of running
                    // inside the browser callback.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            browser.setPreferredSize(d);
                            frame.pack();
                            frame.setLocationRelativeTo(null);
                        }
                    });
                    return null;
                }
            });
            frame.getContentPane().add(browser);

            NewWindowEventHandler.NewWindowAction action =
                    new NewWindowEventHandler.NewWindowAction(NewWindowAction.ACTION_REPLACE_BROWSER);
            action.setBrowser(browser);

            // The frame is shown before the action is returned, so the child component already
            // exists when the caller takes it over.
            frame.setVisible(true);

            return action;
        }
    }
}

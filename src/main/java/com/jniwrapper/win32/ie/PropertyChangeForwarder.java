/*
 * Reacts to browser property changes. Scrollbar and 3-D border changes only refresh, and
 * context-menu and new-window changes do nothing. Any other property first notifies the control of
 * an ambient property change on the OLE loop thread, waiting for it to finish, and then refreshes.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.ole.impl.IOleControlImpl;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeForwarder implements PropertyChangeListener {
    private final BrowserControl browserControl;

    PropertyChangeForwarder(BrowserControl browserControl) {
        this.browserControl = browserControl;
    }

    public void propertyChange(PropertyChangeEvent e) {
        String propertyName = e.getPropertyName();

        boolean refresh = false;
        // For example, PROPERTY_SHOW_SCROLLBARS takes the else branch and only refreshes, while
        // PROPERTY_ALLOW_NEW_WINDOW passes the outer test, fails the inner one and leaves refresh
        // false.
        if (!propertyName.equals(WebBrowser.Properties.PROPERTY_SHOW_SCROLLBARS) &&
                !propertyName.equals(WebBrowser.Properties.PROPERTY_SHOW_3DBORDER)) {
            if (!propertyName.equals(WebBrowser.Properties.PROPERTY_ALLOW_CONTEXT_MENU) &&
                    !propertyName.equals(WebBrowser.Properties.PROPERTY_ALLOW_NEW_WINDOW)) {
                // Skipped when oleObject is null, as it is after close, but refresh still runs.
                if (browserControl.oleObject != null && !browserControl.getControlSite().isNull()) {
                    try {
                        browserControl.getOleMessageLoop().doInvokeAndWait(new Runnable() {
                            public void run() {
                                IOleControlImpl oleControl = new IOleControlImpl(browserControl.oleObject);
                                oleControl.setAutoDelete(false);
                                // Passes the ambient dispid named
                                // BrowserControlSite.DISPID_AMBIENT_DLCONTROL, whatever the
                                // changed property was.
                                oleControl.onAmbientPropertyChange(new DispID(BrowserControlSite.DISPID_AMBIENT_DLCONTROL));
                                oleControl.release();
                            }
                        });
                    } catch (Exception ex) {
                        // Failures are logged, and the refresh below still happens.
                        BrowserControl.getLogger().error("", ex);
                    }
                }

                refresh = true;
            }
        } else {
            refresh = true;
        }
        if (refresh) {
            browserControl.refresh();
        }
    }
}

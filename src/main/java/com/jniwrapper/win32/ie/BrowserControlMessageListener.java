/*
 * Passes keyboard messages from a message loop to the site's in-place active object so it can
 * handle accelerator keys, but only while listening is switched on through setListen. A key
 * filter, when set, can hold chosen key-down messages back from the active object.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.MessageLoopListener;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.ole.IOleInPlaceActiveObject;

public class BrowserControlMessageListener implements MessageLoopListener {

    private boolean listening = false;

    private KeyFilter keyFilter;

    private BrowserControlSite site;

    public BrowserControlMessageListener(BrowserControlSite site) {
        this.site = site;
    }

    public boolean onMessage(final Msg msg) {
        // Listening is off by default, so no message is consumed until setListen(true) is called.
        if (!listening) {
            return false;
        }
        int messageCode = (int) msg.getMessage().getValue();
        // keyboard messages (WM_KEYFIRST..WM_KEYLAST)
        boolean keyMessage = messageCode >= 256 && messageCode <= 264;
        IOleInPlaceActiveObject activeObject = site.getActiveObject();
        if (keyMessage && activeObject != null && !activeObject.isNull() && !isFilteredKey(msg)) {
            // Reports the message as handled only when translateAccelerator returns zero.
            return activeObject.translateAccelerator(msg).getValue() == 0;
        } else {
            return false;
        }
    }

    public KeyFilter getKeyFilter() {
        return keyFilter;
    }

    public void setKeyFilter(KeyFilter keyFilter) {
        this.keyFilter = keyFilter;
    }

    public boolean isListen() {
        return listening;
    }

    public void setListen(boolean listen) {
        this.listening = listen;
    }

    private boolean isFilteredKey(Msg msg) {
        if (keyFilter != null) {
            long msgNum = msg.getMessage().getValue();
            // WM_KEYDOWN or WM_SYSKEYDOWN
            if (msgNum == 256 || msgNum == 260) {
                KeyFilter.KeyEvent e = new KeyFilter.KeyEvent((int) msg.getWParam().getValue());
                return keyFilter.isFilter(e);
            }
        }
        return false;
    }
}

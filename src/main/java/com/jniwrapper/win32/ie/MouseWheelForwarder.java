/*
 * Handles wheel events on the activation canvas's parent: each event is consumed, and a task
 * queued on the OLE loop thread gives focus to the browser's server window.
 */
package com.jniwrapper.win32.ie;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MouseWheelForwarder implements MouseWheelListener {
    private final BrowserControl browserControl;
    private final BrowserControl.ActivationArea activationArea;

    MouseWheelForwarder(BrowserControl.ActivationArea activationArea, BrowserControl browserControl) {
        this.activationArea = activationArea;
        this.browserControl = browserControl;
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        // Marked consumed on the event thread; the focus change itself is queued without waiting.
        e.consume();
        browserControl.getOleMessageLoop().doInvokeLater(
                new Runnable() {
                    public void run() {
                        activationArea.getExplorerWindow().setFocus();
                    }
                }
        );
    }
}

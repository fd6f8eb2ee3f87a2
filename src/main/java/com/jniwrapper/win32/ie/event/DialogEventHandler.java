package com.jniwrapper.win32.ie.event;

import com.jniwrapper.win32.ui.Wnd;

import java.util.EventListener;

/**
 * Handler for WebBrowserEvent when browser wants to display MessageBox. It allows to display
 * this MessageBox in the same thread as a calling WebBrowser.
 */
public interface DialogEventHandler extends EventListener {

    /**
    * This method called then WebBrowser want to display MessageBox. You should
    * return  MessageBox-similar code of answer (e.g. MessageBox.ID_OK or
    * MessageBox.ID_CANCEL)
    */
    public int showDialog(Wnd parent, String text, String caption, int flags);
}

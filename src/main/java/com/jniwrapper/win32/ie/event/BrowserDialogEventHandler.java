package com.jniwrapper.win32.ie.event;

import com.jniwrapper.win32.ui.MessageBox;
import com.jniwrapper.win32.ui.Wnd;

/**
 * Implementation of the {@link DialogEventHandler} for MessageBox.
 */
public class BrowserDialogEventHandler implements DialogEventHandler{

    /**
    * This method called then WebBrowser want to display MessageBox. You should
    * return  MessageBox-similar code of answer (e.g. MessageBox.ID_OK or
    * MessageBox.ID_CANCEL)
    */
    public int showDialog(Wnd parent, String message, String title, int buttons) {
        // A modal box owned by the browser window; the button the user presses is returned as the
        // answer.
        return MessageBox.show(parent, message, title, buttons);
    }

}

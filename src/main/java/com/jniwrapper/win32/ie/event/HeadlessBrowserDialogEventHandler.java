package com.jniwrapper.win32.ie.event;

import com.jniwrapper.win32.ui.Wnd;

/**
 * Implementation of the {@link DialogEventHandler} for a headless web browser.
 * This handler ignores any messages and allows the browser to continue working.
 */
public class HeadlessBrowserDialogEventHandler implements DialogEventHandler {

    /**
     * Returns IDOK for any message.
     * @param parent not used
     * @param text not used
     * @param caption not used
     * @param flags not used
     * @return 1 (IDOK)
     */
    public int showDialog(Wnd parent, String text, String caption, int flags) {
        // Nothing is shown, so no dialog ever waits for a user.
        return 1;
    }
}

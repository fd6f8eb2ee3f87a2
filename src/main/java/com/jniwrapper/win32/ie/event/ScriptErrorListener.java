package com.jniwrapper.win32.ie.event;

import java.util.EventListener;

/**
 * Listener for script errors of the page displayed by the {@link com.jniwrapper.win32.ie.WebBrowser}.
 */
public interface ScriptErrorListener extends EventListener {

    /**
     * Fired when a script of the page fails.
     * @param event message, URL and line of the error
     */
    void errorOccured(ScriptErrorEvent event);
}

package com.jniwrapper.win32.ie.event;

import com.jniwrapper.win32.ie.WebBrowser;

import java.util.EventObject;

/**
 * Event object that contains information about occurred script error.
 */
public class ScriptErrorEvent extends EventObject {
    private String message;
    private String url;
    private int line;

    /**
     * The parameter order (line, url, message) differs from the field order.
     */
    public ScriptErrorEvent(WebBrowser browser, int line, String url, String message) {
        // The browser becomes the event source. EventObject rejects a null source with
        // IllegalArgumentException.
        super(browser);
        this.message = message;
        this.line = line;
        this.url = url;
    }

    /**
     * Returns message of occurred script error.
     * @return a message;
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns URL of the document which generated script error.
     * @return URL of the document;
     */
    public String getUrl() {
        return url;
    }

    /**
     * Returns line number of occurred script error.
     * @return line number.
     */
    public int getLine() {
        return line;
    }

}

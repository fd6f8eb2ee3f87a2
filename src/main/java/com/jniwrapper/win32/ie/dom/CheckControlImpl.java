/*
 * Maps a checked state to the element's "checked" attribute, written as the string "true" or
 * "false".
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.ie.WebBrowser;

class CheckControlImpl extends DomElement implements CheckControl {
    public CheckControlImpl(IDispatch nativeDomNode, WebBrowser browser) {
        super(nativeDomNode, browser);
    }

    public void setValue(boolean value) {
        setAttribute("checked", value ? "true" : "false");
    }

    public boolean getValue() {
        // Any value other than exactly "true", including null, reads as unchecked.
        return "true".equals(getAttribute("checked"));
    }
}

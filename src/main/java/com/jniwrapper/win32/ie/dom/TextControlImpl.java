/*
 * Exposes a text control's content as its "value" attribute, which setValue writes and getValue
 * reads back through the inherited attribute accessors.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.ie.WebBrowser;

class TextControlImpl extends DomElement implements TextControl {
    public TextControlImpl(IDispatch nativeDomNode, WebBrowser browser) {
        super(nativeDomNode, browser);
    }

    public void setValue(String value) {
        setAttribute("value", value);
    }

    public String getValue() {
        return getAttribute("value");
    }
}

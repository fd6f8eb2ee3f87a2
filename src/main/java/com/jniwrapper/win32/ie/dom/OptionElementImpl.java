/*
 * Selects an option: it marks the option selected, copies its value to the parent element and
 * fires onchange on the parent. Nothing happens when the option has no value attribute or no
 * parent.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.ie.WebBrowser;

class OptionElementImpl extends DomElement implements OptionElement {
    public OptionElementImpl(IDispatch nativeDomNode, WebBrowser browser) {
        super(nativeDomNode, browser);
    }

    public void select() {
        String value = getAttribute("value");
        if (value != null) {
            HTMLElement parent = (HTMLElement) getParentNode();
            if (parent != null) {
                setAttribute("selected", "true");
                parent.setAttribute("value", value);
                parent.fireEvent("onchange");
            }
        }
    }
}

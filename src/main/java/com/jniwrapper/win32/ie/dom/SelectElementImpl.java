/*
 * Lists the option elements under a select element as a java.util.List, built from
 * getElementsByTagName("option").
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.ie.WebBrowser;

import java.util.List;

class SelectElementImpl extends DomElement implements SelectElement {
    public SelectElementImpl(IDispatch nativeDomNode, WebBrowser browser) {
        super(nativeDomNode, browser);
    }

    public List getOptions() {
        return DomListUtils.toList(getElementsByTagName("option"));
    }
}

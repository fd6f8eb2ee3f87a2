/*
 * Adds form data to the element wrapper. The native IHTMLFormElement view is resolved lazily in
 * the same way as the element views and serves the method and action reads, each of which returns
 * "" when the native string is null. getControls gathers form controls by tag name through the
 * inherited descendant search.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.mshtml.IHTMLFormElement;
import com.jniwrapper.win32.mshtml.impl.IHTMLFormElementImpl;

import java.util.ArrayList;
import java.util.List;

class DomForm extends DomElement implements HTMLForm {

    private IHTMLFormElement formElement;

    public DomForm(IDispatch peer, WebBrowser browser) {
        super(peer, browser);
    }

    private IHTMLFormElement resolveForm() {
        if (formElement == null) {
            if (dispatch instanceof IHTMLFormElement) {
                formElement = (IHTMLFormElement) dispatch;
                formElement.addRef();
            } else {
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        formElement = new IHTMLFormElementImpl(dispatch);
                    }
                });
            }
            nativeResources.addResource(formElement);
        }
        return formElement;
    }

    /**
     * Controls are grouped by tag, not in document order: all inputs come first, then selects,
     * textareas and buttons. Each group comes from a descendant search, so controls nested inside
     * other elements are included.
     */
    public List getControls() {
        List inputs = DomListUtils.toList(getElementsByTagName("input"));
        List selects = DomListUtils.toList(getElementsByTagName("select"));
        List textareas = DomListUtils.toList(getElementsByTagName("textarea"));
        List buttons = DomListUtils.toList(getElementsByTagName("button"));

        List result = new ArrayList();
        result.addAll(inputs);
        result.addAll(selects);
        result.addAll(textareas);
        result.addAll(buttons);

        return result;
    }

    public String getMethod() {
        BStr methodStr = resolveForm().getMethod();
        return methodStr != null ? methodStr.getValue() : "";
    }

    public String getAction() {
        BStr actionStr = resolveForm().getAction();
        return actionStr != null ? actionStr.getValue() : "";
    }

}

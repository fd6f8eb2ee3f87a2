/*
 * Declares a COM document interface whose one method creates a comment node holding the given
 * text, and the new node is not yet part of the tree.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLDocument5 COM interface. */
public interface IHTMLDocument5 extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F80C-98B5-11CF-BB82-00AA00BDCE0B}";

    public IHTMLDOMNode createComment(BStr bstrdata) throws ComException;
}

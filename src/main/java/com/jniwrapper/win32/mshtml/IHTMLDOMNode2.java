/*
 * Declares a second COM node interface whose one method returns the document that owns the node,
 * as a plain dispatch pointer.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLDOMNode2 COM interface. */
public interface IHTMLDOMNode2 extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F80B-98B5-11CF-BB82-00AA00BDCE0B}";

    public IDispatch getOwnerDocument() throws ComException;
}

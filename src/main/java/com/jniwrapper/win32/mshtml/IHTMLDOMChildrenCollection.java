/*
 * Declares the COM view of a node's children, where invokeGetLength gives the count and item
 * fetches one child by zero-based index as a dispatch pointer.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLDOMChildrenCollection COM interface. */
public interface IHTMLDOMChildrenCollection extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F5AB-98B5-11CF-BB82-00AA00BDCE0B}";

    public Int32 invokeGetLength() throws ComException;
    public IDispatch item(Int32 index) throws ComException;
}

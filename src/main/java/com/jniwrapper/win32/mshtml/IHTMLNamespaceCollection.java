/*
 * Declares a COM collection of namespace objects: invokeGetLength reports the count, and item
 * fetches one entry by a Variant index, returning it as a plain IDispatch rather than a typed
 * namespace wrapper.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLNamespaceCollection COM interface. */
public interface IHTMLNamespaceCollection extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F6B8-98B5-11CF-BB82-00AA00BDCE0B}";

    public Int32 invokeGetLength() throws ComException;
    public IDispatch item(Variant index) throws ComException;
}

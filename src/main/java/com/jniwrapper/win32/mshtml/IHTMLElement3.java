/*
 * Declares a COM element interface whose one method fires a named event on the element, optionally
 * with a prepared event object passed in the Variant.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLElement3 COM interface. */
public interface IHTMLElement3 extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F673-98B5-11CF-BB82-00AA00BDCE0B}";

    public VariantBool fireEvent(BStr bstrEventName, Variant pvarEventObject) throws ComException;
}

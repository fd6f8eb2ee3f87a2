/*
 * Declares the COM style interface through a generic attribute pair: setAttribute writes a Variant
 * under a BStr name and getAttribute reads one back, each taking an Int32 flags argument.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLStyle COM interface. */
public interface IHTMLStyle extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F25E-98B5-11CF-BB82-00AA00BDCE0B}";

    public void setAttribute(BStr name, Variant value, Int32 flags) throws ComException;
    public Variant getAttribute(BStr name, Int32 flags) throws ComException;
}

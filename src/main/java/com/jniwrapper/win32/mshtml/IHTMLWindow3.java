/*
 * Declares a COM window interface for event hookup: attachEvent registers an IDispatch handler
 * under a BStr event name and returns a VariantBool, and detachEvent takes the same pair of
 * arguments.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLWindow3 COM interface. */
public interface IHTMLWindow3 extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F4AE-98B5-11CF-BB82-00AA00BDCE0B}";

    public VariantBool attachEvent(BStr event, IDispatch pDisp) throws ComException;
    public void detachEvent(BStr event, IDispatch pDisp) throws ComException;
}

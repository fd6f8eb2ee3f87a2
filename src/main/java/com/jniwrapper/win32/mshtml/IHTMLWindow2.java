/*
 * Declares a COM window interface with one call, execScript, which takes a BStr of script code and
 * a BStr language name and returns the result as a Variant.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLWindow2 COM interface. */
public interface IHTMLWindow2 extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{332C4427-26CB-11D0-B483-00C04FD90119}";

    public Variant execScript(BStr code, BStr language) throws ComException;
}

/*
 * Declares the COM form interface for reading the form's action URL and its submission method,
 * such as "get" or "post".
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLFormElement COM interface. */
public interface IHTMLFormElement extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F1F7-98B5-11CF-BB82-00AA00BDCE0B}";

    public BStr getAction() throws ComException;
    public BStr getMethod() throws ComException;
}

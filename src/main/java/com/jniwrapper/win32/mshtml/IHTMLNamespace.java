/*
 * Declares the COM interface of a namespace object with two getters, name and URN, each returning
 * a BStr and throwing ComException when the call fails.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLNamespace COM interface. */
public interface IHTMLNamespace extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F6BB-98B5-11CF-BB82-00AA00BDCE0B}";

    public BStr getName() throws ComException;
    public BStr getUrn() throws ComException;
}

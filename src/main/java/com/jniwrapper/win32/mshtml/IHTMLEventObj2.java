/*
 * Declares setters for an event object's modifier keys and client coordinates, matching getters
 * that IHTMLEventObj declares.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLEventObj2 COM interface. */
public interface IHTMLEventObj2 extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F48B-98B5-11CF-BB82-00AA00BDCE0B}";

    public void setAltKey(VariantBool v) throws ComException;
    /**
     * Client coordinates are pixels counted from the top-left corner of the window's client area.
     */
    public void setClientX(Int32 v) throws ComException;
    public void setClientY(Int32 v) throws ComException;
    public void setCtrlKey(VariantBool v) throws ComException;
    public void setShiftKey(VariantBool v) throws ComException;
}

/*
 * Declares the COM interface of a frames collection, whose only member reads the number of frames
 * as an Int32 and can throw ComException.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLFramesCollection2 COM interface. */
public interface IHTMLFramesCollection2 extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{332C4426-26CB-11D0-B483-00C04FD90119}";

    public Int32 invokeGetLength() throws ComException;
}

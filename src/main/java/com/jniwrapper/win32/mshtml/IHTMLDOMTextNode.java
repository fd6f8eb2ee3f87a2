/*
 * Declares the COM interface for reading, replacing and splitting the text of a text node.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLDOMTextNode COM interface. */
public interface IHTMLDOMTextNode extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F4B1-98B5-11CF-BB82-00AA00BDCE0B}";

    public BStr getData() throws ComException;
    public void setData(BStr v) throws ComException;
    /**
     * Returns a new node holding the text from offset onward, while this node keeps the text
     * before it.
     */
    public IHTMLDOMNode splitText(Int32 offset) throws ComException;
}

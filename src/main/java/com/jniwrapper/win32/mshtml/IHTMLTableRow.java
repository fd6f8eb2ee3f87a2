/*
 * Declares the COM table-row interface, the row-level counterpart of the table's row methods:
 * cells come back as an element collection, and insertCell and deleteCell work by Int32 index.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLTableRow COM interface. */
public interface IHTMLTableRow extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F23C-98B5-11CF-BB82-00AA00BDCE0B}";

    public void deleteCell(Int32 index) throws ComException;
    public IHTMLElementCollection getCells() throws ComException;
    public IDispatch insertCell(Int32 index) throws ComException;
}

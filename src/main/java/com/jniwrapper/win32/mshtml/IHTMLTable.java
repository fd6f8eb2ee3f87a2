/*
 * Declares the COM table interface. Rows are read as an element collection, added with insertRow
 * and removed with deleteRow, both by Int32 index, and insertRow returns the new row as a plain
 * IDispatch. Cell padding and cell spacing are Variant get and set pairs.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLTable COM interface. */
public interface IHTMLTable extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F21E-98B5-11CF-BB82-00AA00BDCE0B}";

    public void deleteRow(Int32 index) throws ComException;
    public Variant getCellPadding() throws ComException;
    public Variant getCellSpacing() throws ComException;
    public IHTMLElementCollection getRows() throws ComException;
    public IDispatch insertRow(Int32 index) throws ComException;
    public void setCellPadding(Variant v) throws ComException;
    public void setCellSpacing(Variant v) throws ComException;
}

/*
 * Works on an HTML table COM object from Java: reading and setting cell padding and spacing,
 * listing rows, and inserting or deleting a row by index. Getters and insertRow return a fresh
 * holder that the call fills through a Pointer; setters and deleteRow pass their argument
 * directly. getRows returns an IHTMLElementCollectionImpl, whose invokeGetLength and item then
 * reach the rows.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLElementCollection;
import com.jniwrapper.win32.mshtml.IHTMLTable;

/** Wrapper calling the IHTMLTable slots of a COM object. */
public class IHTMLTableImpl extends IDispatchImpl implements IHTMLTable
{
    public static final String INTERFACE_IDENTIFIER = IHTMLTable.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLTableImpl()
    {
    }

    protected IHTMLTableImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLTableImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public void deleteRow(Int32 index) throws ComException
    {
        // The Int32 index is sent to slot 52 unchecked; this wrapper does no bounds test.
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[]{index});
    }

    public Variant getCellPadding() throws ComException
    {
        Variant value = new Variant();
        // cellPadding and cellSpacing are read and written as Variants and passed along without
        // conversion; their getter and setter slots pair up as 18 with 17 and 16 with 15.
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Variant getCellSpacing() throws ComException
    {
        Variant value = new Variant();
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLElementCollection getRows() throws ComException
    {
        IHTMLElementCollectionImpl value = new IHTMLElementCollectionImpl();
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IDispatch insertRow(Int32 index) throws ComException
    {
        IDispatchImpl value = new IDispatchImpl();
        // The new row comes back as a generic IDispatchImpl rather than an IHTMLTableRowImpl, so
        // the row methods of that class are not available on it directly.
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[]{index, new Pointer(value)});
        return value;
    }

    public void setCellPadding(Variant v) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{v});
    }

    public void setCellSpacing(Variant v) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{v});
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLTableImpl(this);
    }
}

/*
 * Lists, inserts and deletes the cells of a table row COM object. getCells returns an
 * IHTMLElementCollectionImpl filled through a Pointer, insertCell returns the new cell as a
 * generic IDispatchImpl, and deleteCell only passes its index.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLElementCollection;
import com.jniwrapper.win32.mshtml.IHTMLTableRow;

/** Wrapper calling the IHTMLTableRow slots of a COM object. */
public class IHTMLTableRowImpl extends IDispatchImpl implements IHTMLTableRow
{
    public static final String INTERFACE_IDENTIFIER = IHTMLTableRow.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLTableRowImpl()
    {
    }

    protected IHTMLTableRowImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLTableRowImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public void deleteCell(Int32 index) throws ComException
    {
        // deleteCell, getCells and insertCell use slots 23, 21 and 22; the index is sent without
        // any range check in Java.
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{index});
    }

    public IHTMLElementCollection getCells() throws ComException
    {
        IHTMLElementCollectionImpl value = new IHTMLElementCollectionImpl();
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IDispatch insertCell(Int32 index) throws ComException
    {
        IDispatchImpl value = new IDispatchImpl();
        // The index comes first and the out Pointer last, the same order as in
        // IHTMLTableImpl.insertRow.
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{index, new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLTableRowImpl(this);
    }
}

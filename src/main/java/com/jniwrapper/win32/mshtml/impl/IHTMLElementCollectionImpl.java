/*
 * Wraps an IHTMLElementCollection COM object so Java can read its length and fetch members. Each
 * method allocates an empty result holder, passes a Pointer to it as the last argument to a
 * numbered vtable slot, and returns that holder once the call has filled it.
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

/** Wrapper calling the IHTMLElementCollection slots of a COM object. */
public class IHTMLElementCollectionImpl extends IDispatchImpl implements IHTMLElementCollection
{
    public static final String INTERFACE_IDENTIFIER = IHTMLElementCollection.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates a wrapper with nothing attached yet; IHTMLTableImpl.getRows and
     * IHTMLTableRowImpl.getCells use this form as the target that their calls fill.
     */
    public IHTMLElementCollectionImpl()
    {
    }

    protected IHTMLElementCollectionImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLElementCollectionImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public Int32 invokeGetLength() throws ComException
    {
        Int32 value = new Int32();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IDispatch item(Variant name, Variant index) throws ComException
    {
        IDispatchImpl value = new IDispatchImpl();
        // name and index are both passed through unchanged; the member comes back as a plain
        // IDispatchImpl rather than a typed element wrapper, so any more specific interface has to
        // be obtained from it separately.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{name, index, new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLElementCollectionImpl(this);
    }
}

/*
 * Reads the size of an IHTMLNamespaceCollection COM object and fetches entries by index. Both
 * methods allocate an empty holder, pass a Pointer to it as the last argument to a vtable slot,
 * and return that holder after the call fills it.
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
import com.jniwrapper.win32.mshtml.IHTMLNamespaceCollection;

/** Wrapper calling the IHTMLNamespaceCollection slots of a COM object. */
public class IHTMLNamespaceCollectionImpl extends IDispatchImpl implements IHTMLNamespaceCollection
{
    public static final String INTERFACE_IDENTIFIER = IHTMLNamespaceCollection.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLNamespaceCollectionImpl()
    {
    }

    protected IHTMLNamespaceCollectionImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLNamespaceCollectionImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public Int32 invokeGetLength() throws ComException
    {
        Int32 value = new Int32();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IDispatch item(Variant index) throws ComException
    {
        IDispatchImpl value = new IDispatchImpl();
        // Unlike IHTMLElementCollectionImpl.item, only one Variant key is sent; the entry comes
        // back as a generic IDispatchImpl, so reading it as an IHTMLNamespace is left to the
        // caller.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{index, new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLNamespaceCollectionImpl(this);
    }
}

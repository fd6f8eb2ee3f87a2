/*
 * Forwards IHTMLDOMChildrenCollection calls to a COM object through numbered method slots. Each
 * call builds an empty result object, passes it wrapped in a Pointer as the last argument for the
 * native side to fill, and then returns it. Failures surface as ComException. The host
 * constructors bind a wrapper to its COM object.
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
import com.jniwrapper.win32.mshtml.IHTMLDOMChildrenCollection;

/** Wrapper calling the IHTMLDOMChildrenCollection slots of a COM object. */
public class IHTMLDOMChildrenCollectionImpl extends IDispatchImpl implements IHTMLDOMChildrenCollection
{
    public static final String INTERFACE_IDENTIFIER = IHTMLDOMChildrenCollection.INTERFACE_IDENTIFIER;
    /**
     * Parsed once at class load from the interface's identifier string, and returned by getIID.
     */
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLDOMChildrenCollectionImpl()
    {
    }

    protected IHTMLDOMChildrenCollectionImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLDOMChildrenCollectionImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public Int32 invokeGetLength() throws ComException
    {
        Int32 value = new Int32();
        // Slot 7 fills value with the child count; the slot number must match the interface's
        // method order, or a different native method runs.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IDispatch item(Int32 index) throws ComException
    {
        IDispatchImpl value = new IDispatchImpl();
        // index is passed by value ahead of the out-pointer; the child comes back as an untyped
        // IDispatchImpl.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{index, new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLDOMChildrenCollectionImpl(this);
    }
}

/*
 * Forwards IHTMLDocument4 calls to a COM document to create and fire events and to read
 * namespaces. createEventObject returns an event object wrapped as IHTMLEventObjImpl. fireEvent
 * takes a BStr event name and a Variant event object and returns a VariantBool. Each result is
 * filled through a Pointer out-parameter, and failures throw ComException.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLDocument4;
import com.jniwrapper.win32.mshtml.IHTMLEventObj;

/** Wrapper calling the IHTMLDocument4 slots of a COM object. */
public class IHTMLDocument4Impl extends IDispatchImpl implements IHTMLDocument4
{
    public static final String INTERFACE_IDENTIFIER = IHTMLDocument4.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLDocument4Impl()
    {
    }

    protected IHTMLDocument4Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLDocument4Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IHTMLEventObj createEventObject(Variant pvarEventObject) throws ComException
    {
        IHTMLEventObjImpl value = new IHTMLEventObjImpl();
        // The Variant argument is passed as it is, ahead of the out-pointer that receives the new
        // event object.
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{pvarEventObject, new Pointer(value)});
        return value;
    }

    public VariantBool fireEvent(BStr bstrEventName, Variant pvarEventObject) throws ComException
    {
        VariantBool value = new VariantBool();
        // A null event name becomes PTR_NULL; the Variant follows unwrapped, and the out-pointer
        // for the VariantBool comes last.
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{bstrEventName == null ? PTR_NULL : new Const(bstrEventName), pvarEventObject, new Pointer(value)});
        return value;
    }

    public IDispatch getNamespaces() throws ComException
    {
        IDispatchImpl value = new IDispatchImpl();
        // Namespaces come back as an untyped IDispatchImpl, not as a namespace-collection wrapper.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLDocument4Impl(this);
    }
}

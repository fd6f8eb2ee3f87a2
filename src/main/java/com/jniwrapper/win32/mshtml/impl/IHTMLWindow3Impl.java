/*
 * Attaches and detaches a handler object on a window COM object by event name. attachEvent returns
 * a VariantBool filled through a Pointer, while detachEvent returns nothing; both send the name
 * first and the handler second.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLWindow3;

/** Wrapper calling the IHTMLWindow3 slots of a COM object. */
public class IHTMLWindow3Impl extends IDispatchImpl implements IHTMLWindow3
{
    public static final String INTERFACE_IDENTIFIER = IHTMLWindow3.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLWindow3Impl()
    {
    }

    protected IHTMLWindow3Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLWindow3Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public VariantBool attachEvent(BStr event, IDispatch pDisp) throws ComException
    {
        VariantBool value = new VariantBool();
        // pDisp is cast to Parameter, so the IDispatch passed in must also be a Parameter, as
        // IDispatchImpl is, or a ClassCastException is thrown before any native call.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{event == null ? PTR_NULL : new Const(event), (Parameter) pDisp, new Pointer(value)});
        return value;
    }

    public void detachEvent(BStr event, IDispatch pDisp) throws ComException
    {
        // A null event becomes PTR_NULL here, just as in attachEvent.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{event == null ? PTR_NULL : new Const(event), (Parameter) pDisp});
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLWindow3Impl(this);
    }
}

/*
 * Exposes the fireEvent operation of an IHTMLElement3 COM object to Java by calling one numbered
 * slot of its virtual method table through the inherited IDispatchImpl call machinery; getIID and
 * clone let the base classes identify and duplicate the wrapper.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLElement3;

/** Wrapper calling the IHTMLElement3 slots of a COM object. */
public class IHTMLElement3Impl extends IDispatchImpl implements IHTMLElement3
{
    public static final String INTERFACE_IDENTIFIER = IHTMLElement3.INTERFACE_IDENTIFIER;
    /**
     * Built once from the identifier string when the class loads, shared by every instance, and
     * handed back unchanged by getIID.
     */
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLElement3Impl()
    {
    }

    protected IHTMLElement3Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLElement3Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public VariantBool fireEvent(BStr bstrEventName, Variant pvarEventObject) throws ComException
    {
        VariantBool value = new VariantBool();
        // A null bstrEventName is sent as PTR_NULL rather than as a Const wrapper; pvarEventObject
        // goes through as given, and the final Pointer is the out slot the call fills.
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{bstrEventName == null ? PTR_NULL : new Const(bstrEventName), pvarEventObject, new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLElement3Impl(this);
    }
}

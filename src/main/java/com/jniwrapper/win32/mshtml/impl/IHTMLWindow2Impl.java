/*
 * Runs script text in a window COM object through execScript and returns whatever the call writes
 * into a Variant.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLWindow2;

/** Wrapper calling the IHTMLWindow2 slots of a COM object. */
public class IHTMLWindow2Impl extends IDispatchImpl implements IHTMLWindow2
{
    public static final String INTERFACE_IDENTIFIER = IHTMLWindow2.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLWindow2Impl()
    {
    }

    protected IHTMLWindow2Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLWindow2Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public Variant execScript(BStr code, BStr language) throws ComException
    {
        Variant value = new Variant();
        // code and language are null-checked separately, so one can go as PTR_NULL while the other
        // is wrapped in Const; the Variant result is filled through the final Pointer.
        invokeStandardVirtualMethod(68, (byte)2, new Parameter[]{code == null ? PTR_NULL : new Const(code), language == null ? PTR_NULL : new Const(language), new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLWindow2Impl(this);
    }
}

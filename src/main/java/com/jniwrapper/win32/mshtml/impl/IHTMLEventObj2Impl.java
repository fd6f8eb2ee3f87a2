/*
 * Lets Java write the alt, ctrl and shift flags and the client coordinates of an IHTMLEventObj2
 * event object. Each setter passes its single argument unchanged to one vtable slot and returns
 * nothing.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLEventObj2;

/** Wrapper calling the IHTMLEventObj2 slots of a COM object. */
public class IHTMLEventObj2Impl extends IDispatchImpl implements IHTMLEventObj2
{
    public static final String INTERFACE_IDENTIFIER = IHTMLEventObj2.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLEventObj2Impl()
    {
    }

    protected IHTMLEventObj2Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLEventObj2Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public void setAltKey(VariantBool v) throws ComException
    {
        // Setters pass the value itself rather than a Pointer because nothing comes back; slots
        // 26, 28 and 30 carry the alt, ctrl and shift flags.
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{v});
    }

    public void setClientX(Int32 v) throws ComException
    {
        // clientX and clientY use slots 48 and 50, and the Int32 goes through with no range check
        // in Java.
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[]{v});
    }

    public void setClientY(Int32 v) throws ComException
    {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[]{v});
    }

    public void setCtrlKey(VariantBool v) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{v});
    }

    public void setShiftKey(VariantBool v) throws ComException
    {
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{v});
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLEventObj2Impl(this);
    }
}

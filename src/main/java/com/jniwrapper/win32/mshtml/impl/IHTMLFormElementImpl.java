/*
 * Reads the action and method strings of an HTML form COM object; each getter fills a new BStr
 * holder through a Pointer passed to one vtable slot and returns it.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLFormElement;

/** Wrapper calling the IHTMLFormElement slots of a COM object. */
public class IHTMLFormElementImpl extends IDispatchImpl implements IHTMLFormElement
{
    public static final String INTERFACE_IDENTIFIER = IHTMLFormElement.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLFormElementImpl()
    {
    }

    protected IHTMLFormElementImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLFormElementImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public BStr getAction() throws ComException
    {
        BStr value = new BStr();
        // Slot 8 yields action and slot 14 yields method; each call creates its own BStr, so
        // repeated calls never share a holder.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public BStr getMethod() throws ComException
    {
        BStr value = new BStr();
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        // Goes through the protected constructor with this wrapper as host, so the copy is again
        // an IHTMLFormElementImpl.
        return new IHTMLFormElementImpl(this);
    }
}

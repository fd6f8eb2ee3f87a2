/*
 * Reads the name and urn strings of an IHTMLNamespace COM object, each by passing a Pointer to a
 * new BStr holder into one vtable slot and returning that holder.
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
import com.jniwrapper.win32.mshtml.IHTMLNamespace;

/** Wrapper calling the IHTMLNamespace slots of a COM object. */
public class IHTMLNamespaceImpl extends IDispatchImpl implements IHTMLNamespace
{
    public static final String INTERFACE_IDENTIFIER = IHTMLNamespace.INTERFACE_IDENTIFIER;
    /**
     * Shared by all instances and returned by getIID.
     */
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLNamespaceImpl()
    {
    }

    protected IHTMLNamespaceImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLNamespaceImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public BStr getName() throws ComException
    {
        BStr value = new BStr();
        // Slots 7 and 8 are adjacent, name first and then urn; both values are read-only here,
        // with no setter.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public BStr getUrn() throws ComException
    {
        BStr value = new BStr();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        // Passes this wrapper as host to the protected IUnknownImpl constructor.
        return new IHTMLNamespaceImpl(this);
    }
}

/*
 * Forwards the single IHTMLDOMNode2 call, which reads a node's owner document, to a COM object
 * through a numbered method slot. As in the other wrappers, an empty result goes inside a Pointer
 * for the native call to fill, and failures are reported as ComException. getIID gives the
 * interface identity, and clone builds a new wrapper from this one.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLDOMNode2;

/** Wrapper calling the IHTMLDOMNode2 slots of a COM object. */
public class IHTMLDOMNode2Impl extends IDispatchImpl implements IHTMLDOMNode2
{
    public static final String INTERFACE_IDENTIFIER = IHTMLDOMNode2.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLDOMNode2Impl()
    {
    }

    protected IHTMLDOMNode2Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLDOMNode2Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IDispatch getOwnerDocument() throws ComException
    {
        IDispatchImpl value = new IDispatchImpl();
        // The owner document comes back as an untyped IDispatchImpl, not as a document wrapper.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLDOMNode2Impl(this);
    }
}

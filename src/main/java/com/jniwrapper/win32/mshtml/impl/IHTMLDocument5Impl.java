/*
 * Forwards the single IHTMLDocument5 call, which creates a comment node, to a COM document through
 * a numbered slot. The node is returned in a new IHTMLDOMNodeImpl filled through a Pointer
 * out-parameter.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLDOMNode;
import com.jniwrapper.win32.mshtml.IHTMLDocument5;

/** Wrapper calling the IHTMLDocument5 slots of a COM object. */
public class IHTMLDocument5Impl extends IDispatchImpl implements IHTMLDocument5
{
    public static final String INTERFACE_IDENTIFIER = IHTMLDocument5.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLDocument5Impl()
    {
    }

    protected IHTMLDocument5Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLDocument5Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IHTMLDOMNode createComment(BStr bstrdata) throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        // A null text is sent as PTR_NULL, and any other BStr is wrapped in Const. The comment
        // node is typed as a general DOM node, so the node wrapper's appendChild or insertBefore
        // accepts it.
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{bstrdata == null ? PTR_NULL : new Const(bstrdata), new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        // Copies by passing this wrapper to a host constructor.
        return new IHTMLDocument5Impl(this);
    }
}

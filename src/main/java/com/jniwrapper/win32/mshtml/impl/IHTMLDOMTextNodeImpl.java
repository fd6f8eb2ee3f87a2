/*
 * Forwards IHTMLDOMTextNode calls to a COM text node: it reads and writes the node's text as a
 * BStr and splits the node at an offset. Results return through Pointer out-parameters that the
 * native call fills. A split yields the new node as an IHTMLDOMNodeImpl, so further tree work goes
 * through that wrapper.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLDOMNode;
import com.jniwrapper.win32.mshtml.IHTMLDOMTextNode;

/** Wrapper calling the IHTMLDOMTextNode slots of a COM object. */
public class IHTMLDOMTextNodeImpl extends IDispatchImpl implements IHTMLDOMTextNode
{
    public static final String INTERFACE_IDENTIFIER = IHTMLDOMTextNode.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLDOMTextNodeImpl()
    {
    }

    protected IHTMLDOMTextNodeImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLDOMTextNodeImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public BStr getData() throws ComException
    {
        BStr value = new BStr();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public void setData(BStr v) throws ComException
    {
        // A null BStr is sent as the inherited PTR_NULL; any other string is wrapped in Const so
        // it travels as an input value.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{v == null ? PTR_NULL : new Const(v)});
    }

    public IHTMLDOMNode splitText(Int32 offset) throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        // offset is an Int32 passed by value; the node the split produces is typed as a general
        // DOM node, not as a text node.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{offset, new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    /**
     * Copies by passing this wrapper to a host constructor.
     */
    public Object clone()
    {
        return new IHTMLDOMTextNodeImpl(this);
    }
}

/*
 * Forwards IHTMLDOMNode calls to a COM node through numbered method slots, so callers can walk and
 * edit a node tree. Navigation calls (parent, first and last child, siblings) each return a fresh
 * IHTMLDOMNodeImpl filled by the native side, so a walk chains them: getFirstChild, then
 * getNextSibling repeatedly. Edit calls take nodes typed as IHTMLDOMNode but pass them on cast to
 * Parameter, so arguments must be wrappers that are also Parameters, such as this class. Every
 * call can throw ComException.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Int32;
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
import com.jniwrapper.win32.mshtml.IHTMLDOMNode;

/** Wrapper calling the IHTMLDOMNode slots of a COM object. */
public class IHTMLDOMNodeImpl extends IDispatchImpl implements IHTMLDOMNode
{
    public static final String INTERFACE_IDENTIFIER = IHTMLDOMNode.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper; the methods here use this form as the empty result that a native
     * call fills through a Pointer.
     */
    public IHTMLDOMNodeImpl()
    {
    }

    protected IHTMLDOMNodeImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLDOMNodeImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IHTMLDOMNode appendChild(IHTMLDOMNode newChild) throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        // newChild is cast to Parameter, so an IHTMLDOMNode implementation that is not a Parameter
        // fails with ClassCastException before the native call. The returned node is a new
        // wrapper, separate from the argument object.
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{(Parameter) newChild, new Pointer(value)});
        return value;
    }

    public IHTMLDOMNode cloneNode(VariantBool fDeep) throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        // fDeep is passed by value ahead of the out-pointer, and the copy arrives in a new
        // wrapper.
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{fDeep, new Pointer(value)});
        return value;
    }

    public IDispatch getAttributes() throws ComException
    {
        IDispatchImpl value = new IDispatchImpl();
        // Attributes come back as an untyped IDispatchImpl, not as a collection wrapper.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IDispatch getChildNodes() throws ComException
    {
        IDispatchImpl value = new IDispatchImpl();
        // Child nodes also arrive as an untyped IDispatchImpl; getFirstChild and getNextSibling
        // give typed nodes instead.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLDOMNode getFirstChild() throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        // Each call creates a new wrapper, so two calls never return the same Java object, even
        // for the same node; getLastChild uses the separate slot 24.
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLDOMNode getLastChild() throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLDOMNode getNextSibling() throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        // Starting from getFirstChild's result, repeated calls on each returned node step through
        // the children.
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public BStr getNodeName() throws ComException
    {
        BStr value = new BStr();
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Int32 getNodeType() throws ComException
    {
        Int32 value = new Int32();
        // The node type is an Int32 code read from slot 7, the lowest slot this wrapper uses.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Variant getNodeValue() throws ComException
    {
        Variant value = new Variant();
        // Read as a Variant from slot 22; setNodeValue writes through the neighbouring slot 21.
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLDOMNode getParentNode() throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLDOMNode getPreviousSibling() throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public VariantBool hasChildNodes() throws ComException
    {
        VariantBool value = new VariantBool();
        // Answers through a VariantBool out-parameter rather than a Java boolean.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLDOMNode insertBefore(IHTMLDOMNode newChild, Variant refChild) throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        // Argument order matters: the new node first, then the reference position as a Variant,
        // then the out-pointer that receives the inserted node.
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{(Parameter) newChild, refChild, new Pointer(value)});
        return value;
    }

    public IHTMLDOMNode removeChild(IHTMLDOMNode oldChild) throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        // oldChild goes through the same Parameter cast as in appendChild, and the removed node is
        // handed back in a new wrapper.
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{(Parameter) oldChild, new Pointer(value)});
        return value;
    }

    public IHTMLDOMNode replaceChild(IHTMLDOMNode newChild, IHTMLDOMNode oldChild) throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        // newChild comes before oldChild in the argument array; swapping them reverses which node
        // replaces which.
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{(Parameter) newChild, (Parameter) oldChild, new Pointer(value)});
        return value;
    }

    public void setNodeValue(Variant v) throws ComException
    {
        // Passes the Variant directly with no out-pointer, so nothing comes back.
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{v});
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        // Builds a copy from this wrapper through a host constructor.
        return new IHTMLDOMNodeImpl(this);
    }
}

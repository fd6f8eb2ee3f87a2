/*
 * Forwards IHTMLDocument3 calls to a COM document: attaching and detaching event handlers,
 * creating text nodes and fragments, and finding elements by id or by tag. BStr inputs are sent as
 * PTR_NULL when null and wrapped in Const otherwise. Results come back through Pointer
 * out-parameters that hold new typed wrappers. detachEvent takes the same name and handler
 * arguments as attachEvent.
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
import com.jniwrapper.win32.mshtml.IHTMLDOMNode;
import com.jniwrapper.win32.mshtml.IHTMLDocument2;
import com.jniwrapper.win32.mshtml.IHTMLDocument3;
import com.jniwrapper.win32.mshtml.IHTMLElement;
import com.jniwrapper.win32.mshtml.IHTMLElementCollection;

/** Wrapper calling the IHTMLDocument3 slots of a COM object. */
public class IHTMLDocument3Impl extends IDispatchImpl implements IHTMLDocument3
{
    public static final String INTERFACE_IDENTIFIER = IHTMLDocument3.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLDocument3Impl()
    {
    }

    protected IHTMLDocument3Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLDocument3Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public VariantBool attachEvent(BStr event, IDispatch pDisp) throws ComException
    {
        VariantBool value = new VariantBool();
        // pDisp is cast to Parameter, so the handler must be a wrapper that is also a Parameter;
        // the VariantBool result is filled through the out-pointer.
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{event == null ? PTR_NULL : new Const(event), (Parameter) pDisp, new Pointer(value)});
        return value;
    }

    public IHTMLDocument2 createDocumentFragment() throws ComException
    {
        IHTMLDocument2Impl value = new IHTMLDocument2Impl();
        // The fragment is wrapped as an IHTMLDocument2Impl, so document methods can be called on
        // it directly.
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLDOMNode createTextNode(BStr text) throws ComException
    {
        IHTMLDOMNodeImpl value = new IHTMLDOMNodeImpl();
        // The text node is returned as a general IHTMLDOMNodeImpl, not as a text-node wrapper.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{text == null ? PTR_NULL : new Const(text), new Pointer(value)});
        return value;
    }

    public void detachEvent(BStr event, IDispatch pDisp) throws ComException
    {
        // Same argument order as attachEvent, on slot 13, but with no out-pointer.
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{event == null ? PTR_NULL : new Const(event), (Parameter) pDisp});
    }

    public IHTMLElement getDocumentElement() throws ComException
    {
        IHTMLElementImpl value = new IHTMLElementImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLElement getElementById(BStr v) throws ComException
    {
        IHTMLElementImpl value = new IHTMLElementImpl();
        // A null id is sent as PTR_NULL; the element comes back in a new IHTMLElementImpl from
        // slot 46.
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[]{v == null ? PTR_NULL : new Const(v), new Pointer(value)});
        return value;
    }

    public IHTMLElementCollection getElementsByTagName(BStr v) throws ComException
    {
        IHTMLElementCollectionImpl value = new IHTMLElementCollectionImpl();
        // Slot 47 sits next to getElementById's slot; the result is an element-collection wrapper.
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[]{v == null ? PTR_NULL : new Const(v), new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLDocument3Impl(this);
    }
}

/*
 * Gives Java a subset of the IHTMLElement operations of an HTML element COM object: getting,
 * setting and removing attributes, the tag name, inner and outer HTML, the style, the offset
 * parent, and click. Each method calls one vtable slot by index. Getters pass a Pointer to a fresh
 * holder that the call fills and then return that holder, while click and setAttribute return
 * nothing. Element and style results are wrapped directly as IHTMLElementImpl or IHTMLStyleImpl.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.jniwrapper.win32.mshtml.IHTMLElement;
import com.jniwrapper.win32.mshtml.IHTMLStyle;

/** Wrapper calling the IHTMLElement slots of a COM object. */
public class IHTMLElementImpl extends IDispatchImpl implements IHTMLElement
{
    public static final String INTERFACE_IDENTIFIER = IHTMLElement.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Empty wrapper used as an out-parameter target, as getOffsetParent here and
     * IHTMLEventObjImpl.getSrcElement do.
     */
    public IHTMLElementImpl()
    {
    }

    protected IHTMLElementImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLElementImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public void click() throws ComException
    {
        // Sends no arguments and gets no out value back; the only outcome visible to the caller is
        // a ComException, per the signature.
        invokeStandardVirtualMethod(69, (byte)2, new Parameter[]{});
    }

    public Variant getAttribute(BStr strAttributeName, Int32 lFlags) throws ComException
    {
        Variant value = new Variant();
        // A null strAttributeName becomes PTR_NULL instead of a Const-wrapped string; lFlags
        // passes through as given, and the attribute value is written into value.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{strAttributeName == null ? PTR_NULL : new Const(strAttributeName), lFlags, new Pointer(value)});
        return value;
    }

    public BStr getInnerHTML() throws ComException
    {
        BStr value = new BStr();
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLElement getOffsetParent() throws ComException
    {
        // The method always returns this object, never a Java null, whatever the call writes into
        // it.
        IHTMLElementImpl value = new IHTMLElementImpl();
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public BStr getOuterHTML() throws ComException
    {
        BStr value = new BStr();
        invokeStandardVirtualMethod(62, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLStyle getStyle() throws ComException
    {
        IHTMLStyleImpl value = new IHTMLStyleImpl();
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public BStr getTagName() throws ComException
    {
        BStr value = new BStr();
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public VariantBool removeAttribute(BStr strAttributeName, Int32 lFlags) throws ComException
    {
        VariantBool value = new VariantBool();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{strAttributeName == null ? PTR_NULL : new Const(strAttributeName), lFlags, new Pointer(value)});
        return value;
    }

    public void setAttribute(BStr strAttributeName, Variant attributeValue, Int32 lFlags) throws ComException
    {
        // Input only: attributeValue and lFlags are passed as given, and a null name again becomes
        // PTR_NULL.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{strAttributeName == null ? PTR_NULL : new Const(strAttributeName), attributeValue, lFlags});
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLElementImpl(this);
    }
}

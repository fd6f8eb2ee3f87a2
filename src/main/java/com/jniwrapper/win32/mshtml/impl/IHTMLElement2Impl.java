/*
 * Forwards IHTMLElement2 calls to a COM element: attaching and detaching events, focus, searching
 * by tag name within the element, scroll metrics and a tag URN. Getters read Int32 values, BStr
 * values and collections through Pointer out-parameters, while setters and focus pass only their
 * inputs. Scroll offsets come in read and write pairs on neighbouring slots, so a position can be
 * read, adjusted and written back.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.jniwrapper.win32.mshtml.IHTMLElement2;
import com.jniwrapper.win32.mshtml.IHTMLElementCollection;

/** Wrapper calling the IHTMLElement2 slots of a COM object. */
public class IHTMLElement2Impl extends IDispatchImpl implements IHTMLElement2
{
    public static final String INTERFACE_IDENTIFIER = IHTMLElement2.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLElement2Impl()
    {
    }

    protected IHTMLElement2Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLElement2Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public VariantBool attachEvent(BStr event, IDispatch pDisp) throws ComException
    {
        VariantBool value = new VariantBool();
        // The handler is cast to Parameter, so it must be a wrapper that is also a Parameter; a
        // null event name becomes PTR_NULL.
        invokeStandardVirtualMethod(66, (byte)2, new Parameter[]{event == null ? PTR_NULL : new Const(event), (Parameter) pDisp, new Pointer(value)});
        return value;
    }

    public void detachEvent(BStr event, IDispatch pDisp) throws ComException
    {
        // Mirrors attachEvent on slot 67 with the same name and handler arguments, but returns
        // nothing.
        invokeStandardVirtualMethod(67, (byte)2, new Parameter[]{event == null ? PTR_NULL : new Const(event), (Parameter) pDisp});
    }

    public void focus() throws ComException
    {
        // Passes an empty argument array, so focus has no inputs and no outputs other than a
        // possible ComException.
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[]{});
    }

    public IHTMLElementCollection getElementsByTagName(BStr v) throws ComException
    {
        IHTMLElementCollectionImpl value = new IHTMLElementCollectionImpl();
        // Searches by tag name through slot 104; a null name is sent as PTR_NULL.
        invokeStandardVirtualMethod(104, (byte)2, new Parameter[]{v == null ? PTR_NULL : new Const(v), new Pointer(value)});
        return value;
    }

    public Int32 getScrollHeight() throws ComException
    {
        Int32 value = new Int32();
        // Scroll height and width (slots 80 and 81) are read-only here; only left and top have
        // setters.
        invokeStandardVirtualMethod(80, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Int32 getScrollLeft() throws ComException
    {
        Int32 value = new Int32();
        // getScrollLeft reads slot 85 and setScrollLeft writes slot 84; getScrollTop and
        // setScrollTop use slots 83 and 82.
        invokeStandardVirtualMethod(85, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Int32 getScrollTop() throws ComException
    {
        Int32 value = new Int32();
        invokeStandardVirtualMethod(83, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Int32 getScrollWidth() throws ComException
    {
        Int32 value = new Int32();
        invokeStandardVirtualMethod(81, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public BStr getTagUrn() throws ComException
    {
        BStr value = new BStr();
        invokeStandardVirtualMethod(100, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public void setScrollLeft(Int32 p) throws ComException
    {
        // The Int32 goes in by value with no out-pointer, so the only way to see the result is to
        // call getScrollLeft again.
        invokeStandardVirtualMethod(84, (byte)2, new Parameter[]{p});
    }

    public void setScrollTop(Int32 p) throws ComException
    {
        // Same shape as setScrollLeft, on slot 82, paired with getScrollTop on slot 83.
        invokeStandardVirtualMethod(82, (byte)2, new Parameter[]{p});
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLElement2Impl(this);
    }
}

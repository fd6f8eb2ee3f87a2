/*
 * Reads and writes fields of an IHTMLEventObj event object from Java: modifier keys, mouse button,
 * client and screen coordinates, key code, event type, source element, bubble cancelling and the
 * return value. Getters allocate a fresh holder, pass a Pointer to it to one vtable slot, and
 * return the holder once it is filled; setters pass their argument directly. The class declares no
 * instance fields of its own, so the calls need no particular order.
 */
package com.jniwrapper.win32.mshtml.impl;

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
import com.jniwrapper.win32.mshtml.IHTMLEventObj;

/** Wrapper calling the IHTMLEventObj slots of a COM object. */
public class IHTMLEventObjImpl extends IDispatchImpl implements IHTMLEventObj
{
    public static final String INTERFACE_IDENTIFIER = IHTMLEventObj.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLEventObjImpl()
    {
    }

    protected IHTMLEventObjImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLEventObjImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public VariantBool getAltKey() throws ComException
    {
        VariantBool value = new VariantBool();
        // Each call gets its own VariantBool, so a later call never overwrites the result of an
        // earlier one.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Int32 getButton() throws ComException
    {
        Int32 value = new Int32();
        // button, keyCode and the client and screen coordinates all come back as raw Int32 values,
        // with no conversion or validation here.
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public VariantBool getCancelBubble() throws ComException
    {
        VariantBool value = new VariantBool();
        // cancelBubble is read through slot 14 and written through slot 13 in setCancelBubble; the
        // two indices have to stay paired if the slot numbers are edited.
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Int32 getClientX() throws ComException
    {
        Int32 value = new Int32();
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Int32 getClientY() throws ComException
    {
        Int32 value = new Int32();
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public VariantBool getCtrlKey() throws ComException
    {
        VariantBool value = new VariantBool();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Int32 getKeyCode() throws ComException
    {
        Int32 value = new Int32();
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Int32 getScreenX() throws ComException
    {
        Int32 value = new Int32();
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public Int32 getScreenY() throws ComException
    {
        Int32 value = new Int32();
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public VariantBool getShiftKey() throws ComException
    {
        VariantBool value = new VariantBool();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLElement getSrcElement() throws ComException
    {
        IHTMLElementImpl value = new IHTMLElementImpl();
        // The source element is wrapped as IHTMLElementImpl directly, so the methods of that class
        // are available on the result at once.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public BStr getType() throws ComException
    {
        BStr value = new BStr();
        // The event type comes back as a BStr holder; turning it into a Java String is left to the
        // caller.
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public void setCancelBubble(VariantBool v) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{v});
    }

    public void setKeyCode(Int32 v) throws ComException
    {
        // keyCode is writable as well as readable, through slot 17 here and slot 18 in getKeyCode.
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{v});
    }

    public void setReturnValue(Variant v) throws ComException
    {
        // returnValue has only a setter in this wrapper, and the Variant is passed by value, not
        // through a Pointer.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{v});
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLEventObjImpl(this);
    }
}

/*
 * Forwards IHTMLDocument2 calls to a COM document through numbered method slots. Getters return
 * typed wrappers (elements, element collections, frames, the parent window) or BStr values, each
 * filled through a Pointer out-parameter. Every BStr input follows one null rule: a null becomes
 * the inherited PTR_NULL, and any other value is wrapped in Const. The cookie and design-mode
 * setters sit on slots next to their getters.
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
import com.jniwrapper.win32.mshtml.IHTMLDocument2;
import com.jniwrapper.win32.mshtml.IHTMLElement;
import com.jniwrapper.win32.mshtml.IHTMLElementCollection;
import com.jniwrapper.win32.mshtml.IHTMLFramesCollection2;
import com.jniwrapper.win32.mshtml.IHTMLWindow2;

/** Wrapper calling the IHTMLDocument2 slots of a COM object. */
public class IHTMLDocument2Impl extends IDispatchImpl implements IHTMLDocument2
{
    public static final String INTERFACE_IDENTIFIER = IHTMLDocument2.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLDocument2Impl()
    {
    }

    protected IHTMLDocument2Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLDocument2Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IHTMLElement createElement(BStr eTag) throws ComException
    {
        IHTMLElementImpl value = new IHTMLElementImpl();
        // A null tag name is sent as PTR_NULL, and any other is wrapped in Const; the new element
        // comes back in an IHTMLElementImpl filled by slot 72.
        invokeStandardVirtualMethod(72, (byte)2, new Parameter[]{eTag == null ? PTR_NULL : new Const(eTag), new Pointer(value)});
        return value;
    }

    public IHTMLElement getActiveElement() throws ComException
    {
        IHTMLElementImpl value = new IHTMLElementImpl();
        // Read from slot 10 into a new element wrapper created before the call.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLElementCollection getAnchors() throws ComException
    {
        IHTMLElementCollectionImpl value = new IHTMLElementCollectionImpl();
        // Anchors, forms, images and links each come back as a separate IHTMLElementCollectionImpl
        // from their own slot: 15, 14, 11 and 13.
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public BStr getCookie() throws ComException
    {
        BStr value = new BStr();
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[]{new Pointer(value)});
        // getCookie reads slot 44 and setCookie writes slot 43; keep the two aligned when changing
        // slot numbers.
        return value;
    }

    public BStr getDesignMode() throws ComException
    {
        BStr value = new BStr();
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{new Pointer(value)});
        // Design mode is read as a BStr from slot 20 and written by setDesignMode through slot 19.
        return value;
    }

    public IHTMLElementCollection getForms() throws ComException
    {
        IHTMLElementCollectionImpl value = new IHTMLElementCollectionImpl();
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLFramesCollection2 getFrames() throws ComException
    {
        IHTMLFramesCollection2Impl value = new IHTMLFramesCollection2Impl();
        // Frames use their own collection wrapper, IHTMLFramesCollection2Impl, whose interface
        // declares only the length call.
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLElementCollection getImages() throws ComException
    {
        IHTMLElementCollectionImpl value = new IHTMLElementCollectionImpl();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public BStr getLastModified() throws ComException
    {
        BStr value = new BStr();
        // The last-modified value arrives as a BStr string, not as a date type.
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLElementCollection getLinks() throws ComException
    {
        IHTMLElementCollectionImpl value = new IHTMLElementCollectionImpl();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IHTMLWindow2 getParentWindow() throws ComException
    {
        IHTMLWindow2Impl value = new IHTMLWindow2Impl();
        // Slot 108 is the highest slot used here; the window comes back as IHTMLWindow2Impl, which
        // gives access to execScript.
        invokeStandardVirtualMethod(108, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public BStr getReadyState() throws ComException
    {
        BStr value = new BStr();
        // The ready state is a BStr, so callers compare it as text.
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public BStr getTitle() throws ComException
    {
        BStr value = new BStr();
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public void setCookie(BStr cookie) throws ComException
    {
        // cookie follows the null-to-PTR_NULL rule, and with no out-pointer the call returns
        // nothing.
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[]{cookie == null ? PTR_NULL : new Const(cookie)});
    }

    public void setDesignMode(BStr mode) throws ComException
    {
        // A null mode is sent as PTR_NULL; any other value goes through Const.
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{mode == null ? PTR_NULL : new Const(mode)});
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLDocument2Impl(this);
    }
}

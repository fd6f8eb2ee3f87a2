/*
 * Calls the IWebBrowser methods of a COM object through vtable slots 7 to 31, each method owning
 * one fixed slot. Getters allocate a holder, pass a Pointer to it for the native method to fill,
 * and return that holder; setters pass the value directly. IWebBrowser2Impl extends this class and
 * continues numbering at 32, so these slots must stay in place.
 */
package com.jniwrapper.win32.shdocvw.impl;

import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.shdocvw.IWebBrowser;

public class IWebBrowserImpl extends IDispatchImpl implements IWebBrowser
{
    public static final String INTERFACE_IDENTIFIER = IWebBrowser.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IWebBrowserImpl()
    {
    }

    protected IWebBrowserImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IWebBrowserImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IWebBrowserImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public void goBack() throws ComException
    {
		// Slot 7 is the first after the seven IUnknown and IDispatch slots. The navigation
		// commands take no arguments, hence the empty array.
		invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {});
    }

    public void goForward() throws ComException
    {
		invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {});
    }

    public void goHome() throws ComException
    {
		invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {});
    }

    public void goSearch() throws ComException
    {
		invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {});
    }

    public void navigate(BStr url, Variant flags, Variant targetFrameName, Variant postData, Variant headers) throws ComException
    {
		// A null url becomes PTR_NULL, so the callee receives a null pointer; otherwise the string
		// is wrapped in Const. The four Variants follow in native order.
		invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {url == null ? PTR_NULL : new Const(url), flags, targetFrameName, postData, headers});
    }

    public void refresh() throws ComException
    {
		invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {});
    }

    public void refresh2(Variant level) throws ComException
    {
		// The refresh level travels as a Variant in slot 13, right after the argument-free refresh
		// in 12.
		invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {level});
    }

    public void stop() throws ComException
    {
		invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {});
    }

    public IDispatch getApplication() throws ComException
    {
		IDispatchImpl value = new IDispatchImpl();
		// Each IDispatch getter builds a new IDispatchImpl per call, so two calls yield distinct
		// wrapper objects even for the same native object.
		invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public IDispatch getParent() throws ComException
    {
		IDispatchImpl value = new IDispatchImpl();
		invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public IDispatch getContainer() throws ComException
    {
		IDispatchImpl value = new IDispatchImpl();
		invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public IDispatch getDocument() throws ComException
    {
		IDispatchImpl value = new IDispatchImpl();
		invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public VariantBool getTopLevelContainer() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public BStr getType() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public Int32 getLeft() throws ComException
    {
		Int32 value = new Int32();
		// Position and size come as getter and setter pairs in adjacent slots, getter first: left
		// is read at 21 and written at 22, and so on through height at 27 and 28.
		invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setLeft(Int32 rhs) throws ComException
    {
		// The setter passes the caller's Int32 itself, not a Pointer, so the value goes in by
		// value.
		invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {rhs});
    }

    public Int32 getTop() throws ComException
    {
		Int32 value = new Int32();
		invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setTop(Int32 rhs) throws ComException
    {
		invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {rhs});
    }

    public Int32 getWidth() throws ComException
    {
		Int32 value = new Int32();
		invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setWidth(Int32 rhs) throws ComException
    {
		invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {rhs});
    }

    public Int32 getHeight() throws ComException
    {
		Int32 value = new Int32();
		invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setHeight(Int32 rhs) throws ComException
    {
		invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {rhs});
    }

    public BStr getLocationName() throws ComException
    {
		BStr value = new BStr();
		// Location name and URL are read-only here, with no setter slots among 29 to 31.
		invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public BStr getLocationURL() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public VariantBool getBusy() throws ComException
    {
		VariantBool value = new VariantBool();
		// The busy flag comes back as a VariantBool holder rather than a Java boolean.
		invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        // this resolves to the protected IUnknownImpl constructor, the more specific overload.
        return new IWebBrowserImpl(this);
    }
}

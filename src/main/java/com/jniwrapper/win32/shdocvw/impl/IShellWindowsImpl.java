/*
 * Calls the IShellWindows methods of a COM object by vtable slot, starting at 7, right after the
 * three IUnknown and four IDispatch slots. Each getter allocates an empty holder, passes a Pointer
 * to it so the native method writes the result there, and returns that holder. Arguments are
 * handed over in the native parameter order.
 */
package com.jniwrapper.win32.shdocvw.impl;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.shdocvw.IShellWindows;

public class IShellWindowsImpl extends IDispatchImpl implements IShellWindows
{
    public static final String INTERFACE_IDENTIFIER = IShellWindows.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IShellWindowsImpl()
    {
    }

    protected IShellWindowsImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IShellWindowsImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IShellWindowsImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public Int32 getCount() throws ComException
    {
		Int32 value = new Int32();
		// Slot numbers must match the native vtable order exactly; a wrong number calls a
		// different method with the same arguments.
		invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public IDispatch item(Variant variant) throws ComException
    {
		IDispatchImpl value = new IDispatchImpl();
		// The selecting variant goes in first, and the Pointer to the result holder goes last,
		// matching the native order.
		invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {variant, new Pointer(value)});
		return value;
    }

    public IUnknown _NewEnum() throws ComException
    {
		IUnknownImpl value = new IUnknownImpl();
		invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void register(IDispatch disp, Int32 hWnd, Int shellWindowTypeConstants, Int32 cookie) throws ComException
    {
		// The disp object is cast to Parameter, so it must be an implementation that is also a
		// Parameter. The cookie goes by Pointer, so the registration cookie is written into the
		// caller's Int32.
		invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {(Parameter) disp, hWnd, shellWindowTypeConstants, new Pointer(cookie)});
    }

    public void registerPending(Int32 threadId, Variant vClass, Variant vIdentifier, Int shellWindowTypeConstants, Int32 cookie) throws ComException
    {
		invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {threadId, vClass, vIdentifier, shellWindowTypeConstants, new Pointer(cookie)});
    }

    public void revoke(Int32 cookie) throws ComException
    {
		// Here the cookie is passed by value: it is the one that register filled in.
		invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {cookie});
    }

    public void onNavigate(Int32 cookie, Variant variant) throws ComException
    {
		invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {cookie, variant});
    }

    public void onActivated(Int32 cookie, VariantBool variantBool) throws ComException
    {
		invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {cookie, variantBool});
    }

    public IDispatch findWindowSW(Variant variant1, Variant variant2, Int shellWindowTypeConstants, Int32 hWnd, Int shellWindowFindWindowOptions) throws ComException
    {
		IDispatchImpl value = new IDispatchImpl();
		// hWnd is passed by Pointer, so the callee can write a window handle back into the
		// caller's Int32 alongside the returned dispatch.
		invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {variant1, variant2, shellWindowTypeConstants, new Pointer(hWnd), shellWindowFindWindowOptions, new Pointer(value)});
		return value;
    }

    public void onCreated(Int32 cookie, IUnknown unknown) throws ComException
    {
		// As in register, the IUnknown must also be a Parameter, or the cast fails.
		invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {cookie, (Parameter) unknown});
    }

    public void processAttachDetach(VariantBool variantBool) throws ComException
    {
		invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {variantBool});
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IShellWindowsImpl(this);
    }
}

/*
 * Extends the IWebBrowser calls with the later browser methods at vtable slots 32 to 70,
 * continuing where IWebBrowserImpl stops at 31. Every call goes through
 * invokeStandardVirtualMethod with a fixed slot. Getters allocate a holder, pass a Pointer to it
 * and return it once the native method has filled it, while setters pass the argument itself. BStr
 * arguments are wrapped in Const, or replaced with PTR_NULL when null.
 */
package com.jniwrapper.win32.shdocvw.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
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
import com.jniwrapper.win32.ole.types.OleCmdExecOpt;
import com.jniwrapper.win32.ole.types.OleCmdFlags;
import com.jniwrapper.win32.ole.types.OleCmdID;
import com.jniwrapper.win32.shdocvw.IWebBrowser2;
import com.jniwrapper.win32.shdocvw.tagREADYSTATE;

public class IWebBrowser2Impl extends IWebBrowserImpl implements IWebBrowser2
{
    public static final String INTERFACE_IDENTIFIER = IWebBrowser2.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IWebBrowser2Impl()
    {
    }

    protected IWebBrowser2Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IWebBrowser2Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IWebBrowser2Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public void quit() throws ComException
    {
		// Slot 32 follows from the 7 IUnknown and IDispatch slots plus the 25 IWebBrowser slots, 7
		// to 31, that the superclass owns.
		invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {});
    }

    public void clientToWindow(Int width, Int height) throws ComException
    {
		// Both sizes go by Pointer, so the callee reads them and can write the adjusted values
		// back into the same Int objects.
		invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {new Pointer(width), new Pointer(height)});
    }

    public void putProperty(BStr property, Variant vtValue) throws ComException
    {
		// A null property name becomes PTR_NULL, so the callee sees a null pointer; the value
		// Variant is passed as given.
		invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {property == null ? PTR_NULL : new Const(property), vtValue});
    }

    public Variant getProperty(BStr property) throws ComException
    {
		Variant value = new Variant();
		// Handles the name the same way as putProperty; the stored value is written into a fresh
		// Variant that is returned.
		invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {property == null ? PTR_NULL : new Const(property), new Pointer(value)});
		return value;
    }

    public BStr getName() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public Int32 getHWND() throws ComException
    {
		Int32 value = new Int32();
		invokeStandardVirtualMethod(37, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public BStr getFullName() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod(38, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public BStr getPath() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod(39, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public VariantBool getVisible() throws ComException
    {
		VariantBool value = new VariantBool();
		// Property pairs sit in adjacent slots, getter first: visible is read at 40 and written at
		// 41, and the same pattern runs through resizable at 69 and 70.
		invokeStandardVirtualMethod(40, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setVisible(VariantBool rhs) throws ComException
    {
		// The VariantBool is passed directly, not through a Pointer, so nothing is written back
		// into it.
		invokeStandardVirtualMethod(41, (byte)2, new Parameter[] {rhs});
    }

    public VariantBool getStatusBar() throws ComException
    {
		VariantBool value = new VariantBool();
		// Status bar visibility uses slots 42 and 43, and the status text that follows uses 44 and
		// 45.
		invokeStandardVirtualMethod(42, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setStatusBar(VariantBool rhs) throws ComException
    {
		invokeStandardVirtualMethod(43, (byte)2, new Parameter[] {rhs});
    }

    public BStr getStatusText() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setStatusText(BStr rhs) throws ComException
    {
		// The only setter in this class that wraps its argument: a null status text becomes
		// PTR_NULL instead of a Const around null.
		invokeStandardVirtualMethod(45, (byte)2, new Parameter[] {rhs == null ? PTR_NULL : new Const(rhs)});
    }

    public Int getToolBar() throws ComException
    {
		Int value = new Int();
		// The toolbar state uses Int rather than VariantBool, unlike the menu, status and address
		// bars.
		invokeStandardVirtualMethod(46, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setToolBar(Int rhs) throws ComException
    {
		invokeStandardVirtualMethod(47, (byte)2, new Parameter[] {rhs});
    }

    public VariantBool getMenuBar() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod(48, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setMenuBar(VariantBool rhs) throws ComException
    {
		invokeStandardVirtualMethod(49, (byte)2, new Parameter[] {rhs});
    }

    public VariantBool getFullScreen() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod(50, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setFullScreen(VariantBool rhs) throws ComException
    {
		invokeStandardVirtualMethod(51, (byte)2, new Parameter[] {rhs});
    }

    public void navigate2(Variant urlOrPIDL, Variant flags, Variant targetFrameName, Variant postData, Variant headers) throws ComException
    {
		// Unlike navigate in the superclass, the target here is a Variant, so there is no BStr
		// null check; all five Variants go in native order.
		invokeStandardVirtualMethod(52, (byte)2, new Parameter[] {urlOrPIDL, flags, targetFrameName, postData, headers});
    }

    public OleCmdFlags queryStatusWB(OleCmdID cmdId) throws ComException
    {
		OleCmdFlags value = new OleCmdFlags();
		// The command ID goes in by value, and the supported flags come back in a new OleCmdFlags
		// holder.
		invokeStandardVirtualMethod(53, (byte)2, new Parameter[] {cmdId, new Pointer(value)});
		return value;
    }

    public void execWB(OleCmdID cmdId, OleCmdExecOpt cmdExecOpt, Variant in, Variant out) throws ComException
    {
		// in and out are both passed as given, with no Pointer wrapper, in the order command,
		// option, in, out.
		invokeStandardVirtualMethod(54, (byte)2, new Parameter[] {cmdId, cmdExecOpt, in, out});
    }

    public void showBrowserBar(Variant variant1, Variant variant2, Variant variant3) throws ComException
    {
		// All three Variants pass straight through in slot 55, and nothing is returned.
		invokeStandardVirtualMethod(55, (byte)2, new Parameter[] {variant1, variant2, variant3});
    }

    public tagREADYSTATE getReadyState() throws ComException
    {
		tagREADYSTATE value = new tagREADYSTATE();
		// The ready state comes back in a tagREADYSTATE holder filled through the Pointer.
		invokeStandardVirtualMethod(56, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public VariantBool getOffline() throws ComException
    {
		VariantBool value = new VariantBool();
		// Offline and silent follow the same get-then-set pairing, at 57-58 and 59-60.
		invokeStandardVirtualMethod(57, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setOffline(VariantBool rhs) throws ComException
    {
		invokeStandardVirtualMethod(58, (byte)2, new Parameter[] {rhs});
    }

    public VariantBool getSilent() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod(59, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setSilent(VariantBool rhs) throws ComException
    {
		invokeStandardVirtualMethod(60, (byte)2, new Parameter[] {rhs});
    }

    public VariantBool getRegisterAsBrowser() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod(61, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setRegisterAsBrowser(VariantBool rhs) throws ComException
    {
		// The registration flags keep the pairing: registering as a browser uses 61-62 and as a
		// drop target 63-64.
		invokeStandardVirtualMethod(62, (byte)2, new Parameter[] {rhs});
    }

    public VariantBool getRegisterAsDropTarget() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod(63, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setRegisterAsDropTarget(VariantBool rhs) throws ComException
    {
		invokeStandardVirtualMethod(64, (byte)2, new Parameter[] {rhs});
    }

    public VariantBool getTheaterMode() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod(65, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setTheaterMode(VariantBool rhs) throws ComException
    {
		invokeStandardVirtualMethod(66, (byte)2, new Parameter[] {rhs});
    }

    public VariantBool getAddressBar() throws ComException
    {
		VariantBool value = new VariantBool();
		// Address bar at 67-68 and resizable at 69-70 are the last slots this class uses.
		invokeStandardVirtualMethod(67, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setAddressBar(VariantBool rhs) throws ComException
    {
		invokeStandardVirtualMethod(68, (byte)2, new Parameter[] {rhs});
    }

    public VariantBool getResizable() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod(69, (byte)2, new Parameter[] {new Pointer(value)});
		return value;
    }

    public void setResizable(VariantBool rhs) throws ComException
    {
		invokeStandardVirtualMethod(70, (byte)2, new Parameter[] {rhs});
    }

    public IID getIID()
    {
        // Overrides the superclass, so this object reports the IID from
        // IWebBrowser2.INTERFACE_IDENTIFIER rather than the superclass's.
        return interfaceIID;
    }

    public Object clone()
    {
        // The IUnknownImpl overload is picked here as the more specific type, which reaches the
        // protected constructor.
        return new IWebBrowser2Impl(this);
    }
}

/*
 * Declares the shell windows collection as a COM dispatch interface: its size, lookup of an entry
 * through item, enumeration through _NewEnum, and calls that register a window, report its
 * navigation, activation and creation, and revoke it. Each method throws ComException when the
 * native call fails.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * ShellWindows collection
 */
public interface IShellWindows extends IDispatch
{
    /**
     * COM matches this identifier exactly when the interface is requested, so it must stay
     * character for character as it is.
     */
    public static final String INTERFACE_IDENTIFIER = "{85CB6900-4D95-11CF-960C-0080C7F4EE85}";
    
    public Int32 getCount() throws ComException;

    public IDispatch item(Variant variant) throws ComException;

    public IUnknown _NewEnum() throws ComException;

    /**
     * The cookie passed here is the value that revoke, onNavigate, onActivated and onCreated take,
     * which ties those later calls to this registration.
     */
    public void register(IDispatch disp, Int32 hWnd, Int shellWindowTypeConstants, Int32 cookie) throws ComException;

    public void registerPending(Int32 threadId, Variant vClass, Variant vIdentifier, Int shellWindowTypeConstants, Int32 cookie) throws ComException;

    public void revoke(Int32 cookie) throws ComException;

    public void onNavigate(Int32 cookie, Variant variant) throws ComException;

    public void onActivated(Int32 cookie, VariantBool variantBool) throws ComException;

    public IDispatch findWindowSW(Variant variant1, Variant variant2, Int shellWindowTypeConstants,
            Int32 hWnd, Int shellWindowFindWindowOptions) throws ComException;

    public void onCreated(Int32 cookie, IUnknown unknown) throws ComException;

    /**
     * Takes a VariantBool rather than a Java boolean, as the other flag arguments in this
     * interface do.
     */
    public void processAttachDetach(VariantBool variantBool) throws ComException;
}

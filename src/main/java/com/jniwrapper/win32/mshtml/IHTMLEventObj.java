/*
 * Declares the COM event object given to event handlers. It exposes the event type and source
 * element, the modifier keys, mouse button and coordinates, and the key code, plus the controls
 * for bubbling and the return value.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLEventObj COM interface. */
public interface IHTMLEventObj extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F32D-98B5-11CF-BB82-00AA00BDCE0B}";

    public VariantBool getAltKey() throws ComException;
    public Int32 getButton() throws ComException;
    /**
     * Setting cancelBubble to true stops the event from reaching the handlers of ancestor
     * elements.
     */
    public VariantBool getCancelBubble() throws ComException;
    /**
     * Client coordinates are relative to the window's client area, and screen coordinates to the
     * whole screen.
     */
    public Int32 getClientX() throws ComException;
    public Int32 getClientY() throws ComException;
    public VariantBool getCtrlKey() throws ComException;
    public Int32 getKeyCode() throws ComException;
    public Int32 getScreenX() throws ComException;
    public Int32 getScreenY() throws ComException;
    public VariantBool getShiftKey() throws ComException;
    public IHTMLElement getSrcElement() throws ComException;
    public BStr getType() throws ComException;
    public void setCancelBubble(VariantBool v) throws ComException;
    /**
     * Setting the key code inside a key handler changes the character that the element receives.
     */
    public void setKeyCode(Int32 v) throws ComException;
    /**
     * A false return value cancels the event's default action, such as following a link.
     */
    public void setReturnValue(Variant v) throws ComException;
}

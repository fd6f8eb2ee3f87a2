/*
 * Declares the second COM element interface for event handler attachment, focus, descendant lookup
 * by tag name, scroll sizes and positions, and the tag's namespace URN.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLElement2 COM interface. */
public interface IHTMLElement2 extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F434-98B5-11CF-BB82-00AA00BDCE0B}";

    /**
     * The handler is attached for the named event, such as "onclick", and detachEvent needs the
     * same name and dispatch object to remove it.
     */
    public VariantBool attachEvent(BStr event, IDispatch pDisp) throws ComException;
    public void detachEvent(BStr event, IDispatch pDisp) throws ComException;
    public void focus() throws ComException;
    public IHTMLElementCollection getElementsByTagName(BStr v) throws ComException;
    /**
     * Scroll height and width measure the whole content in pixels, including the part scrolled out
     * of view.
     */
    public Int32 getScrollHeight() throws ComException;
    public Int32 getScrollLeft() throws ComException;
    public Int32 getScrollTop() throws ComException;
    public Int32 getScrollWidth() throws ComException;
    public BStr getTagUrn() throws ComException;
    /**
     * Scroll left and top are pixel offsets of the visible area from the content's origin, so
     * these setters scroll the element.
     */
    public void setScrollLeft(Int32 p) throws ComException;
    public void setScrollTop(Int32 p) throws ComException;
}

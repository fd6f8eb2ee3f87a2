/*
 * Declares the core COM element interface for clicking, attribute access, inner and outer HTML,
 * style, tag name and offset parent.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLElement COM interface. */
public interface IHTMLElement extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F1FF-98B5-11CF-BB82-00AA00BDCE0B}";

    public void click() throws ComException;
    /**
     * lFlags controls case matching of the name and the form of the returned value, and a missing
     * attribute gives an empty Variant.
     */
    public Variant getAttribute(BStr strAttributeName, Int32 lFlags) throws ComException;
    public BStr getInnerHTML() throws ComException;
    /**
     * The offset parent is the ancestor that the element's offset coordinates are measured from.
     */
    public IHTMLElement getOffsetParent() throws ComException;
    public BStr getOuterHTML() throws ComException;
    public IHTMLStyle getStyle() throws ComException;
    public BStr getTagName() throws ComException;
    /**
     * The VariantBool result tells whether the attribute was found and removed.
     */
    public VariantBool removeAttribute(BStr strAttributeName, Int32 lFlags) throws ComException;
    public void setAttribute(BStr strAttributeName, Variant attributeValue, Int32 lFlags) throws ComException;
}

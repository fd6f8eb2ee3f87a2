/*
 * Declares the COM DOM node interface for tree navigation, for node name, type and value, and for
 * inserting, removing, replacing and cloning children. Results come back as wrapper types such as
 * BStr, Int32 and Variant, and each call throws ComException when it fails.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLDOMNode COM interface. */
public interface IHTMLDOMNode extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F5DA-98B5-11CF-BB82-00AA00BDCE0B}";

    public IHTMLDOMNode appendChild(IHTMLDOMNode newChild) throws ComException;
    /**
     * A true fDeep copies the whole subtree, and false copies the node alone.
     */
    public IHTMLDOMNode cloneNode(VariantBool fDeep) throws ComException;
    public IDispatch getAttributes() throws ComException;
    public IDispatch getChildNodes() throws ComException;
    public IHTMLDOMNode getFirstChild() throws ComException;
    public IHTMLDOMNode getLastChild() throws ComException;
    public IHTMLDOMNode getNextSibling() throws ComException;
    public BStr getNodeName() throws ComException;
    /**
     * Returns the DOM node type code, for example 1 for an element and 3 for a text node.
     */
    public Int32 getNodeType() throws ComException;
    public Variant getNodeValue() throws ComException;
    public IHTMLDOMNode getParentNode() throws ComException;
    public IHTMLDOMNode getPreviousSibling() throws ComException;
    public VariantBool hasChildNodes() throws ComException;
    /**
     * refChild is a Variant so that it can hold the node to insert before, or be empty to append
     * at the end.
     */
    public IHTMLDOMNode insertBefore(IHTMLDOMNode newChild, Variant refChild) throws ComException;
    public IHTMLDOMNode removeChild(IHTMLDOMNode oldChild) throws ComException;
    public IHTMLDOMNode replaceChild(IHTMLDOMNode newChild, IHTMLDOMNode oldChild) throws ComException;
    public void setNodeValue(Variant v) throws ComException;
}

/*
 * Declares the COM document interface for creating elements and for reading the active element,
 * the element collections, the frames and the parent window. It also covers document properties
 * such as cookie, title, ready state and design mode, with strings passed as BStr.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/** The IHTMLDocument2 COM interface. */
public interface IHTMLDocument2 extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{332C4425-26CB-11D0-B483-00C04FD90119}";

    public IHTMLElement createElement(BStr eTag) throws ComException;
    public IHTMLElement getActiveElement() throws ComException;
    public IHTMLElementCollection getAnchors() throws ComException;
    /**
     * The cookie string holds every cookie visible to the document as name=value pairs separated
     * by semicolons, and setCookie adds or updates one cookie per call.
     */
    public BStr getCookie() throws ComException;
    public BStr getDesignMode() throws ComException;
    public IHTMLElementCollection getForms() throws ComException;
    public IHTMLFramesCollection2 getFrames() throws ComException;
    public IHTMLElementCollection getImages() throws ComException;
    public BStr getLastModified() throws ComException;
    public IHTMLElementCollection getLinks() throws ComException;
    public IHTMLWindow2 getParentWindow() throws ComException;
    /**
     * Returns a state word such as "loading" or "complete".
     */
    public BStr getReadyState() throws ComException;
    public BStr getTitle() throws ComException;
    public void setCookie(BStr cookie) throws ComException;
    /**
     * Design mode is set as text, such as "on" or "off".
     */
    public void setDesignMode(BStr mode) throws ComException;
}

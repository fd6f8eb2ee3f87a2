/*
 * Declares the base browser automation interface: navigation commands, access to the application,
 * parent, container and document objects, and getters and setters for the window's position and
 * size. IWebBrowserApp extends it, and IWebBrowser2 extends that, so both of those interfaces also
 * offer these calls. Each method throws ComException when the native call fails.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * @see IWebBrowserApp
 */
public interface IWebBrowser extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{EAB22AC1-30C1-11CF-A7EB-0000C05BAE0B}";

    public void goBack() throws ComException;

    public void goForward() throws ComException;

    public void goHome() throws ComException;

    public void goSearch() throws ComException;

    /**
     * Only the URL is a typed string. Flags, target frame, post data and headers are Variants, so
     * a caller can leave any of them empty when it does not need them.
     */
    public void navigate(BStr url, Variant flags, Variant targetFrameName, Variant postData, Variant headers)
            throws ComException;

    public void refresh() throws ComException;

    /**
     * Unlike refresh, this takes the refresh level as a Variant.
     */
    public void refresh2(Variant level) throws ComException;

    public void stop() throws ComException;

    public IDispatch getApplication() throws ComException;

    public IDispatch getParent() throws ComException;

    public IDispatch getContainer() throws ComException;

    public IDispatch getDocument() throws ComException;

    /**
     * The top-level answer is a VariantBool, not a Java boolean, like every flag in these
     * interfaces.
     */
    public VariantBool getTopLevelContainer() throws ComException;

    public BStr getType() throws ComException;

    /**
     * Position and size are read and written as Int32 values, with one getter and one setter for
     * each edge and dimension.
     */
    public Int32 getLeft() throws ComException;

    public void setLeft(Int32 rhs) throws ComException;

    public Int32 getTop() throws ComException;

    public void setTop(Int32 rhs) throws ComException;

    public Int32 getWidth() throws ComException;

    public void setWidth(Int32 rhs) throws ComException;

    public Int32 getHeight() throws ComException;

    public void setHeight(Int32 rhs) throws ComException;

    public BStr getLocationName() throws ComException;

    public BStr getLocationURL() throws ComException;

    /**
     * The caller can poll this flag to tell whether a navigation or download is still in progress.
     */
    public VariantBool getBusy() throws ComException;    
}

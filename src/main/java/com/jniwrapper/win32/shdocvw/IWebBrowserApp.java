/*
 * Extends the base browser with the calls that control the hosting application window. These cover
 * quitting, fitting a client size, named properties, handle, name and path queries, and getter and
 * setter pairs for visibility, status bar, status text, toolbar, menu bar and full-screen mode.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * Major browser interface
 */
public interface IWebBrowserApp extends IWebBrowser
{
    public static final String INTERFACE_IDENTIFIER = "{0002DF05-0000-0000-C000-000000000046}";

    public void quit() throws ComException;

    /**
     * Width and height are passed as Int wrapper objects rather than plain ints.
     */
    public void clientToWindow(Int width, Int height) throws ComException;

    /**
     * putProperty stores a Variant under a string name on the browser, and getProperty reads it
     * back by the same name.
     */
    public void putProperty(BStr property, Variant vtValue) throws ComException;

    public Variant getProperty(BStr property) throws ComException;

    public BStr getName() throws ComException;

    /**
     * Returns the native window handle as a 32-bit integer.
     */
    public Int32 getHWND() throws ComException;

    public BStr getFullName() throws ComException;

    public BStr getPath() throws ComException;

    public VariantBool getVisible() throws ComException;

    public void setVisible(VariantBool rhs) throws ComException;

    public VariantBool getStatusBar() throws ComException;

    public void setStatusBar(VariantBool rhs) throws ComException;

    public BStr getStatusText() throws ComException;

    public void setStatusText(BStr rhs) throws ComException;

    /**
     * The toolbar setting is an Int, while the other bars use VariantBool.
     */
    public Int getToolBar() throws ComException;

    public void setToolBar(Int rhs) throws ComException;

    public VariantBool getMenuBar() throws ComException;

    public void setMenuBar(VariantBool rhs) throws ComException;

    public VariantBool getFullScreen() throws ComException;

    public void setFullScreen(VariantBool rhs) throws ComException;
}

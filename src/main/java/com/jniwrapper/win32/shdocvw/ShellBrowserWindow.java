/*
 * Names the shell browser window COM class and gives access to it as an IWebBrowser2. Its create
 * and queryInterface follow the same steps as InternetExplorer, and only CLASS_ID differs. create
 * runs the new instance through OleFunctions.oleRun before returning it, while queryInterface
 * fills an empty wrapper from an existing object.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.jniwrapper.win32.shdocvw.impl.IWebBrowser2Impl;

/**
 * ShellBrowserWindow coclass
 */
public class ShellBrowserWindow extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{C08AFD90-F2A1-11D1-8455-00A0C91F3880}");

    public ShellBrowserWindow()
    {
        super();
    }

    public ShellBrowserWindow(ShellBrowserWindow toCopy)
    {
        super(toCopy);
    }

    public static IWebBrowser2 create(ClsCtx clsCtx) throws ComException
    {
        IUnknown unknown = new IWebBrowser2Impl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before it is handed out.
        OleFunctions.oleRun(unknown);
        return (IWebBrowser2) unknown;
    }

    public static IWebBrowser2 queryInterface(IUnknown rhs) throws ComException
    {
        IWebBrowser2 iWebBrowser = new IWebBrowser2Impl();
        // rhs fills the empty wrapper for the IID that the wrapper reports.
        rhs.queryInterface(iWebBrowser.getIID(), iWebBrowser);
        return iWebBrowser;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new ShellBrowserWindow(this);
    }
}

/*
 * Names the embeddable web browser COM class and gives access to it as an IWebBrowser2. create
 * wraps a new instance of CLASS_ID in the given ClsCtx and runs it with OleFunctions.oleRun.
 * queryInterface fills an empty IWebBrowser2Impl from an existing object for the wrapper's IID.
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
 * Web Browser coclass
 */
public class WebBrowser extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{8856F961-340A-11D0-A96B-00C04FD705A2}");

    public WebBrowser()
    {
        super();
    }

    public WebBrowser(WebBrowser toCopy)
    {
        super(toCopy);
    }

    public static IWebBrowser2 create(ClsCtx clsCtx) throws ComException
    {
        IUnknown unknown = new IWebBrowser2Impl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before it is cast and returned.
        OleFunctions.oleRun(unknown);
        return (IWebBrowser2) unknown;
    }

    public static IWebBrowser2 queryInterface(IUnknown rhs) throws ComException
    {
        IWebBrowser2 iWebBrowser = new IWebBrowser2Impl();
        // rhs fills the empty wrapper, so the result refers to the same native object.
        rhs.queryInterface(iWebBrowser.getIID(), iWebBrowser);
        return iWebBrowser;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new WebBrowser(this);
    }
}

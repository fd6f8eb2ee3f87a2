/*
 * Names this browser COM class and gives access to it only through the base IWebBrowser interface,
 * not IWebBrowser2. create wraps a new instance of CLASS_ID in the given ClsCtx and runs it with
 * OleFunctions.oleRun. queryInterface fills an empty IWebBrowserImpl from an existing object for
 * that wrapper's IID.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.jniwrapper.win32.shdocvw.impl.IWebBrowserImpl;

/**
 * WebBrowser_V1 coclass
 */
public class WebBrowser_V1 extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{EAB22AC3-30C1-11CF-A7EB-0000C05BAE0B}");

    public WebBrowser_V1()
    {
        super();
    }

    public WebBrowser_V1(WebBrowser_V1 toCopy)
    {
        super(toCopy);
    }

    public static IWebBrowser create(ClsCtx clsCtx) throws ComException
    {
        IUnknown unknown = new IWebBrowserImpl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before it is handed out.
        OleFunctions.oleRun(unknown);
        return (IWebBrowser) unknown;
    }

    public static IWebBrowser queryInterface(IUnknown rhs) throws ComException
    {
        IWebBrowser iWebBrowser = new IWebBrowserImpl();
        rhs.queryInterface(iWebBrowser.getIID(), iWebBrowser);
        return iWebBrowser;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new WebBrowser_V1(this);
    }
}

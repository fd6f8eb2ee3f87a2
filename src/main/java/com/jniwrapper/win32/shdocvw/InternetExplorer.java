/*
 * Names the browser application COM class and gives access to it as an IWebBrowser2. create builds
 * a wrapper for a new instance of CLASS_ID in the given ClsCtx and runs it through
 * OleFunctions.oleRun before returning it. queryInterface instead asks an existing object for the
 * interface named by an empty wrapper's IID.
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
 * Internet explorer coclass
 */
public class InternetExplorer extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{0002DF01-0000-0000-C000-000000000046}");

    public InternetExplorer()
    {
        super();
    }

    public InternetExplorer(InternetExplorer toCopy)
    {
        super(toCopy);
    }

    public static IWebBrowser2 create(ClsCtx clsCtx) throws ComException
    {
        IUnknown unknown = new IWebBrowser2Impl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before the caller gets it.
        OleFunctions.oleRun(unknown);
        return (IWebBrowser2) unknown;
    }

    public static IWebBrowser2 queryInterface(IUnknown rhs) throws ComException
    {
        IWebBrowser2 iWebBrowser = new IWebBrowser2Impl();
        // The wrapper starts empty, and rhs fills it for the IID, so on success it refers to the
        // object behind rhs.
        rhs.queryInterface(iWebBrowser.getIID(), iWebBrowser);
        return iWebBrowser;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    /**
     * Copies through the copy constructor, so the clone keeps this instance's state.
     */
    public Object clone()
    {
        return new InternetExplorer(this);
    }
}

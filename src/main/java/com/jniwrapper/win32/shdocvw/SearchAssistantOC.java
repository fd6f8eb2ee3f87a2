/*
 * Names the search assistant COM class and gives access to it as an ISearchAssistantOC3. create
 * builds a wrapper for a new instance of CLASS_ID in the given ClsCtx and runs it with
 * OleFunctions.oleRun. queryInterface asks an existing object for the interface named by an empty
 * wrapper's IID, and the wrapper is returned once rhs has filled it.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.jniwrapper.win32.shdocvw.impl.ISearchAssistantOC3Impl;

/**
 * Search Assistant OC class
 */
public class SearchAssistantOC extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{B45FF030-4447-11D2-85DE-00C04FA35C89}");

    public SearchAssistantOC()
    {
        super();
    }

    public SearchAssistantOC(SearchAssistantOC toCopy)
    {
        super(toCopy);
    }

    public static ISearchAssistantOC3 create(ClsCtx clsCtx) throws ComException
    {
        // ClsCtx chooses the context in which COM may start the server, such as in-process or in a
        // separate process.
        IUnknown unknown = new ISearchAssistantOC3Impl(CLASS_ID, clsCtx);
        OleFunctions.oleRun(unknown);
        return (ISearchAssistantOC3) unknown;
    }

    public static ISearchAssistantOC3 queryInterface(IUnknown rhs) throws ComException
    {
        ISearchAssistantOC3Impl iSearchAssistantOC3 = new ISearchAssistantOC3Impl();
        rhs.queryInterface(iSearchAssistantOC3.getIID(), iSearchAssistantOC3);
        return iSearchAssistantOC3;
    }

    public CLSID getCLSID()
    {
        // Returns the shared constant, so every instance reports the same class ID.
        return CLASS_ID;
    }

    public Object clone()
    {
        return new SearchAssistantOC(this);
    }
}

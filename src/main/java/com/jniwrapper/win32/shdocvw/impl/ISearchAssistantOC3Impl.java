/*
 * Wraps a COM object as a dispatch interface with no methods beyond IDispatch and reports its own
 * interface ID. Its clone method goes through the protected host constructor.
 */
package com.jniwrapper.win32.shdocvw.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.shdocvw.ISearchAssistantOC3;

public class ISearchAssistantOC3Impl extends IDispatchImpl implements ISearchAssistantOC3
{
    public static final String INTERFACE_IDENTIFIER = ISearchAssistantOC3.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public ISearchAssistantOC3Impl()
    {
    }

    protected ISearchAssistantOC3Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public ISearchAssistantOC3Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public ISearchAssistantOC3Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public IID getIID()
    {
        // The IID is parsed once when the class loads, so every call returns the same object.
        return interfaceIID;
    }

    public Object clone()
    {
        // Java picks the protected IUnknownImpl overload for this, because it is more specific
        // than IUnknown.
        return new ISearchAssistantOC3Impl(this);
    }
}

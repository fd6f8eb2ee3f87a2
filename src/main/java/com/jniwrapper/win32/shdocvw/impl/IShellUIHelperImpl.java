/*
 * Wraps a COM object as a dispatch interface with no extra methods and reports the IID built from
 * its identifier string.
 */
package com.jniwrapper.win32.shdocvw.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.shdocvw.IShellUIHelper;

public class IShellUIHelperImpl extends IDispatchImpl implements IShellUIHelper
{
    public static final String INTERFACE_IDENTIFIER = IShellUIHelper.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IShellUIHelperImpl()
    {
    }

    protected IShellUIHelperImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IShellUIHelperImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IShellUIHelperImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    /**
     * Returns the IID parsed once when the class loads, so no parsing happens per call.
     */
    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        // Resolves to the protected IUnknownImpl constructor, which is the more specific overload
        // for this.
        return new IShellUIHelperImpl(this);
    }
}

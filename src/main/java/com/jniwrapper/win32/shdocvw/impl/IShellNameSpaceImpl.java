/*
 * Wraps a COM object as a plain dispatch interface and reports its own IID. Copies made by clone
 * are built from this object through the protected constructor.
 */
package com.jniwrapper.win32.shdocvw.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.shdocvw.IShellNameSpace;

public class IShellNameSpaceImpl extends IDispatchImpl implements IShellNameSpace
{
    public static final String INTERFACE_IDENTIFIER = IShellNameSpace.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Takes no interface pointer. Elsewhere in this package, empty wrappers like this are filled
     * by passing them through a Pointer out-parameter.
     */
    public IShellNameSpaceImpl()
    {
    }

    protected IShellNameSpaceImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IShellNameSpaceImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IShellNameSpaceImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public IID getIID()
    {
        // Returns the IID parsed once at class load, the same instance on each call.
        return interfaceIID;
    }

    public Object clone()
    {
        return new IShellNameSpaceImpl(this);
    }
}

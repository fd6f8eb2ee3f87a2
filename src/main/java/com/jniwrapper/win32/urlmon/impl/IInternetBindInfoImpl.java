/*
 * Gives COM bind-info interface pointers a Java wrapper with no methods beyond IUnknown's. The
 * wrapper can come from an existing host object or be created from a class id and context. getIID
 * reports the interface identifier.
 */
package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IInternetBindInfo;

public class IInternetBindInfoImpl extends IUnknownImpl implements IInternetBindInfo
{
    public static final String INTERFACE_IDENTIFIER = IInternetBindInfo.INTERFACE_IDENTIFIER;
    /**
     * Parsed once for the class from the interface identifier string, then shared by every
     * instance.
     */
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IInternetBindInfoImpl()
    {
    }

    /**
     * Protected, and reached by clone: for an argument of this class it is the most specific
     * overload.
     */
    protected IInternetBindInfoImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IInternetBindInfoImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    /**
     * Creates a new COM object from the class id in the given context; failures surface as
     * ComException.
     */
    public IInternetBindInfoImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        // Wraps this same object again through the protected IUnknownImpl constructor.
        return new IInternetBindInfoImpl(this);
    }
}

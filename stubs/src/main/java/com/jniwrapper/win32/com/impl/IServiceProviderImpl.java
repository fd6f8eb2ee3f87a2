// Replaces the outside COM library's IServiceProvider pointer: calls the object's slots.
package com.jniwrapper.win32.com.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.IServiceProvider;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.com.types.IID;

public class IServiceProviderImpl extends IUnknownImpl implements IServiceProvider
{
    private static final IID iid = IID.create(IServiceProvider.INTERFACE_IDENTIFIER);

    public IServiceProviderImpl()
    {
    }

    public IServiceProviderImpl(IUnknown host)
    {
        super(host);
    }

    protected IServiceProviderImpl(IUnknownImpl host)
    {
        super(host);
    }

    public void queryService(GUID guidService, IID riid, IUnknown ppvObject)
    {
        // Runs slot 3 of a Java server's table, unlike the real class, which calls native code.
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{guidService, riid, new Pointer((Parameter) ppvObject)});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IServiceProviderImpl(this);
    }
}

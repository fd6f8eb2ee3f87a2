// Replaces the outside OLE library's IBindCtx pointer (refers to the object; none of its methods is called here).
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IBindCtx;

public class IBindCtxImpl extends IUnknownImpl implements IBindCtx
{
    private static final IID iid = IID.create(IBindCtx.INTERFACE_IDENTIFIER);

    public IBindCtxImpl()
    {
    }

    public IBindCtxImpl(IUnknown host)
    {
        super(host);
    }

    protected IBindCtxImpl(IUnknownImpl host)
    {
        super(host);
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IBindCtxImpl(this);
    }
}

// Replaces the outside COM library's IMoniker pointer (refers to the object; none of its methods is called here).
package com.jniwrapper.win32.com.impl;

import com.jniwrapper.win32.com.IMoniker;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.IID;

public class IMonikerImpl extends IUnknownImpl implements IMoniker
{
    private static final IID iid = IID.create(IMoniker.INTERFACE_IDENTIFIER);

    public IMonikerImpl()
    {
    }

    public IMonikerImpl(IUnknown host)
    {
        super(host);
    }

    protected IMonikerImpl(IUnknownImpl host)
    {
        super(host);
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IMonikerImpl(this);
    }
}

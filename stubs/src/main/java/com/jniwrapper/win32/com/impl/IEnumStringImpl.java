// Replaces the outside COM library's IEnumString pointer (refers to the object; none of its methods is called here).
package com.jniwrapper.win32.com.impl;

import com.jniwrapper.win32.com.IEnumString;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.IID;

public class IEnumStringImpl extends IUnknownImpl implements IEnumString
{
    private static final IID iid = IID.create(IEnumString.INTERFACE_IDENTIFIER);

    public IEnumStringImpl()
    {
    }

    public IEnumStringImpl(IUnknown host)
    {
        super(host);
    }

    protected IEnumStringImpl(IUnknownImpl host)
    {
        super(host);
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IEnumStringImpl(this);
    }
}

// Replaces the outside OLE library's IDataObject pointer (refers to the object; none of its methods is called here).
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IDataObject;

public class IDataObjectImpl extends IUnknownImpl implements IDataObject
{
    private static final IID iid = IID.create(IDataObject.INTERFACE_IDENTIFIER);

    public IDataObjectImpl()
    {
    }

    public IDataObjectImpl(IUnknown host)
    {
        super(host);
    }

    protected IDataObjectImpl(IUnknownImpl host)
    {
        super(host);
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IDataObjectImpl(this);
    }
}

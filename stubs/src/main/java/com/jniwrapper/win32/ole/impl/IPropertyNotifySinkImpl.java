// Replaces the outside OLE library's IPropertyNotifySink pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IPropertyNotifySink;

public class IPropertyNotifySinkImpl extends IUnknownImpl implements IPropertyNotifySink
{
    private static final IID iid = IID.create(IPropertyNotifySink.INTERFACE_IDENTIFIER);

    public IPropertyNotifySinkImpl()
    {
    }

    public IPropertyNotifySinkImpl(IUnknown host)
    {
        super(host);
    }

    protected IPropertyNotifySinkImpl(IUnknownImpl host)
    {
        super(host);
    }

    public void onChanged(Int32 dispID)
    {
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{dispID});
    }

    public void onRequestEdit(Int32 dispID)
    {
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{dispID});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IPropertyNotifySinkImpl(this);
    }
}

// Replaces the outside OLE library's IConnectionPointContainer pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IConnectionPoint;
import com.jniwrapper.win32.ole.IConnectionPointContainer;

/**
 * Wraps only FindConnectionPoint (slot 4); the library's class also wraps EnumConnectionPoints,
 * slot 3.
 */
public class IConnectionPointContainerImpl extends IUnknownImpl implements IConnectionPointContainer
{
    private static final IID iid = IID.create(IConnectionPointContainer.INTERFACE_IDENTIFIER);

    public IConnectionPointContainerImpl()
    {
    }

    public IConnectionPointContainerImpl(IUnknown host)
    {
        super(host);
    }

    protected IConnectionPointContainerImpl(IUnknownImpl host)
    {
        super(host);
    }

    public IConnectionPoint findConnectionPoint(IID riid)
    {
        IConnectionPointImpl point = new IConnectionPointImpl();
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{riid, new Pointer(point)});
        return point;
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IConnectionPointContainerImpl(this);
    }
}

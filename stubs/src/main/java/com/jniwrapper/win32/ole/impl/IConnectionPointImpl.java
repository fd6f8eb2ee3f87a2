// Replaces the outside OLE library's IConnectionPoint pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IConnectionPoint;

/**
 * Wraps only Advise and Unadvise (slots 5 and 6); the library's class also wraps the other
 * IConnectionPoint methods, slots 3, 4 and 7.
 */
public class IConnectionPointImpl extends IUnknownImpl implements IConnectionPoint
{
    private static final IID iid = IID.create(IConnectionPoint.INTERFACE_IDENTIFIER);

    public IConnectionPointImpl()
    {
    }

    public IConnectionPointImpl(IUnknown host)
    {
        super(host);
    }

    protected IConnectionPointImpl(IUnknownImpl host)
    {
        super(host);
    }

    public Int32 advise(IUnknown sink)
    {
        Int32 cookie = new Int32();
        invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{(Parameter) sink, new Pointer(cookie)});
        return cookie;
    }

    public void unadvise(Int32 cookie)
    {
        invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{cookie});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IConnectionPointImpl(this);
    }
}

// Replaces the outside URL-history library's IEnumSTATURL pointer: calls the object's slots.
package com.jniwrapper.win32.urlhistory.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlhistory.IEnumStatUrl;
import com.jniwrapper.win32.urlhistory.StatUrl;

public class IEnumStatUrlImpl extends IUnknownImpl implements IEnumStatUrl
{
    private static final IID iid = IID.create(IEnumStatUrl.INTERFACE_IDENTIFIER);

    public IEnumStatUrlImpl()
    {
    }

    public IEnumStatUrlImpl(IUnknown host)
    {
        super(host);
    }

    protected IEnumStatUrlImpl(IUnknownImpl host)
    {
        super(host);
    }

    /**
     * Next is IEnumSTATURL slot 3; this stub wraps none of Skip, Reset, Clone or SetFilter (slots
     * 4-7).
     */
    public void next(UInt32 celt, StatUrl rgelt, UInt32 pceltFetched)
    {
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{celt, new Pointer(rgelt), new Pointer(pceltFetched)});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IEnumStatUrlImpl(this);
    }
}

// Replaces the outside automation library's IDispatch pointer.
package com.jniwrapper.win32.automation.impl;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt16;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.ITypeInfo;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.ExcepInfo;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;

public class IDispatchImpl extends IUnknownImpl implements IDispatch
{
    private static final IID iid = IID.create(IDispatch.INTERFACE_IDENTIFIER);

    public IDispatchImpl()
    {
    }

    public IDispatchImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    protected IDispatchImpl(IUnknownImpl host)
    {
        super(host);
    }

    public IDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public IDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException
    {
        super(clsid, outer, clsCtx);
    }

    /** Points this pointer at the object of another (the native pointer value is copied). */
    public void setValue(IUnknown value)
    {
        attach(objectOf(value));
    }

    public UInt getTypeInfoCount() throws ComException
    {
        UInt count = new UInt();
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{new Pointer(count)});
        return count;
    }

    public ITypeInfo getTypeInfo(UInt index, LocaleID lcid) throws ComException
    {
        // Gives null in this stub and drops the pointer the native call fills, whereas the COM
        // method hands back the ITypeInfo.
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{index, lcid, new Pointer(new IUnknownImpl())});
        return null;
    }

    public void getIDsOfNames(IID riid, ComplexArray names, UInt count, LocaleID lcid, ComplexArray dispIds) throws ComException
    {
        invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{riid, names, count, lcid, dispIds});
    }

    public void invoke(DispID dispId, IID riid, LocaleID lcid, UInt16 flags, DispParams params, Variant result,
                       ExcepInfo excepInfo, UInt argErr) throws ComException
    {
        invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{dispId, riid, lcid, flags, params, result, excepInfo, argErr});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IDispatchImpl(this);
    }
}

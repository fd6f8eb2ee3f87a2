/*
 * Wraps a COM IHttpNegotiate interface pointer so Java calls reach the native object. Each
 * interface method forwards to invokeStandardVirtualMethod with its vtable slot and an argument
 * array, and a null Java argument becomes PTR_NULL. The constructors only hand their arguments to
 * IUnknownImpl, and getIID reports the interface this wrapper serves.
 */
package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IHttpNegotiate;

public class IHttpNegotiateImpl extends IUnknownImpl implements IHttpNegotiate
{
    public static final String INTERFACE_IDENTIFIER = IHttpNegotiate.INTERFACE_IDENTIFIER;
    /**
     * Built once from the interface identifier and shared by every instance through getIID.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public IHttpNegotiateImpl()
    {
    }

    protected IHttpNegotiateImpl(IUnknownImpl unknown) throws ComException
    {
        super(unknown);
    }

    public IHttpNegotiateImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public IHttpNegotiateImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public IHttpNegotiateImpl(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx clsCtx) throws ComException
    {
        super(clsid, unknownImpl, clsCtx);
    }


    /**
     * Slot 3 is the first after IUnknown's QueryInterface, AddRef and Release. The string inputs
     * go as Pointer.Const, while the additional-headers Pointer is wrapped as OutOnly so the
     * native method writes its result into it.
     */
    public void beginningTransaction(WideString szURL, WideString szHeaders, UInt32 dwReserved, Pointer pszAdditionalHeaders) throws ComException
    {
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{
            szURL == null ? PTR_NULL : new Pointer.Const(szURL),
            szHeaders == null ? PTR_NULL : new Pointer.Const(szHeaders),
            dwReserved,
            pszAdditionalHeaders == null ? PTR_NULL : new Pointer.OutOnly(pszAdditionalHeaders),
        });
    }

    /**
     * Slot 4, right after beginningTransaction. The response code travels by value, and the last
     * argument is again an out-only pointer.
     */
    public void onResponse(UInt32 dwResponseCode, WideString szResponseHeaders, WideString szRequestHeaders, Pointer pszAdditionalRequestHeaders) throws ComException
    {
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{
            dwResponseCode,
            szResponseHeaders == null ? PTR_NULL : new Pointer.Const(szResponseHeaders),
            szRequestHeaders == null ? PTR_NULL : new Pointer.Const(szRequestHeaders),
            pszAdditionalRequestHeaders == null ? PTR_NULL : new Pointer.OutOnly(pszAdditionalRequestHeaders),
        });
    }

    public IID getIID()
    {
        return interfaceId;
    }

    public Object clone()
    {
        return new IHttpNegotiateImpl(this);
    }
}

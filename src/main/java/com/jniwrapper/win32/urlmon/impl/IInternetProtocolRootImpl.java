package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IInternetBindInfo;
import com.jniwrapper.win32.urlmon.IInternetProtocolRoot;
import com.jniwrapper.win32.urlmon.IInternetProtocolSink;
import com.jniwrapper.win32.urlmon.tagProtocolData;

public class IInternetProtocolRootImpl extends IUnknownImpl implements IInternetProtocolRoot
{
    public static final String INTERFACE_IDENTIFIER = IInternetProtocolRoot.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IInternetProtocolRootImpl()
    {
    }

    protected IInternetProtocolRootImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IInternetProtocolRootImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IInternetProtocolRootImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public void start(WideString szUrl, IInternetProtocolSink pOIProtSink, IInternetBindInfo pOIBindInfo, UInt32 grfPI, UInt32 dwReserved) throws ComException
    {
		invokeStandardVirtualMethod(3, (byte)2, new Parameter[] {szUrl == null ? PTR_NULL : new Pointer.Const(szUrl), (Parameter) pOIProtSink, (Parameter) pOIBindInfo, grfPI, dwReserved});
    }

    public void invokeContinue(tagProtocolData pProtocolData) throws ComException
    {
		invokeStandardVirtualMethod(4, (byte)2, new Parameter[] {pProtocolData == null ? PTR_NULL : new Pointer.Const(pProtocolData)});
    }

    public void abort(HResult hrReason, UInt32 dwOptions) throws ComException
    {
		invokeStandardVirtualMethod(5, (byte)2, new Parameter[] {hrReason, dwOptions});
    }

    public void terminate(UInt32 dwOptions) throws ComException
    {
		invokeStandardVirtualMethod(6, (byte)2, new Parameter[] {dwOptions});
    }

    public void suspend() throws ComException
    {
		invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {});
    }

    public void resume() throws ComException
    {
		invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {});
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IInternetProtocolRootImpl(this);
    }
}

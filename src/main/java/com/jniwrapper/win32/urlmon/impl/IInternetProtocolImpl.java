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
import com.jniwrapper.win32.urlmon.IInternetProtocol;
import com.jniwrapper.win32.urlmon.IInternetProtocolSink;
import com.jniwrapper.win32.urlmon.LargeInteger;
import com.jniwrapper.win32.urlmon.ULargeInteger;
import com.jniwrapper.win32.urlmon.tagProtocolData;

public class IInternetProtocolImpl extends IInternetProtocolRootImpl implements IInternetProtocol
{
    public static final String INTERFACE_IDENTIFIER = IInternetProtocol.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IInternetProtocolImpl()
    {
    }

    protected IInternetProtocolImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IInternetProtocolImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IInternetProtocolImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public HResult read(Pointer.Void pv, UInt32 cb, UInt32 pcbRead) throws ComException
    {
		return new HResult(invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {pv, cb, new Pointer(pcbRead)}));
    }

    public void seek(LargeInteger dlibMove, UInt32 dwOrigin, ULargeInteger plibNewPosition) throws ComException
    {
		invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {dlibMove, dwOrigin, new Pointer(plibNewPosition)});
    }

    public void lockRequest(UInt32 dwOptions) throws ComException
    {
		invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {dwOptions});
    }

    public void unlockRequest() throws ComException
    {
		invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {});
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IInternetProtocolImpl(this);
    }
}

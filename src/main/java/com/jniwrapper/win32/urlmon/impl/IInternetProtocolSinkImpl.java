/*
 * Lets Java call a COM protocol sink. Each sink method packs its arguments into a Parameter array
 * and invokes the matching slot of the object's virtual table. Instances come from an existing
 * host, or are created from a class id and context. getIID and clone behave as in the other urlmon
 * wrappers.
 */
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
import com.jniwrapper.win32.urlmon.IInternetProtocolSink;

public class IInternetProtocolSinkImpl extends IUnknownImpl implements IInternetProtocolSink
{
    public static final String INTERFACE_IDENTIFIER = IInternetProtocolSink.INTERFACE_IDENTIFIER;
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IInternetProtocolSinkImpl()
    {
    }

    protected IInternetProtocolSinkImpl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IInternetProtocolSinkImpl(IUnknown host) throws ComException
    {
        super(host);
    }

    public IInternetProtocolSinkImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public void reportData(UInt32 grfBSCF, UInt32 ulProgress, UInt32 ulProgressMax) throws ComException
    {
		// Slot 5 follows IUnknown's three methods and the sink's Switch and ReportProgress, which
		// is the slot of ReportData.
		invokeStandardVirtualMethod(5, (byte)2, new Parameter[] {grfBSCF, ulProgress, ulProgressMax});
    }

    public void reportResult(HResult hrResult, UInt32 dwError, WideString szResult) throws ComException
    {
		// Slot 6 is ReportResult. A null result string becomes PTR_NULL; otherwise a constant
		// pointer to the wide string is passed.
		invokeStandardVirtualMethod(6, (byte)2, new Parameter[] {hrResult, dwError, szResult == null ? PTR_NULL : new Pointer.Const(szResult)});
    }

    public IID getIID()
    {
        // Returns the IID parsed once for the class.
        return interfaceIID;
    }

    public Object clone()
    {
        // The protected IUnknownImpl constructor is the most specific match for this.
        return new IInternetProtocolSinkImpl(this);
    }
}

/*
 * Declares the lifecycle calls of a pluggable protocol: start, continue, abort, terminate, suspend
 * and resume. Other interfaces from this package feed into it.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface IInternetProtocolRoot extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{79EAC9E3-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * The URL travels with the sink and bind-info interfaces declared in this package, so a caller
     * must have both ready before calling start.
     */
    public void start(WideString szUrl, IInternetProtocolSink pOIProtSink, IInternetBindInfo pOIBindInfo, UInt32 grfPI, UInt32 dwReserved) throws ComException;

    /**
     * The structure passed here is tagProtocolData, four fields laid out with 8-byte packing.
     */
    public void invokeContinue(tagProtocolData pProtocolData) throws ComException;

    public void abort(HResult hrReason, UInt32 dwOptions) throws ComException;

    public void terminate(UInt32 dwOptions) throws ComException;

    public void suspend() throws ComException;

    public void resume() throws ComException;
}

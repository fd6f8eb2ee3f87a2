/*
 * Declares the two sink calls for data progress and the final result. IInternetProtocolSinkImpl
 * forwards them to COM vtable slots 5 and 6.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface IInternetProtocolSink extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{79EAC9E5-BAF9-11CE-8C82-00AA004BA90B}";

    public void reportData(UInt32 grfBSCF, UInt32 ulProgress, UInt32 ulProgressMax) throws ComException;

    public void reportResult(HResult hrResult, UInt32 dwError, WideString szResult) throws ComException;
}

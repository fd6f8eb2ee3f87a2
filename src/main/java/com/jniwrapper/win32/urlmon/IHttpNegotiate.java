package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface IHttpNegotiate extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{79EAC9D2-BAF9-11CE-8C82-00AA004BA90B}";

    public void beginningTransaction(WideString szURL, WideString szHeaders, UInt32 dwReserved, Pointer pszAdditionalHeaders) throws ComException;

    public void onResponse(UInt32 dwResponseCode, WideString szResponseHeaders, WideString szRequestHeaders, Pointer pszAdditionalRequestHeaders) throws ComException;
}

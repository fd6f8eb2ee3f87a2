package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.UInt8;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IEnumString;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.GUID;

public interface IInternetSecurityManager extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{79EAC9EE-BAF9-11CE-8C82-00AA004BA90B}";

    public void setSecuritySite(IInternetSecurityMgrSite pSite) throws ComException;

    public void getSecuritySite(IInternetSecurityMgrSite ppSite) throws ComException;

    public void mapUrlToZone(WideString pwszUrl, UInt32 pdwZone, UInt32 dwFlags) throws ComException;

    public void getSecurityId(WideString pwszUrl, UInt8 pbSecurityId, UInt32 pcbSecurityId, UInt32 dwReserved) throws ComException;

    public void processUrlAction(WideString pwszUrl, UInt32 dwAction, Pointer.Void pPolicy, UInt32 cbPolicy,
                                 Pointer.Void pContext, UInt32 cbContext, UInt32 dwFlags, UInt32 dwReserved) throws ComException;

    public void queryCustomPolicy(WideString pwszUrl, GUID guidKey, Pointer ppPolicy, UInt32 pcbPolicy,
                                  UInt8 pContext, UInt32 cbContext, UInt32 dwReserved) throws ComException;

    public void setZoneMapping(UInt32 dwZone, WideString lpszPattern, UInt32 dwFlags) throws ComException;

    public void getZoneMappings(UInt32 dwZone, IEnumString ppenumString, UInt32 dwFlags) throws ComException;
}

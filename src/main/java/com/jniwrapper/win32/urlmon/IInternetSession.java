package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.ole.IBindCtx;

public interface IInternetSession extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{79EAC9E7-BAF9-11CE-8C82-00AA004BA90B}";

    public void registerNameSpace(IClassFactory pCF, GUID rclsid, WideString pwzProtocol, UInt32 cPatterns, Pointer ppwzPatterns, UInt32 dwReserved) throws ComException;

    public void unregisterNameSpace(IClassFactory pCF, WideString pszProtocol) throws ComException;

    public void registerMimeFilter(IClassFactory pCF, GUID rclsid, WideString pwzType) throws ComException;

    public void unregisterMimeFilter(IClassFactory pCF, WideString pwzType) throws ComException;

    public void createBinding(IBindCtx pBC, WideString szUrl, IUnknown pUnkOuter, IUnknown ppUnk, IInternetProtocol ppOInetProt, UInt32 dwOption) throws ComException;

    public void setSessionOption(UInt32 dwOption, Pointer.Void pBuffer, UInt32 dwBufferLength, UInt32 dwReserved) throws ComException;

    public void getSessionOption(UInt32 dwOption, Pointer.Void pBuffer, UInt32 pdwBufferLength, UInt32 dwReserved) throws ComException;
}

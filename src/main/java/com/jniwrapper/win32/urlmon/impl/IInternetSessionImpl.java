/*
 * Wraps a COM IInternetSession interface pointer: each method passes its vtable slot and an
 * argument array to invokeStandardVirtualMethod, with slots 3 through 9 following the three
 * IUnknown slots in declaration order. Interface arguments go as Const wrappers around the
 * Parameter, structures and strings go by Const pointer, and caller-filled results go by OutOnly
 * pointer; a null argument is sent as PTR_NULL. getIID returns one IID shared by all instances,
 * and clone rewraps this object through the protected constructor.
 */
package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IBindCtx;
import com.jniwrapper.win32.urlmon.IInternetProtocol;
import com.jniwrapper.win32.urlmon.IInternetSession;

public class IInternetSessionImpl extends IUnknownImpl implements IInternetSession
{
    public static final String INTERFACE_IDENTIFIER = IInternetSession.INTERFACE_IDENTIFIER;
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public IInternetSessionImpl()
    {
    }

    protected IInternetSessionImpl(IUnknownImpl unknown) throws ComException
    {
        super(unknown);
    }

    public IInternetSessionImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public IInternetSessionImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public IInternetSessionImpl(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx clsCtx) throws ComException
    {
        super(clsid, unknownImpl, clsCtx);
    }


    /**
     * Interface pointers such as pCF are passed through a Const wrapper of the object itself,
     * while the GUID, protocol name and pattern array are passed by reference. cPatterns is sent
     * as given and is not checked against ppwzPatterns.
     */
    public void registerNameSpace(IClassFactory pCF, GUID rclsid, WideString pwzProtocol, UInt32 cPatterns, Pointer ppwzPatterns, UInt32 dwReserved) throws ComException
    {
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{
            pCF == null ? PTR_NULL : new Const((Parameter) pCF),
            rclsid == null ? PTR_NULL : new Pointer.Const(rclsid),
            pwzProtocol == null ? PTR_NULL : new Pointer.Const(pwzProtocol),
            cPatterns,
            ppwzPatterns == null ? PTR_NULL : new Pointer.Const(ppwzPatterns),
            dwReserved,
        });
    }

    /**
     * Slot 4; the two arguments are encoded the same way as the first and third arguments of
     * registerNameSpace.
     */
    public void unregisterNameSpace(IClassFactory pCF, WideString pszProtocol) throws ComException
    {
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{
            pCF == null ? PTR_NULL : new Const((Parameter) pCF),
            pszProtocol == null ? PTR_NULL : new Pointer.Const(pszProtocol),
        });
    }

    public void registerMimeFilter(IClassFactory pCF, GUID rclsid, WideString pwzType) throws ComException
    {
        invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{
            pCF == null ? PTR_NULL : new Const((Parameter) pCF),
            rclsid == null ? PTR_NULL : new Pointer.Const(rclsid),
            pwzType == null ? PTR_NULL : new Pointer.Const(pwzType),
        });
    }

    public void unregisterMimeFilter(IClassFactory pCF, WideString pwzType) throws ComException
    {
        invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{
            pCF == null ? PTR_NULL : new Const((Parameter) pCF),
            pwzType == null ? PTR_NULL : new Pointer.Const(pwzType),
        });
    }

    /**
     * Slot 7; ppUnk and ppOInetProt are wrapped as OutOnly pointers so the native call writes the
     * created interface pointers into the passed objects, whereas pUnkOuter is an input like pBC.
     */
    public void createBinding(IBindCtx pBC, WideString szUrl, IUnknown pUnkOuter, IUnknown ppUnk, IInternetProtocol ppOInetProt, UInt32 dwOption) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            pBC == null ? PTR_NULL : new Const((Parameter) pBC),
            szUrl == null ? PTR_NULL : new Pointer.Const(szUrl),
            pUnkOuter == null ? PTR_NULL : new Const((Parameter) pUnkOuter),
            ppUnk == null ? PTR_NULL : new Pointer.OutOnly((Parameter) ppUnk),
            ppOInetProt == null ? PTR_NULL : new Pointer.OutOnly((Parameter) ppOInetProt),
            dwOption,
        });
    }

    /**
     * Slot 8; pBuffer is placed in the array as is, without the null check that the other pointer
     * arguments get.
     */
    public void setSessionOption(UInt32 dwOption, Pointer.Void pBuffer, UInt32 dwBufferLength, UInt32 dwReserved) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            dwOption,
            pBuffer,
            dwBufferLength,
            dwReserved,
        });
    }

    public void getSessionOption(UInt32 dwOption, Pointer.Void pBuffer, UInt32 pdwBufferLength, UInt32 dwReserved) throws ComException
    {
        // Unlike the setter, the length goes through a plain Pointer rather than OutOnly, so its
        // current value is passed in and the native side can write the length back into the same
        // UInt32.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            dwOption,
            pBuffer,
            pdwBufferLength == null ? PTR_NULL : new Pointer(pdwBufferLength),
            dwReserved,
        });
    }

    public IID getIID()
    {
        return interfaceId;
    }

    public Object clone()
    {
        return new IInternetSessionImpl(this);
    }
}

/*
 * Declares the session calls that add and remove a namespace handler backed by a class factory.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.GUID;

public interface IInternetSession extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{79EAC9E7-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * The pattern pointer is untyped, so the caller lays out that memory itself, and cPatterns
     * must agree with it.
     */
    public void registerNameSpace(IClassFactory pCF, GUID rclsid, WideString pwzProtocol, UInt32 cPatterns, Pointer ppwzPatterns, UInt32 dwReserved) throws ComException;

    public void unregisterNameSpace(IClassFactory pCF, WideString pszProtocol) throws ComException;
}

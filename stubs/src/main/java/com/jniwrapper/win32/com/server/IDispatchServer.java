// Replaces the outside COM library's base of a Java IDispatch server: knows no names or members.
package com.jniwrapper.win32.com.server;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt16;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.ITypeInfo;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.ExcepInfo;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;

public class IDispatchServer extends IUnknownServer implements IDispatch
{
    public IDispatchServer(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
    }

    public UInt getTypeInfoCount() throws ComException
    {
        return new UInt(0);
    }

    public ITypeInfo getTypeInfo(UInt index, LocaleID lcid) throws ComException
    {
        throw new ComException(E_NOTIMPL);
    }

    public void getIDsOfNames(IID riid, ComplexArray names, UInt count, LocaleID lcid, ComplexArray dispIds) throws ComException
    {
        throw new ComException(0x80020006); // DISP_E_UNKNOWNNAME
    }

    public void invoke(DispID dispId, IID riid, LocaleID lcid, UInt16 flags, DispParams params, Variant result,
                       ExcepInfo excepInfo, UInt argErr) throws ComException
    {
        throw new ComException(0x80020003); // DISP_E_MEMBERNOTFOUND
    }
}

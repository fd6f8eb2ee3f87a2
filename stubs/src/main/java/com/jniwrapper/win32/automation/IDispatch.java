// Replaces the outside automation library's IDispatch interface.
package com.jniwrapper.win32.automation;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt16;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.ExcepInfo;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;

public interface IDispatch extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{00020400-0000-0000-C000-000000000046}";

    UInt getTypeInfoCount() throws ComException;

    ITypeInfo getTypeInfo(UInt index, LocaleID lcid) throws ComException;

    void getIDsOfNames(IID riid, ComplexArray names, UInt count, LocaleID lcid, ComplexArray dispIds) throws ComException;

    void invoke(DispID dispId, IID riid, LocaleID lcid, UInt16 flags, DispParams params, Variant result,
                ExcepInfo excepInfo, UInt argErr) throws ComException;
}

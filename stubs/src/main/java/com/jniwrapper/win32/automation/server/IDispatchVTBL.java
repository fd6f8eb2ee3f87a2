// Replaces the outside automation library's IDispatch table of a Java COM server (slots 3-6).
package com.jniwrapper.win32.automation.server;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownVTBL;

public class IDispatchVTBL extends IUnknownVTBL
{
    public IDispatchVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("getTypeInfoCount", null, null),
            new VirtualMethodCallback("getTypeInfo", null, null),
            new VirtualMethodCallback("getIDsOfNames", null, null),
            new VirtualMethodCallback("invoke", null, null)});
    }
}

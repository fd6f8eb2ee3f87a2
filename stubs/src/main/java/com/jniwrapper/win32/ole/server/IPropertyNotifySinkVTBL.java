// Replaces the outside OLE library's IPropertyNotifySink table of a Java COM server: slots 3-4 in the SDK's order.
package com.jniwrapper.win32.ole.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownVTBL;

public class IPropertyNotifySinkVTBL extends IUnknownVTBL
{
    public IPropertyNotifySinkVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("onChanged", new HResult(), new Parameter[]{new Int32()}),
            new VirtualMethodCallback("onRequestEdit", new HResult(), new Parameter[]{new Int32()})});
    }
}

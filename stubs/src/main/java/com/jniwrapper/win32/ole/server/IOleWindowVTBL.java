// Replaces the outside OLE library's IOleWindow table of a Java COM server: slots 3-4 in the SDK's order.
package com.jniwrapper.win32.ole.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownVTBL;

public class IOleWindowVTBL extends IUnknownVTBL
{
    public IOleWindowVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("getWindow", new HResult(), new Parameter[]{new Pointer(new Int32())}),
            new VirtualMethodCallback("contextSensitiveHelp", new HResult(), new Parameter[]{new VariantBool()})});
    }
}

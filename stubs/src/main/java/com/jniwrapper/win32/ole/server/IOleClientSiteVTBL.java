// Replaces the outside OLE library's IOleClientSite table of a Java COM server: slots 3-8 in the SDK's order.
package com.jniwrapper.win32.ole.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IMonikerImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.ole.impl.IOleContainerImpl;
import com.jniwrapper.win32.ole.types.OleGetMoniker;
import com.jniwrapper.win32.ole.types.OleWhichMk;

public class IOleClientSiteVTBL extends IUnknownVTBL
{
    public IOleClientSiteVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // This stub keeps only each method name and drops these prototypes, which the library uses
        // to marshal native calls.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("saveObject", new HResult(), new Parameter[]{}),
            new VirtualMethodCallback("getMoniker", new HResult(), new Parameter[]{new OleGetMoniker(), new OleWhichMk(), new Pointer(new IMonikerImpl())}),
            new VirtualMethodCallback("getContainer", new HResult(), new Parameter[]{new Pointer(new IOleContainerImpl())}),
            new VirtualMethodCallback("showObject", new HResult(), new Parameter[]{}),
            new VirtualMethodCallback("onShowWindow", new HResult(), new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback("requestNewObjectLayout", new HResult(), new Parameter[]{})});
    }
}

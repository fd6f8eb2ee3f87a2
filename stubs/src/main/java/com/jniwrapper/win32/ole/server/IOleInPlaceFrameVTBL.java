// Replaces the outside OLE library's IOleInPlaceFrame table of a Java COM server: IOleInPlaceUIWindow's slots, then 9-14 in the SDK's order.
package com.jniwrapper.win32.ole.server;

import com.jniwrapper.Int16;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.ole.types.OleMenuGroupWidths;

public class IOleInPlaceFrameVTBL extends IOleInPlaceUIWindowVTBL
{
    public IOleInPlaceFrameVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // This stub keeps only each method name and drops these prototypes, which the library uses
        // to marshal native calls.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("insertMenus", new HResult(), new Parameter[]{new Int32(), new Pointer(new OleMenuGroupWidths())}),
            new VirtualMethodCallback("setMenu", new HResult(), new Parameter[]{new Int32(), new Int32(), new Int32()}),
            new VirtualMethodCallback("removeMenus", new HResult(), new Parameter[]{new Int32()}),
            new VirtualMethodCallback("setStatusText", new HResult(), new Parameter[]{new OleStr()}),
            new VirtualMethodCallback("enableModeless", new HResult(), new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback("translateAccelerator", new HResult(), new Parameter[]{new Pointer(new Msg()), new Int16()})});
    }
}

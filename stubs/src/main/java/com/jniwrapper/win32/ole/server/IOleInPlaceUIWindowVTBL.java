// Replaces the outside OLE library's IOleInPlaceUIWindow table of a Java COM server: IOleWindow's slots, then 5-8 in the SDK's order.
package com.jniwrapper.win32.ole.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.ole.impl.IOleInPlaceActiveObjectImpl;

public class IOleInPlaceUIWindowVTBL extends IOleWindowVTBL
{
    public IOleInPlaceUIWindowVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // This stub keeps only each method name and drops these prototypes, which the library uses
        // to marshal native calls.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("getBorder", new HResult(), new Parameter[]{new Pointer(new Rect())}),
            new VirtualMethodCallback("requestBorderSpace", new HResult(), new Parameter[]{new Pointer.Const(new Rect())}),
            new VirtualMethodCallback("setBorderSpace", new HResult(), new Parameter[]{new Pointer.Const(new Rect())}),
            new VirtualMethodCallback("setActiveObject", new HResult(), new Parameter[]{new IOleInPlaceActiveObjectImpl(), new OleStr()})});
    }
}

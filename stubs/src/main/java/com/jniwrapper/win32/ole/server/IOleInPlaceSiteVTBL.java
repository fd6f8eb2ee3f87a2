// Replaces the outside OLE library's IOleInPlaceSite table of a Java COM server: IOleWindow's slots, then 5-14 in the SDK's order.
package com.jniwrapper.win32.ole.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.ole.impl.IOleInPlaceFrameImpl;
import com.jniwrapper.win32.ole.impl.IOleInPlaceUIWindowImpl;
import com.jniwrapper.win32.ole.types.OleInplaceFrameInfo;

public class IOleInPlaceSiteVTBL extends IOleWindowVTBL
{
    public IOleInPlaceSiteVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // This stub keeps only each method name and drops these prototypes, which the library uses
        // to marshal native calls.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("canInPlaceActivate", new HResult(), new Parameter[]{}),
            new VirtualMethodCallback("onInPlaceActivate", new HResult(), new Parameter[]{}),
            new VirtualMethodCallback("onUIActivate", new HResult(), new Parameter[]{}),
            new VirtualMethodCallback("getWindowContext", new HResult(), new Parameter[]{new Pointer(new IOleInPlaceFrameImpl()), new Pointer(new IOleInPlaceUIWindowImpl()), new Pointer(new Rect()), new Pointer(new Rect()), new Pointer(new OleInplaceFrameInfo())}),
            new VirtualMethodCallback("scroll", new HResult(), new Parameter[]{new Int32(), new Int32()}),
            new VirtualMethodCallback("onUIDeactivate", new HResult(), new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback("onInPlaceDeactivate", new HResult(), new Parameter[]{}),
            new VirtualMethodCallback("discardUndoState", new HResult(), new Parameter[]{}),
            new VirtualMethodCallback("deactivateAndUndo", new HResult(), new Parameter[]{}),
            new VirtualMethodCallback("onPosRectChange", new HResult(), new Parameter[]{new Pointer.Const(new Rect())})});
    }
}

// Replaces the outside OLE library's IOleInPlaceSite pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IOleInPlaceFrame;
import com.jniwrapper.win32.ole.IOleInPlaceSite;
import com.jniwrapper.win32.ole.IOleInPlaceUIWindow;
import com.jniwrapper.win32.ole.types.OleInplaceFrameInfo;

public class IOleInPlaceSiteImpl extends IOleWindowImpl implements IOleInPlaceSite
{
    private static final IID iid = IID.create(IOleInPlaceSite.INTERFACE_IDENTIFIER);

    public IOleInPlaceSiteImpl()
    {
    }

    public IOleInPlaceSiteImpl(IUnknown host)
    {
        super(host);
    }

    protected IOleInPlaceSiteImpl(IUnknownImpl host)
    {
        super(host);
    }

    public void canInPlaceActivate()
    {
        invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{});
    }

    public void onInPlaceActivate()
    {
        invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{});
    }

    public void onUIActivate()
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{});
    }

    public void getWindowContext(IOleInPlaceFrame ppFrame, IOleInPlaceUIWindow ppDoc, Rect lpPosRect, Rect lpClipRect, OleInplaceFrameInfo lpFrameInfo)
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer((Parameter) ppFrame), new Pointer((Parameter) ppDoc), new Pointer(lpPosRect), new Pointer(lpClipRect), new Pointer(lpFrameInfo)});
    }

    public void scroll(Int32 scrollExtantX, Int32 scrollExtantY)
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{scrollExtantX, scrollExtantY});
    }

    public void onUIDeactivate(VariantBool fUndoable)
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{fUndoable});
    }

    public void onInPlaceDeactivate()
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{});
    }

    public void discardUndoState()
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{});
    }

    public void deactivateAndUndo()
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{});
    }

    public void onPosRectChange(Rect lprcPosRect)
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer.Const(lprcPosRect)});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IOleInPlaceSiteImpl(this);
    }
}

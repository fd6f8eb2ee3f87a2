// Replaces the outside OLE library's IOleInPlaceObject pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;

/**
 * Extends IUnknownImpl and wraps only slots 6 and 7; the library's class also has
 * InPlaceDeactivate, ReactivateAndUndo and the IOleWindow methods.
 */
public class IOleInPlaceObjectImpl extends IUnknownImpl
{
    private static final IID iid = IID.create("{00000113-0000-0000-C000-000000000046}");

    public IOleInPlaceObjectImpl()
    {
    }

    public IOleInPlaceObjectImpl(IUnknown host)
    {
        super(host);
    }

    protected IOleInPlaceObjectImpl(IUnknownImpl host)
    {
        super(host);
    }

    public void UIDeactivate()
    {
        invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{});
    }

    public void setObjectRects(Rect lprcPosRect, Rect lprcClipRect)
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer.Const(lprcPosRect), new Pointer.Const(lprcClipRect)});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IOleInPlaceObjectImpl(this);
    }
}

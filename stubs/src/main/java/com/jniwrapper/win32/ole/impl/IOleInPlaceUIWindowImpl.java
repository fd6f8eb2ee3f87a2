// Replaces the outside OLE library's IOleInPlaceUIWindow pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IOleInPlaceActiveObject;
import com.jniwrapper.win32.ole.IOleInPlaceUIWindow;

public class IOleInPlaceUIWindowImpl extends IOleWindowImpl implements IOleInPlaceUIWindow
{
    private static final IID iid = IID.create(IOleInPlaceUIWindow.INTERFACE_IDENTIFIER);

    public IOleInPlaceUIWindowImpl()
    {
    }

    public IOleInPlaceUIWindowImpl(IUnknown host)
    {
        super(host);
    }

    protected IOleInPlaceUIWindowImpl(IUnknownImpl host)
    {
        super(host);
    }

    public Rect getBorder()
    {
        Rect border = new Rect();
        invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{new Pointer(border)});
        return border;
    }

    public void requestBorderSpace(Rect pBW)
    {
        invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{new Pointer.Const(pBW)});
    }

    public void setBorderSpace(Rect pBW)
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer.Const(pBW)});
    }

    public void setActiveObject(IOleInPlaceActiveObject pActiveObject, OleStr pszObjName)
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(Parameter) pActiveObject, pszObjName});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IOleInPlaceUIWindowImpl(this);
    }
}

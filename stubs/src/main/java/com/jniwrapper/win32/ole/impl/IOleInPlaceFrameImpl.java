// Replaces the outside OLE library's IOleInPlaceFrame pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Int16;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IOleInPlaceFrame;
import com.jniwrapper.win32.ole.types.OleMenuGroupWidths;

public class IOleInPlaceFrameImpl extends IOleInPlaceUIWindowImpl implements IOleInPlaceFrame
{
    private static final IID iid = IID.create(IOleInPlaceFrame.INTERFACE_IDENTIFIER);

    public IOleInPlaceFrameImpl()
    {
    }

    public IOleInPlaceFrameImpl(IUnknown host)
    {
        super(host);
    }

    protected IOleInPlaceFrameImpl(IUnknownImpl host)
    {
        super(host);
    }

    public void insertMenus(Int32 hmenuShared, OleMenuGroupWidths lpMenuWidths)
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{hmenuShared, new Pointer(lpMenuWidths)});
    }

    public void setMenu(Int32 hmenuShared, Int32 holemenu, Int32 hwndActiveObject)
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{hmenuShared, holemenu, hwndActiveObject});
    }

    public void removeMenus(Int32 hmenuShared)
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{hmenuShared});
    }

    public void setStatusText(OleStr pszStatusText)
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{pszStatusText});
    }

    public void enableModeless(VariantBool fEnable)
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{fEnable});
    }

    public void translateAccelerator(Msg lpMsg, Int16 wID)
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(lpMsg), wID});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IOleInPlaceFrameImpl(this);
    }
}

// Replaces the outside browser-hosting library's IDocHostShowUI pointer: calls the object's slots.
package com.jniwrapper.win32.mshtmhst.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.Point;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtmhst.IDocHostShowUI;
import com.jniwrapper.win32.ui.Wnd;

public class IDocHostShowUIImpl extends IUnknownImpl implements IDocHostShowUI
{
    private static final IID iid = IID.create(IDocHostShowUI.INTERFACE_IDENTIFIER);

    public IDocHostShowUIImpl()
    {
    }

    public IDocHostShowUIImpl(IUnknown host)
    {
        super(host);
    }

    protected IDocHostShowUIImpl(IUnknownImpl host)
    {
        super(host);
    }

    public void showMessage(Wnd hwnd, OleStr lpstrText, OleStr lpstrCaption, UInt32 dwType, OleStr lpstrHelpFile, UInt32 dwHelpContext, Int32 lRetContextMenu)
    {
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{hwnd, lpstrText, lpstrCaption, dwType, lpstrHelpFile, dwHelpContext, new Pointer(lRetContextMenu)});
    }

    public void showHelp(Wnd hwnd, OleStr pszHelpFile, UInt uCommand, UInt32 dwData, Point ptMouse, IDispatch pDispatchObjectHit)
    {
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{hwnd, pszHelpFile, uCommand, dwData, ptMouse, (Parameter) pDispatchObjectHit});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IDocHostShowUIImpl(this);
    }
}

// Replaces the outside browser-hosting library's IDocHostShowUI table of a Java COM server (its class is named "a" there): slots 3-4 in the SDK's order.
package com.jniwrapper.win32.mshtmhst.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.Point;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.ui.Wnd;

public class a extends IUnknownVTBL
{
    public a(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("showMessage", new HResult(), new Parameter[]{new Wnd(), new OleStr(), new OleStr(), new UInt32(), new OleStr(), new UInt32(), new Pointer(new Int32())}),
            new VirtualMethodCallback("showHelp", new HResult(), new Parameter[]{new Wnd(), new OleStr(), new UInt(), new UInt32(), new Point(), new IDispatchImpl()})});
    }
}

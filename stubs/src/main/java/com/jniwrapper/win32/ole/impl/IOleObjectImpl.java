// Replaces the outside OLE library's IOleObject pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.LongInt;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IOleClientSite;
import com.jniwrapper.win32.ole.IOleObject;
import com.jniwrapper.win32.ole.types.OleClose;
import com.jniwrapper.win32.ui.Wnd;

/**
 * Wraps only slots 3, 6, 11 and 13; the library's class wraps every IOleObject method, such as
 * GetClientSite in slot 4.
 */
public class IOleObjectImpl extends IUnknownImpl implements IOleObject
{
    private static final IID iid = IID.create(IOleObject.INTERFACE_IDENTIFIER);

    public IOleObjectImpl()
    {
    }

    public IOleObjectImpl(IUnknown host)
    {
        super(host);
    }

    protected IOleObjectImpl(IUnknownImpl host)
    {
        super(host);
    }

    public void setClientSite(IOleClientSite pClientSite)
    {
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{(Parameter) pClientSite});
    }

    public void close(OleClose dwSaveOption)
    {
        invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{dwSaveOption});
    }

    public void doVerb(LongInt iVerb, Msg lpmsg, IOleClientSite pActiveSite, LongInt lindex, Wnd hwndParent, Rect lprcPosRect)
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{iVerb, new Pointer(lpmsg), (Parameter) pActiveSite, lindex, hwndParent, new Pointer.Const(lprcPosRect)});
    }

    public void update()
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IOleObjectImpl(this);
    }
}

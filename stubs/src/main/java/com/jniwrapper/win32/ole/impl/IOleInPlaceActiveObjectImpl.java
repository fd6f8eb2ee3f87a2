// Replaces the outside OLE library's IOleInPlaceActiveObject pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IOleInPlaceActiveObject;

/**
 * Wraps only TranslateAccelerator (slot 5); the library's class also wraps the methods in slots 6
 * to 9.
 */
public class IOleInPlaceActiveObjectImpl extends IOleWindowImpl implements IOleInPlaceActiveObject
{
    private static final IID iid = IID.create(IOleInPlaceActiveObject.INTERFACE_IDENTIFIER);

    public IOleInPlaceActiveObjectImpl()
    {
    }

    public IOleInPlaceActiveObjectImpl(IUnknown host)
    {
        super(host);
    }

    protected IOleInPlaceActiveObjectImpl(IUnknownImpl host)
    {
        super(host);
    }

    /** Gives the HRESULT (S_OK when the object translated the message) rather than throwing. */
    public HResult translateAccelerator(Msg lpmsg)
    {
        try
        {
            return new HResult(invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{new Pointer(lpmsg)}));
        }
        catch (ComException e)
        {
            return new HResult(e.getHResult());
        }
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IOleInPlaceActiveObjectImpl(this);
    }
}

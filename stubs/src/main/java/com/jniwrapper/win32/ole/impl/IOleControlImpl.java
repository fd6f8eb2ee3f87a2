// Replaces the outside OLE library's IOleControl pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;

/**
 * Wraps only OnAmbientPropertyChange (slot 5) and implements no interface; the library's class
 * also wraps slots 3, 4 and 6.
 */
public class IOleControlImpl extends IUnknownImpl
{
    private static final IID iid = IID.create("{B196B288-BAB4-101A-B69C-00AA00341D07}");

    public IOleControlImpl()
    {
    }

    public IOleControlImpl(IUnknown host)
    {
        super(host);
    }

    protected IOleControlImpl(IUnknownImpl host)
    {
        super(host);
    }

    public void onAmbientPropertyChange(DispID dispID)
    {
        invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{dispID});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IOleControlImpl(this);
    }
}

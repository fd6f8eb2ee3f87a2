// Replaces the outside OLE library's IOleWindow pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IOleWindow;

public class IOleWindowImpl extends IUnknownImpl implements IOleWindow
{
    private static final IID iid = IID.create(IOleWindow.INTERFACE_IDENTIFIER);

    public IOleWindowImpl()
    {
    }

    public IOleWindowImpl(IUnknown host)
    {
        super(host);
    }

    protected IOleWindowImpl(IUnknownImpl host)
    {
        super(host);
    }

    public Int32 getWindow()
    {
        Int32 hwnd = new Int32();
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{new Pointer(hwnd)});
        return hwnd;
    }

    public void contextSensitiveHelp(VariantBool fEnterMode)
    {
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{fEnterMode});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IOleWindowImpl(this);
    }
}

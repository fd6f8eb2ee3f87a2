// Replaces the outside OLE library's IOleClientSite pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.IMoniker;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IMonikerImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IOleClientSite;
import com.jniwrapper.win32.ole.IOleContainer;
import com.jniwrapper.win32.ole.types.OleGetMoniker;
import com.jniwrapper.win32.ole.types.OleWhichMk;

public class IOleClientSiteImpl extends IUnknownImpl implements IOleClientSite
{
    private static final IID iid = IID.create(IOleClientSite.INTERFACE_IDENTIFIER);

    public IOleClientSiteImpl()
    {
    }

    public IOleClientSiteImpl(IUnknown host)
    {
        super(host);
    }

    protected IOleClientSiteImpl(IUnknownImpl host)
    {
        super(host);
    }

    public void saveObject()
    {
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{});
    }

    public IMoniker getMoniker(OleGetMoniker dwAssign, OleWhichMk dwWhichMoniker)
    {
        IMonikerImpl moniker = new IMonikerImpl();
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{dwAssign, dwWhichMoniker, new Pointer(moniker)});
        return moniker;
    }

    public IOleContainer getContainer()
    {
        IOleContainerImpl container = new IOleContainerImpl();
        invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{new Pointer(container)});
        return container;
    }

    public void showObject()
    {
        invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{});
    }

    public void onShowWindow(VariantBool fShow)
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{fShow});
    }

    public void requestNewObjectLayout()
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IOleClientSiteImpl(this);
    }
}

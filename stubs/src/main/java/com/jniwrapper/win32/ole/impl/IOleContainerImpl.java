// Replaces the outside OLE library's IOleContainer pointer (refers to the object; none of its methods is called here).
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IOleContainer;

public class IOleContainerImpl extends IUnknownImpl implements IOleContainer
{
    private static final IID iid = IID.create(IOleContainer.INTERFACE_IDENTIFIER);

    public IOleContainerImpl()
    {
    }

    public IOleContainerImpl(IUnknown host)
    {
        super(host);
    }

    protected IOleContainerImpl(IUnknownImpl host)
    {
        super(host);
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IOleContainerImpl(this);
    }
}

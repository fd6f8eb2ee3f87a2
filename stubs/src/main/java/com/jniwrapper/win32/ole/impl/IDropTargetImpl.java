// Replaces the outside OLE library's IDropTarget pointer (refers to the object; none of its methods is called here).
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IDropTarget;

public class IDropTargetImpl extends IUnknownImpl implements IDropTarget
{
    private static final IID iid = IID.create(IDropTarget.INTERFACE_IDENTIFIER);

    public IDropTargetImpl()
    {
    }

    public IDropTargetImpl(IUnknown host)
    {
        super(host);
    }

    protected IDropTargetImpl(IUnknownImpl host)
    {
        super(host);
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IDropTargetImpl(this);
    }
}

// Replaces the outside OLE library's IOleCommandTarget pointer: calls the object's slots.
package com.jniwrapper.win32.ole.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IOleCommandTarget;
import com.jniwrapper.win32.ole.types.OleCmdExecOpt;

/**
 * Wraps only Exec (slot 4); the library's class also wraps QueryStatus, slot 3.
 */
public class IOleCommandTargetImpl extends IUnknownImpl implements IOleCommandTarget
{
    private static final IID iid = IID.create(IOleCommandTarget.INTERFACE_IDENTIFIER);

    public IOleCommandTargetImpl()
    {
    }

    public IOleCommandTargetImpl(IUnknown host)
    {
        super(host);
    }

    protected IOleCommandTargetImpl(IUnknownImpl host)
    {
        super(host);
    }

    public void exec(GUID pguidCmdGroup, Int32 nCmdID, OleCmdExecOpt nCmdexecopt, Variant pvaIn, Variant pvaOut)
    {
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{new Pointer.Const(pguidCmdGroup), nCmdID, nCmdexecopt, new Pointer(pvaIn), new Pointer(pvaOut)});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IOleCommandTargetImpl(this);
    }
}

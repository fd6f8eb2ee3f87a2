/*
 * Names the shell namespace COM class and gives access to it as an IShellNameSpace. create wraps a
 * new instance of CLASS_ID in the given ClsCtx and runs it with OleFunctions.oleRun.
 * queryInterface asks an existing object to fill an empty IShellNameSpaceImpl for that wrapper's
 * IID and returns the filled wrapper.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.jniwrapper.win32.shdocvw.impl.IShellNameSpaceImpl;

/**
 * Shell name space coclass
 */ 
public class ShellNameSpace extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{55136805-B2DE-11D1-B9F2-00A0C98BC547}");

    public ShellNameSpace()
    {
        super();
    }

    public ShellNameSpace(ShellNameSpace toCopy)
    {
        super(toCopy);
    }

    public static IShellNameSpace create(ClsCtx clsCtx) throws ComException
    {
        IUnknown unknown = new IShellNameSpaceImpl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before the cast and return.
        OleFunctions.oleRun(unknown);
        return (IShellNameSpace) unknown;
    }

    public static IShellNameSpace queryInterface(IUnknown rhs) throws ComException
    {
        IShellNameSpaceImpl iShellNameSpace = new IShellNameSpaceImpl();
        rhs.queryInterface(iShellNameSpace.getIID(), iShellNameSpace);
        return iShellNameSpace;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        // The copy constructor carries this instance's state into the clone.
        return new ShellNameSpace(this);
    }
}

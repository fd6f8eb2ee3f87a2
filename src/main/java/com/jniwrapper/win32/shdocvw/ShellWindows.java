/*
 * Names the shell windows COM class and gives access to it as an IShellWindows, the collection
 * interface. create wraps a new instance of CLASS_ID in the given ClsCtx and runs it with
 * OleFunctions.oleRun. queryInterface asks an existing object to fill an empty IShellWindowsImpl
 * for that wrapper's IID.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.jniwrapper.win32.shdocvw.impl.IShellWindowsImpl;

/**
 * ShellWindows Coclass
 */
public class ShellWindows extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{9BA05972-F6A8-11CF-A442-00A0C90A8F39}");

    public ShellWindows()
    {
        super();
    }

    public ShellWindows(ShellWindows toCopy)
    {
        super(toCopy);
    }

    public static IShellWindows create(ClsCtx clsCtx) throws ComException
    {
        IUnknown unknown = new IShellWindowsImpl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before the collection is returned.
        OleFunctions.oleRun(unknown);
        return (IShellWindows) unknown;
    }

    public static IShellWindows queryInterface(IUnknown rhs) throws ComException
    {
        IShellWindowsImpl iShellWindows = new IShellWindowsImpl();
        rhs.queryInterface(iShellWindows.getIID(), iShellWindows);
        return iShellWindows;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        // The copy constructor keeps this instance's state in the clone.
        return new ShellWindows(this);
    }
}

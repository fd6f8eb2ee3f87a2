/*
 * Names the shell UI helper COM class and gives access to it as an IShellUIHelper. create wraps a
 * new instance of CLASS_ID in the given ClsCtx and runs it through OleFunctions.oleRun.
 * queryInterface fills an empty IShellUIHelperImpl from an existing object for the wrapper's own
 * IID.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.jniwrapper.win32.shdocvw.impl.IShellUIHelperImpl;

/**
 * Shell UI helper coclass
 */
public class ShellUIHelper extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{64AB4BB7-111E-11D1-8F79-00C04FC2FBE1}");

    public ShellUIHelper()
    {
        super();
    }

    public ShellUIHelper(ShellUIHelper toCopy)
    {
        super(toCopy);
    }

    public static IShellUIHelper create(ClsCtx clsCtx) throws ComException
    {
        IUnknown unknown = new IShellUIHelperImpl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before the caller can use it.
        OleFunctions.oleRun(unknown);
        return (IShellUIHelper) unknown;
    }

    public static IShellUIHelper queryInterface(IUnknown rhs) throws ComException
    {
        IShellUIHelperImpl iShellUIHelper = new IShellUIHelperImpl();
        // On success, the wrapper refers to the object behind rhs.
        rhs.queryInterface(iShellUIHelper.getIID(), iShellUIHelper);
        return iShellUIHelper;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new ShellUIHelper(this);
    }
}

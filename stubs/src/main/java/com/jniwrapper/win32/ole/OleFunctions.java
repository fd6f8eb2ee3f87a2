// Replaces the outside OLE library's ole32 functions (OleRun).
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public class OleFunctions
{
    /** Puts an object into the running state; a Java COM object always runs, so only a null pointer fails. */
    public static void oleRun(IUnknown unknown)
    {
        if (unknown == null || unknown.isNull())
        {
            throw new ComException(0x80004003); // E_POINTER
        }
    }
}

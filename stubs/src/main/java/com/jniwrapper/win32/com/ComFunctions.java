// Replaces the outside COM library's functions. CoCreateInstance looks the CLSID up in the stand-in
// registry (resource standin/registry.properties: CLSID = Java class), as Windows looks in its registry.
package com.jniwrapper.win32.com;

import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

import java.io.InputStream;
import java.util.Properties;

public class ComFunctions
{
    public static final int REGDB_E_CLASSNOTREG = 0x80040154;
    private static Properties registry;

    /**
     * outer and clsCtx are ignored here, whereas CoCreateInstance uses them to aggregate and to
     * pick an in-process, local or remote server.
     */
    public static void coCreateInstance(CLSID clsid, IUnknown outer, ClsCtx clsCtx, IUnknown target) throws ComException
    {
        String className = registry().getProperty(clsid.toString());
        if (className == null)
        {
            throw new ComException(REGDB_E_CLASSNOTREG);
        }
        IUnknownServer object;
        try
        {
            object = (IUnknownServer) Class.forName(className).newInstance();
        }
        catch (Exception e)
        {
            throw new ComException(0x80004005, e.toString());
        }
        object.queryInterface(target.getIID(), target);
    }

    private static synchronized Properties registry()
    {
        if (registry == null)
        {
            registry = new Properties();
            try
            {
                InputStream in = ComFunctions.class.getResourceAsStream("/standin/registry.properties");
                if (in != null)
                {
                    registry.load(in);
                    in.close();
                }
            }
            catch (java.io.IOException e)
            {
                throw new ComException(REGDB_E_CLASSNOTREG, e.toString());
            }
        }
        return registry;
    }
}

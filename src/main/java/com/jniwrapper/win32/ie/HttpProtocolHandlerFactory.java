package com.jniwrapper.win32.ie;

import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.server.IClassFactoryServer;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IInternetSession;
import com.jniwrapper.win32.urlmon.server.InternetProtocolStreamVTBL;
import com.jniwrapper.win32.urlmon.server.InternetProtocolVTBL;
import com.jniwrapper.win32.wininet.WinInetFunctions;

/**
 * http protocol factory.
 */
public class HttpProtocolHandlerFactory extends IClassFactoryServer
{
    /**
     * Created eagerly when the class is initialized, so registerProtocol always has a factory to
     * hand out.
     */
    private static HttpProtocolHandlerFactory instance = new HttpProtocolHandlerFactory();

    /**
     * These cache fields have no initializers on purpose: the constructor above runs first and
     * fills them, and an explicit "= null" would wipe them afterwards.
     */
    static Class coClass;
    static Class protocolRootClass;
    static Class protocolClass;

    private HttpProtocolHandlerFactory()
    {
        super(coClass == null ? (coClass = loadClass("com.jniwrapper.win32.ie.HttpProtocolServer")) : coClass);

        registerInterfaces();
    }

    private void registerInterfaces()
    {
        registerInterface(protocolRootClass == null
                ? (protocolRootClass = loadClass("com.jniwrapper.win32.urlmon.IInternetProtocolRoot"))
                : protocolRootClass, new InternetProtocolVTBL(this));
        registerInterface(protocolClass == null
                ? (protocolClass = loadClass("com.jniwrapper.win32.urlmon.IInternetProtocol"))
                : protocolClass, new InternetProtocolStreamVTBL(this));

        // protocolClass was already loaded by the previous call, so this only reuses it.
        setDefaultInterface(protocolClass == null
                ? (protocolClass = loadClass("com.jniwrapper.win32.urlmon.IInternetProtocol"))
                : protocolClass);
    }

    public static void registerProtocol()
    {
        IInternetSession s = WinInetFunctions.getInstance().getSession();

        IID httpProtIID = IID.create("{79EAC9E4-BAF9-11CE-8C82-00AA004BA90B}");
        // Maps the "http" scheme in the current internet session to this factory.
        s.registerNameSpace(instance.createIClassFactory(),
                httpProtIID, new WideString("http"), new UInt32(0L), null, new UInt32(0L));
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an unchecked error so the loader can be called inside a super(...)
            // argument and field initializers.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

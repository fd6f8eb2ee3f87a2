/*
 * Registers a process-wide handler for the "http" URL scheme with the WinInet internet session.
 * One factory is built at class load; its constructor names HttpProtocolServer as the class it
 * creates and maps IInternetProtocolRoot and IInternetProtocol to their vtables. registerProtocol
 * then hands that factory's class factory to the session's namespace registration for "http".
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.server.IClassFactoryServer;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IInternetProtocol;
import com.jniwrapper.win32.urlmon.IInternetProtocolRoot;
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
     * Created once when the class loads, so every registerProtocol call passes the same factory.
     */
    private static HttpProtocolHandlerFactory instance = new HttpProtocolHandlerFactory();

    private HttpProtocolHandlerFactory()
    {
        super(HttpProtocolServer.class);

        // Interfaces must be registered before createIClassFactory is called in registerProtocol,
        // or the created objects would not expose them.
        registerInterfaces();
    }

    private void registerInterfaces()
    {
        registerInterface(IInternetProtocolRoot.class, new InternetProtocolVTBL(this));
        registerInterface(IInternetProtocol.class, new InternetProtocolStreamVTBL(this));

        // IInternetProtocol is the interface handed out when no other one is asked for.
        setDefaultInterface(IInternetProtocol.class);
    }

    public static void registerProtocol()
    {
        IInternetSession session = WinInetFunctions.getInstance().getSession();

        // The IInternetProtocol IID is passed as the CLSID argument of the namespace registration.
        IID httpProtIID = IID.create(IInternetProtocol.INTERFACE_IDENTIFIER);
        session.registerNameSpace(instance.createIClassFactory(),
                httpProtIID, new WideString("http"), new UInt32(0L), null, new UInt32(0L));
    }
}

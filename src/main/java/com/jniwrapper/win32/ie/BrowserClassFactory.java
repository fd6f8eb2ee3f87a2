package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.IClassFactoryServer;
import com.jniwrapper.win32.mshtmhst.server.a;
import com.jniwrapper.win32.mshtml.server.IDocHostUIHandlerVTBL;
import com.jniwrapper.win32.ole.IOleClientSite;
import com.jniwrapper.win32.ole.server.IOleClientSiteVTBL;
import com.jniwrapper.win32.ole.server.IOleInPlaceFrameVTBL;
import com.jniwrapper.win32.ole.server.IOleInPlaceSiteVTBL;
import com.jniwrapper.win32.ole.server.IOleInPlaceUIWindowVTBL;
import com.jniwrapper.win32.ole.server.IOleWindowVTBL;
import com.jniwrapper.win32.ole.server.IPropertyNotifySinkVTBL;

/**
 * This class contains method for creating server for {@link BrowserControlSite} class.
 *
 * @exclude
 */
class BrowserClassFactory extends IClassFactoryServer
{
    /**
     * There is one factory, built when the class is initialised. A failed class lookup therefore
     * surfaces as an error during that initialisation.
     */
    public static BrowserClassFactory getInstance()
    {
        return instance;
    }

    private BrowserClassFactory()
    {
        super(browserClass != null ? browserClass : (browserClass = loadClass("com.jniwrapper.win32.ie.BrowserControlSite")));
        registerInterfaces();
    }

    private void registerInterfaces()
    {
        // Each lookup is cached in a static field and loaded only on first use. These fields have
        // no initialisers and are declared above the instance field, so the cached values survive
        // static initialisation.
        registerInterface(dispatchClass != null ? dispatchClass : (dispatchClass = loadClass("com.jniwrapper.win32.automation.IDispatch")), new IDispatchVTBL(this));
        registerInterface(oleClientSiteClass != null ? oleClientSiteClass : (oleClientSiteClass = loadClass("com.jniwrapper.win32.ole.IOleClientSite")), new IOleClientSiteVTBL(this));
        registerInterface(oleInPlaceSiteClass != null ? oleInPlaceSiteClass : (oleInPlaceSiteClass = loadClass("com.jniwrapper.win32.ole.IOleInPlaceSite")), new IOleInPlaceSiteVTBL(this));
        registerInterface(oleWindowClass != null ? oleWindowClass : (oleWindowClass = loadClass("com.jniwrapper.win32.ole.IOleWindow")), new IOleWindowVTBL(this));
        registerInterface(oleInPlaceFrameClass != null ? oleInPlaceFrameClass : (oleInPlaceFrameClass = loadClass("com.jniwrapper.win32.ole.IOleInPlaceFrame")), new IOleInPlaceFrameVTBL(this));
        registerInterface(oleInPlaceUIWindowClass != null ? oleInPlaceUIWindowClass : (oleInPlaceUIWindowClass = loadClass("com.jniwrapper.win32.ole.IOleInPlaceUIWindow")), new IOleInPlaceUIWindowVTBL(this));
        registerInterface(docHostUIHandlerClass != null ? docHostUIHandlerClass : (docHostUIHandlerClass = loadClass("com.jniwrapper.win32.mshtml.IDocHostUIHandler")), new IDocHostUIHandlerVTBL(this));
        registerInterface(docHostShowUIClass != null ? docHostShowUIClass : (docHostShowUIClass = loadClass("com.jniwrapper.win32.mshtmhst.IDocHostShowUI")), new a(this));
        registerInterface(propertyNotifySinkClass != null ? propertyNotifySinkClass : (propertyNotifySinkClass = loadClass("com.jniwrapper.win32.ole.IPropertyNotifySink")), new IPropertyNotifySinkVTBL(this));

        // Instances answer as IOleClientSite by default. This must name a class already registered
        // above.
        setDefaultInterface(oleClientSiteClass != null ? oleClientSiteClass : (oleClientSiteClass = loadClass("com.jniwrapper.win32.ole.IOleClientSite")));
    }


    /**
     * This call always goes through the shared singleton, whatever instance it is invoked on. It
     * is synchronized so that creating an instance and popping it from the shared instance stack
     * happen as one step; otherwise a concurrent call could pop the wrong object.
     */
    public synchronized BrowserControlSite createInstance(IOleClientSite oleClientSite)
    {
        BrowserClassFactory cf = getInstance();
        // This is the standard IOleClientSite interface ID, matching the client site passed in.
        cf.createInstance(null, "{00000118-0000-0000-C000-000000000046}", oleClientSite);
        return (BrowserControlSite)cf.getInstances().pop();
    }

    /**
     * A ClassNotFoundException becomes NoClassDefFoundError, an unchecked error, so the lookup can
     * be used in constructors and static initialisers.
     */
    static Class loadClass(String classname)
    {
        try
        {
            return Class.forName(classname);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class browserClass;
    static Class dispatchClass;
    static Class oleClientSiteClass;
    static Class oleInPlaceSiteClass;
    static Class oleWindowClass;
    static Class oleInPlaceFrameClass;
    static Class oleInPlaceUIWindowClass;
    static Class docHostUIHandlerClass;
    static Class docHostShowUIClass;
    static Class propertyNotifySinkClass;

    private static BrowserClassFactory instance = new BrowserClassFactory();
}

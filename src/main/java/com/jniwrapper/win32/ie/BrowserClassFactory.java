/*
 * Builds the COM server objects that wrap BrowserControlSite, so that one Java site object can
 * answer native calls through nine registered interface tables. A single factory is created when
 * the class loads. Its constructor passes BrowserControlSite to the superclass and then registers
 * each interface with a table bound to this factory, making IOleClientSite the default.
 * createInstance asks the inherited machinery to build a server object for a given client site,
 * then takes the new object off the factory's instance stack.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.IClassFactoryServer;
import com.jniwrapper.win32.mshtmhst.IDocHostShowUI;
import com.jniwrapper.win32.mshtmhst.server.a;
import com.jniwrapper.win32.mshtml.IDocHostUIHandler;
import com.jniwrapper.win32.mshtml.server.IDocHostUIHandlerVTBL;
import com.jniwrapper.win32.ole.IOleClientSite;
import com.jniwrapper.win32.ole.IOleInPlaceFrame;
import com.jniwrapper.win32.ole.IOleInPlaceSite;
import com.jniwrapper.win32.ole.IOleInPlaceUIWindow;
import com.jniwrapper.win32.ole.IOleWindow;
import com.jniwrapper.win32.ole.IPropertyNotifySink;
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
     * Returns the factory created by the static initializer. Nothing is created lazily, so every
     * caller shares this one object.
     */
    public static BrowserClassFactory getInstance()
    {
        return instance;
    }

    private BrowserClassFactory()
    {
        super(BrowserControlSite.class);
        // Interfaces are registered during construction, so they are in place before the first
        // instance can be built.
        registerInterfaces();
    }

    private void registerInterfaces()
    {
        registerInterface(IDispatch.class, new IDispatchVTBL(this));
        registerInterface(IOleClientSite.class, new IOleClientSiteVTBL(this));
        registerInterface(IOleInPlaceSite.class, new IOleInPlaceSiteVTBL(this));
        registerInterface(IOleWindow.class, new IOleWindowVTBL(this));
        registerInterface(IOleInPlaceFrame.class, new IOleInPlaceFrameVTBL(this));
        registerInterface(IOleInPlaceUIWindow.class, new IOleInPlaceUIWindowVTBL(this));
        registerInterface(IDocHostUIHandler.class, new IDocHostUIHandlerVTBL(this));
        registerInterface(IDocHostShowUI.class, new a(this));
        registerInterface(IPropertyNotifySink.class, new IPropertyNotifySinkVTBL(this));

        // The default is set only after all nine tables are registered, and it names one of them.
        setDefaultInterface(IOleClientSite.class);
    }


    /**
     * Because the only factory is the static instance, getInstance() returns this object and the
     * lock is held on it. The pop takes the top of the instance stack and casts it to
     * BrowserControlSite, so the create and the pop must run under the same lock with no other
     * creation in between.
     */
    public synchronized BrowserControlSite createInstance(IOleClientSite oleClientSite)
    {
        BrowserClassFactory factory = getInstance();
        factory.createInstance(null, "{00000118-0000-0000-C000-000000000046}", oleClientSite);
        return (BrowserControlSite)factory.getInstances().pop();
    }

    /**
     * Eager creation means the constructor, and so registerInterfaces, runs once when the class is
     * initialised.
     */
    private static BrowserClassFactory instance = new BrowserClassFactory();
}

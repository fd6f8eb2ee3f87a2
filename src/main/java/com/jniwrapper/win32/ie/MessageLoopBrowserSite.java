/*
 * Serves a COM object, implemented in Java, that acts as a browser's OLE client site and document
 * host UI handler. create registers both interfaces with a class factory, makes one instance,
 * links it to the given browser and returns its IOleClientSite pointer, and getExternal answers
 * with that browser's script dispatch.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IClassFactoryServer;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.mshtml.IDocHostUIHandler;
import com.jniwrapper.win32.mshtml.server.IDocHostUIHandlerVTBL;
import com.jniwrapper.win32.ole.IOleClientSite;
import com.jniwrapper.win32.ole.impl.IOleClientSiteImpl;
import com.jniwrapper.win32.ole.server.IOleClientSiteVTBL;

/**
 * The client site of a {@link MessageLoopBrowser}: it gives pages the browser's script host
 * dispatch as window.external. Its other IOleClientSite and IDocHostUIHandler methods answer
 * E_NOTIMPL.
 */
class MessageLoopBrowserSite extends IUnknownServer
{
    private BrowserSupport browser;

    public MessageLoopBrowserSite(CoClassMetaInfo coClass)
    {
        super(coClass);
    }

    static IOleClientSite create(BrowserSupport browser)
    {
        IClassFactoryServer factory = new IClassFactoryServer(MessageLoopBrowserSite.class);
        factory.registerInterface(IOleClientSite.class, new IOleClientSiteVTBL(factory));
        factory.registerInterface(IDocHostUIHandler.class, new IDocHostUIHandlerVTBL(factory));
        factory.setDefaultInterface(IOleClientSite.class);

        IOleClientSiteImpl clientSite = new IOleClientSiteImpl();
        // Auto delete is off, so the wrapper does not release the interface it hands back to the
        // caller.
        clientSite.setAutoDelete(false);
        // The instance just made is then popped from the factory's instance stack and linked to
        // the browser, and its browser field is null until that step.
        factory.createIClassFactory().createInstance(null, clientSite.getIID(), clientSite);
        ((MessageLoopBrowserSite) factory.getInstances().pop()).browser = browser;
        return clientSite;
    }

    public IDispatch getExternal()
    {
        return browser.getScriptDispatch();
    }
}

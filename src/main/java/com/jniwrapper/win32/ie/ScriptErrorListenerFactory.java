/*
 * Class factory whose instances are IDispatch objects that forward each call to a
 * ScriptErrorListener. Each instance reaches this factory through the meta info given to its
 * constructor, and takes the listener and browser from it. It turns the call's arguments into a
 * ScriptErrorEvent through DomFactory. WebBrowserBase attaches such an object to the document
 * window's onerror event.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IClassFactoryServer;
import com.jniwrapper.win32.ie.dom.DomFactory;
import com.jniwrapper.win32.ie.event.ScriptErrorEvent;
import com.jniwrapper.win32.ie.event.ScriptErrorListener;

class ScriptErrorListenerFactory extends IClassFactoryServer {
    private ScriptErrorListener listener;
    private WebBrowser browser;

    public ScriptErrorListenerFactory(ScriptErrorListener listener, WebBrowser browser) {
        super(ScriptErrorListenerServer.class);
        this.listener = listener;
        this.browser = browser;

        // Lets created instances be handed out through IDispatch.
        registerInterface(IDispatch.class, new IDispatchVTBL(this));
    }

    private static class ScriptErrorListenerServer extends DispatchServer {

        private ScriptErrorListenerFactory owner;

        public ScriptErrorListenerServer(CoClassMetaInfo metaInfo) {
            super(metaInfo);
            // The meta info is this factory, which gives the server its listener and browser.
            owner = (ScriptErrorListenerFactory) metaInfo;
        }

        protected Object onInvoke(DispParams dispParams) {
            ScriptErrorEvent event = DomFactory.getInstance(owner.browser).createErrorEvent(dispParams.getArgs());
            owner.listener.errorOccured(event);
            // TRUE goes back to the caller as the invoke result.
            return Boolean.TRUE;
        }
    }
}

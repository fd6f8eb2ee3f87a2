/*
 * Builds COM objects that forward browser events to one Java EventListener. The factory registers
 * an IDispatch vtable and produces EventListenerServer instances. On each invocation the server
 * wraps the dispatch from the first argument as a DOM Event through the browser's DomFactory and
 * calls handleEvent.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IClassFactoryServer;
import com.jniwrapper.win32.ie.DispatchServer;
import com.jniwrapper.win32.ie.WebBrowser;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;

class EventSinkFactory extends IClassFactoryServer {
    private EventListener listener;
    private WebBrowser browser;

    public EventSinkFactory(EventListener listener, WebBrowser browser) {
        super(EventListenerServer.class);
        this.listener = listener;
        this.browser = browser;

        registerInterface(IDispatch.class, new IDispatchVTBL(this));
    }

    private static class EventListenerServer extends DispatchServer {
        private EventSinkFactory owner;

        public EventListenerServer(CoClassMetaInfo metaInfo) {
            super(metaInfo);
            // The metadata passed in is the creating factory itself, which gives the server its
            // listener and browser.
            owner = (EventSinkFactory) metaInfo;
        }

        protected Object onInvoke(DispParams params) {
            // Only the first argument is read; it must be a variant carrying the event dispatch.
            Variant argument = (Variant) params.getArgs()[0];
            IDispatch event = argument.getPdispVal();

            Event domEvent = DomFactory.getInstance(owner.browser).createEvent(event);
            owner.listener.handleEvent(domEvent);
            return null;
        }
    }
}

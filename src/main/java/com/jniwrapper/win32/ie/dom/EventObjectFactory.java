package com.jniwrapper.win32.ie.dom;

/**
 * Creates the description of an event to fire, see {@link HTMLElement#fireEvent(String, EventObjectFactory)}.
 */
public interface EventObjectFactory {

    EventObject create();
}

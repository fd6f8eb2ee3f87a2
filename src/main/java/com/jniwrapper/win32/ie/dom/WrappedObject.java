package com.jniwrapper.win32.ie.dom;

/**
 * An object that stands for another one, such as a DOM wrapper handed to client code.
 */
public interface WrappedObject {

    /**
     * Returns the object this one stands for.
     */
    Object unwrap();
}

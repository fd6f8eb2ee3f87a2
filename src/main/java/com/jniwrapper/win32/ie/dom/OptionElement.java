/*
 * HTMLElement subtype for an option, adding a single select operation.
 */
package com.jniwrapper.win32.ie.dom;

public interface OptionElement extends HTMLElement
{

    void select();

}

/*
 * Marker subtype of HTMLElement that declares no methods of its own.
 */
package com.jniwrapper.win32.ie.dom;

public interface FormControl extends HTMLElement
{

}

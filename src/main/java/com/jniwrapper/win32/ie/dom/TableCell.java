/*
 * HTMLElement subtype for table cells that declares no members of its own.
 */
package com.jniwrapper.win32.ie.dom;

public interface TableCell extends HTMLElement
{
}

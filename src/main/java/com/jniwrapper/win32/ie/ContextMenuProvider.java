/*
 * Lets client code build the Swing popup menu for the DOM element that was right-clicked.
 */
package com.jniwrapper.win32.ie;

import javax.swing.JPopupMenu;

import org.w3c.dom.Element;

public interface ContextMenuProvider {
    JPopupMenu getPopupMenu(Element currentLocation);
}

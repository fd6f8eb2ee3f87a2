/*
 * Combines HTMLNode, the W3C Element and EventTarget, and adds HTML operations. These cover text
 * and markup access, styles, background, border, geometry, simulated clicks, mouse-over, focus and
 * events, along with the native element peer. Width and height are returned as strings, not
 * numbers.
 */
package com.jniwrapper.win32.ie.dom;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

import org.w3c.dom.Element;
import org.w3c.dom.events.EventTarget;

public interface HTMLElement extends HTMLNode, Element, EventTarget
{
    String getText();

    void setText(String text);

    String getHTML();

    void setHTML(String html);

    String getStyle(String name);

    String getElementClass();

    void setStyle(String key, String value);

    Color getBackground();

    void setBackground(Color color);

    ElementBorder getBorder();

    void setBorder(ElementBorder border);

    void setBorder(Color color);

    Point getLocation();

    HTMLElement getOffsetParent();

    Point getAbsoluteLocation();

    Dimension getSize();

    void click();

    void fireEvent(final String eventName);

    /**
     * EventObject's own documentation points to this overload as the way to fire events that carry
     * custom properties.
     */
    void fireEvent(final String eventName, final EventObjectFactory eventObjectFactory);

    void mouseOver();

    void focus();

    void setAttribute(String name, String value, boolean caseSensitive);

    Object getElementPeer();

    String getWidth();

    String getHeight();

}

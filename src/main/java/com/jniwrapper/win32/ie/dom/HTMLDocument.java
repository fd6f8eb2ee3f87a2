/*
 * Extends the W3C Document with HTML page operations: title, font size, cookies and window event
 * listeners. It also gives access to the head, body and element lists, scroll positions and
 * extents, the last-modified date, design mode and the native document peer. The collections are
 * returned as raw, untyped Set and List values.
 */
package com.jniwrapper.win32.ie.dom;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.events.EventListener;

public interface HTMLDocument extends Document
{
    String getTitle();

    void setFontSize(FontSize size);

    HTMLElement getActiveElement();

    void setCookies(Set cookies);

    Set getCookies();

    void addWindowEventListener(String eventName, EventListener listener);

    HTMLElement getHead();

    HTMLElement getBody();

    List getAnchors();

    List getForms();

    List getFrames();

    List getImages();

    List getLinks();

    int getVerticalScrollPosition();

    int getHorisontalScrollPosition();

    void scrollVertical(int scrollVertical);

    void scrollHorisontal(int scrollHorisontal);

    int getScrollHeight();

    int getScrollWidth();

    Date getLastModified();

    Object getDocumentPeer();

    void setDesignMode(boolean value);

    boolean isDesignMode();

}

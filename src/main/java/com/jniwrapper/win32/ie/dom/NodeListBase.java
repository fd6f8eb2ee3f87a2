package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.ie.WebBrowser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * NodeList over a native collection. Subclasses read the length and the native items; each item
 * is wrapped by the browser's DomFactory.
 */
abstract class NodeListBase extends DomObject implements NodeList {

    public NodeListBase(IDispatch collection, WebBrowser browser) {
        super(collection, browser);
    }

    protected abstract IDispatch getItem(int index);

    /**
     * Null for an index out of range. The native item is released once wrapped.
     */
    public Node item(int index) {
        if (index < 0 || index >= getLength()) {
            return null;
        }
        IDispatch item = getItem(index);
        Node node = (Node) getDomFactory().createBestMatch(item);
        releaseUnknown(item);
        return node;
    }

    public int hashCode() {
        return getLength();
    }

    /**
     * Lists are equal when they hold equal nodes in the same order.
     */
    protected boolean equalsImpl(DomObject other) {
        NodeList list = (NodeList) other;
        int length = getLength();
        if (length != list.getLength()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            Object node = item(i);
            if (node == null ? list.item(i) != null : !node.equals(list.item(i))) {
                return false;
            }
        }
        return true;
    }
}

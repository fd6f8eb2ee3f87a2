package com.jniwrapper.win32.ie.dom;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NodeList;

/**
 * Helpers for DOM node lists.
 */
public class DomListUtils {

    /**
     * Copies the nodes of the list, in order, into a new modifiable list. A null list gives an
     * empty one.
     */
    public static List toList(NodeList nodeList) {
        List result = new ArrayList();
        int length = nodeList != null ? nodeList.getLength() : 0;
        for (int i = 0; i < length; i++) {
            result.add(nodeList.item(i));
        }
        return result;
    }
}

package com.jniwrapper.win32.ie.dom;

import org.w3c.dom.Node;

/**
 * W3C Node that can also expose its native peer object.
 */
public interface HTMLNode extends Node
{
    Object getNodePeer();

    /**
     * Returns unique ID of this node.
     * @return object ID
     */
    Object getObjectID();

}

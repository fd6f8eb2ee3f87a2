/*
 * Adapts a native DOM children collection to the NodeListBase contract. init casts the supplied
 * dispatch to the children-collection interface and registers it in nativeResources. getLength
 * narrows the native count to int, and getItem passes the index to the native item call as an
 * Int32.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.mshtml.IHTMLDOMChildrenCollection;

class ChildNodeCollection extends NodeListBase
{
    private IHTMLDOMChildrenCollection childrenCollection;

    public ChildNodeCollection(IDispatch collection, WebBrowser webBrowser)
    {
        super(collection, webBrowser);
    }

    protected void init(IDispatch list)
    {
        // The cast throws ClassCastException if the dispatch does not implement the
        // children-collection interface.
        childrenCollection = (IHTMLDOMChildrenCollection)list;
        nativeResources.addResource(childrenCollection);
    }

    public int getLength()
    {
        return (int)childrenCollection.invokeGetLength().getValue();
    }

    protected IDispatch getItem(int index)
    {
        return childrenCollection.item(new Int32(index));
    }
}

/*
 * Presents a document dispatch as a DOM DocumentFragment. It obtains the IHTMLDocument2,
 * IHTMLDocument3 and IHTMLDocument4 views of that object lazily and caches each one. Each view is
 * either the dispatch itself with an added reference, or a new wrapper built on the message loop.
 * Either way it is registered with nativeResources the first time it is resolved. Event attach and
 * detach use the IHTMLDocument3 view, firing uses IHTMLDocument4, and equality compares the ids
 * that BrowserDocument.assignDocumentId gives the IHTMLDocument2 view.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.mshtml.IHTMLDocument2;
import com.jniwrapper.win32.mshtml.IHTMLDocument3;
import com.jniwrapper.win32.mshtml.IHTMLDocument4;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument2Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument3Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument4Impl;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.events.Event;

public class DocumentFragmentImpl extends BrowserDomNode implements DocumentFragment
{
    private IHTMLDocument2 htmlDocument2;
    private IHTMLDocument3 htmlDocument3;
    private IHTMLDocument4 htmlDocument4;

    public DocumentFragmentImpl(IDispatch dispatch, WebBrowser browser)
    {
        super(dispatch, browser);
    }

    private IHTMLDocument2 resolveDocument2()
    {
        if (htmlDocument2 == null)
        {
            if (dispatch instanceof IHTMLDocument2)
            {
                htmlDocument2 = (IHTMLDocument2)dispatch;
                // The cached view shares the object with dispatch, so addRef gives it its own
                // reference to match the resource registration below.
                htmlDocument2.addRef();
            } else
            {
                // Otherwise a wrapper around dispatch is created inside a Runnable handed to
                // runOnMessageLoop.
                runOnMessageLoop(new Runnable()
                {
                    public void run()
                    {
                        htmlDocument2 = new IHTMLDocument2Impl(dispatch);
                    }
                });
            }

            // Runs only on the first call, because later calls find the field set and skip this
            // block, so each view is registered once.
            nativeResources.addResource(htmlDocument2);
        }
        return htmlDocument2;
    }

    private IHTMLDocument3 resolveDocument3()
    {
        if (htmlDocument3 == null)
        {
            if (dispatch instanceof IHTMLDocument3)
            {
                htmlDocument3 = (IHTMLDocument3)dispatch;
                htmlDocument3.addRef();
            } else
            {
                runOnMessageLoop(new Runnable()
                {
                    public void run()
                    {
                        htmlDocument3 = new IHTMLDocument3Impl(dispatch);
                    }
                });
            }

            nativeResources.addResource(htmlDocument3);
        }
        return htmlDocument3;
    }

    private IHTMLDocument4 resolveDocument4()
    {
        if (htmlDocument4 == null)
        {
            if (dispatch instanceof IHTMLDocument4)
            {
                htmlDocument4 = (IHTMLDocument4)dispatch;
                htmlDocument4.addRef();
            } else
            {
                runOnMessageLoop(new Runnable()
                {
                    public void run()
                    {
                        htmlDocument4 = new IHTMLDocument4Impl(dispatch);
                    }
                });
            }

            nativeResources.addResource(htmlDocument4);
        }
        return htmlDocument4;
    }

    protected void attachEvent(String eventName, IDispatch callback)
    {
        resolveDocument3().attachEvent(new BStr(eventName), callback);
    }

    protected void detachEvent(String eventName, IDispatch callback)
    {
        resolveDocument3().detachEvent(new BStr(eventName), callback);
    }

    protected boolean fireEvent(Event event, Variant eventVariant)
    {
        // The event type gets an "on" prefix, so "click" fires "onclick"; any nonzero result means
        // true.
        return resolveDocument4().fireEvent(new BStr("on" + event.getType()), eventVariant).getValue() != 0;
    }

    protected String getIDWithinDocument()
    {
        // Always the fixed id "document", whatever the dispatch.
        return "document";
    }

    private Object getIdentity()
    {
        return BrowserDocument.assignDocumentId(resolveDocument2());
    }

    protected boolean equalsImpl(DomObject obj)
    {
        DocumentFragmentImpl fragment = (DocumentFragmentImpl)obj;
        // A null identity makes a fragment unequal to every fragment, itself included.
        return getIdentity() != null && getIdentity().equals(fragment.getIdentity());
    }
}

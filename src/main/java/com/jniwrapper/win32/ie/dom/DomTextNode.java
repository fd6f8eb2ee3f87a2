/*
 * Wraps a native text node as a W3C Text. Data is read and written through an IHTMLDOMTextNode
 * view, which is built lazily, cached in textNode and registered in nativeResources. Each
 * character-data edit reads the whole string, changes a copy in a StringBuffer and writes it back
 * with setData. Equality and hashing go through that view; the event methods, getIDWithinDocument
 * and several DOM Level 3 methods throw.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.mshtml.IHTMLDOMNode;
import com.jniwrapper.win32.mshtml.IHTMLDOMTextNode;
import com.jniwrapper.win32.mshtml.impl.IHTMLDOMTextNodeImpl;

import org.w3c.dom.DOMException;
import org.w3c.dom.Text;
import org.w3c.dom.events.Event;

class DomTextNode extends BrowserDomNode implements Text {
    /**
     * Stays null until getDomNode first runs.
     */
    private IHTMLDOMTextNode textNode;

    public DomTextNode(IDispatch nativeDomNode, WebBrowser browser) {
        super(nativeDomNode, browser);
    }

    /**
     * Reuses dispatch, with its own addRef, when it already is an IHTMLDOMTextNode; otherwise the
     * view is built on the message loop. The view is registered in nativeResources on both
     * branches.
     */
    private IHTMLDOMTextNode getDomNode() {
        if (textNode == null) {
            if (dispatch instanceof IHTMLDOMTextNode) {
                textNode = (IHTMLDOMTextNode) dispatch;
                textNode.addRef();
            } else {
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        textNode = new IHTMLDOMTextNodeImpl(dispatch);
                    }
                });
            }

            nativeResources.addResource(textNode);
        }

        return textNode;
    }

    protected void attachEvent(String eventName, IDispatch handler) {
        throw new UnsupportedOperationException("Method attachEvent() is not implemented");
    }

    protected void detachEvent(String eventName, IDispatch handler) {
        throw new UnsupportedOperationException("Method detachEvent() is not implemented");
    }

    protected boolean fireEvent(Event event, Variant eventObject) {
        throw new UnsupportedOperationException("Method fireEvent() is not implemented");
    }

    //----- Text's implementation ----------------------------------------------
    public String getData() throws DOMException {
        return getDomNode().getData().getValue();
    }

    public void setData(String data) throws DOMException {
        getDomNode().setData(new BStr(data));
    }

    public int getLength() {
        String data = getData();
        // A null data string counts as length 0.
        return data != null ? data.length() : 0;
    }

    public String substringData(int offset, int count) throws DOMException {
        String data = getData();
        // Out-of-range offsets throw StringIndexOutOfBoundsException, not DOMException. A count
        // past the end takes the rest. Returns null when data is null.
        return data != null ? data.substring(offset, Math.min(offset + count, data.length())) : null;
    }

    public void appendData(String arg) throws DOMException {
        String data = getData();
        // A null arg changes nothing. With null data the result is just arg, so null plus "ab"
        // gives "ab".
        if (data != null && arg != null) {
            setData(data + arg);
        } else if (arg != null) {
            setData(arg);
        }
    }

    public void insertData(int offset, String arg) throws DOMException {
        String data = getData();
        // Nothing happens when data or arg is null. An offset outside 0 to the length makes
        // StringBuffer.insert throw StringIndexOutOfBoundsException.
        if (data != null && arg != null) {
            StringBuffer sb = new StringBuffer(data);
            sb.insert(offset, arg);
            setData(sb.toString());
        }
    }

    public void deleteData(int offset, int count) throws DOMException {
        String data = getData();
        if (data != null) {
            StringBuffer sb = new StringBuffer(data);
            // An end past the string is clipped. For example, "hello" with offset 1 and count 10
            // becomes "h".
            sb.delete(offset, offset + count);
            setData(sb.toString());
        }
    }

    public void replaceData(int offset, int count, String arg) throws DOMException {
        String data = getData();
        if (data != null && arg != null) {
            StringBuffer sb = new StringBuffer(data);
            // Nothing happens when arg is null. The range end is clipped as in deleteData; for
            // example, "hello" with offset 1, count 2 and "EY" gives "hEYlo".
            sb.replace(offset, offset + count, arg);
            setData(sb.toString());
        }
    }

    public Text splitText(int offset) throws DOMException {
        // The native split returns the new node that holds the text after offset; its reference is
        // released once the node is wrapped.
        IHTMLDOMNode node = getDomNode().splitText(new Int32(offset));
        Text text = getDomFactory().createTextNode(node);
        releaseUnknown(node);
        return text;
    }

    protected String getIDWithinDocument() {
        throw new UnsupportedOperationException("Method getIDWithinDocument() is not implemented");
    }

    public int hashCode() {
        return getDomNode().hashCode();
    }

    protected boolean equalsImpl(DomObject other) {
        DomTextNode node = (DomTextNode) other;
        // Equality is decided by IUnknownImpl.isSameObject on the two text-node views, not by
        // whether the wrappers are the same object.
        return IUnknownImpl.isSameObject(getDomNode(), node.getDomNode());
    }

    //----- DOM Level 3 Text --------------------------------------------
    public String getTextContent() {
        // In DOM Level 3, the text content of a text node is its data.
        return getData();
    }

    public void setTextContent(String textContent) {
        setData(textContent);
    }

    public boolean isElementContentWhitespace() {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "isElementContentWhitespace");
    }

    public String getWholeText() {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getWholeText");
    }

    public Text replaceWholeText(String content) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "replaceWholeText");
    }
}

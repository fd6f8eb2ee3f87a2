/*
 * Adapts an Internet Explorer DOM node, reached through COM automation, to the W3C Node and event
 * interfaces. The IHTMLDOMNode and IHTMLDOMNode2 views of the underlying dispatch are obtained
 * lazily and registered with nativeResources. Navigation methods pass the native result to the DOM
 * factory, which builds the matching Java wrapper. Event listeners become COM sinks built by
 * EventSinkFactory and attached through the subclass hooks attachEvent and detachEvent. Those
 * sinks are tracked in a static registry keyed by getObjectID, so a later removeEventListener can
 * find them. Several DOM Level 2 and 3 methods only throw.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.mshtml.IHTMLDOMNode;
import com.jniwrapper.win32.mshtml.IHTMLDOMNode2;
import com.jniwrapper.win32.mshtml.IHTMLEventObj;
import com.jniwrapper.win32.mshtml.impl.IHTMLDOMNode2Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLDOMNodeImpl;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument4Impl;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventException;
import org.w3c.dom.events.EventListener;

/**
 * This class implements org.w3c.dom.Node interface for DOM nodes browser IE.
 */
abstract class BrowserDomNode extends DomObject implements Node, HTMLNode {
    /**
     * Filled lazily by getDomNode; once set, it is reused by every later call.
     */
    private IHTMLDOMNode domNode;
    private IHTMLDOMNode2 domNode2;
    private String objectId;
    /**
     * Shared by all nodes: maps an object ID to that node's map from ListenerInfo to the attached
     * sink. Because the key is the ID rather than the instance, two wrappers that report the same
     * ID see the same listeners.
     */
    private static HashMap listenersByObject = new HashMap();

    /**
     * Constructs a BrowserDOMNode given implementation of the IDispatch interface of the DOM node;
     * @param dispatch an object underlying this DOM node; should be supported by the browser.
     */
    public BrowserDomNode(IDispatch dispatch, WebBrowser browser) {
        super(dispatch, browser);
    }

    /**
     * When the dispatch already implements IHTMLDOMNode it is reused with an extra reference;
     * otherwise a wrapper is built inside a Runnable on the message loop and stored through the
     * static setter. In both cases the resulting interface is then added to nativeResources.
     */
    private IHTMLDOMNode getDomNode() {
        if (domNode == null) {
            if (dispatch instanceof IHTMLDOMNode) {
                domNode = (IHTMLDOMNode) dispatch;
                domNode.addRef();
            } else {
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        setDomNode(BrowserDomNode.this, new IHTMLDOMNodeImpl(dispatch));
                    }
                });
            }
            // Reads the field assigned inside the Runnable, so this step relies on
            // runOnMessageLoop having run it before returning.
            nativeResources.addResource(domNode);
        }
        return domNode;
    }

    /**
     * Same lazy scheme as getDomNode, for the IHTMLDOMNode2 view used to reach the owner document.
     */
    private IHTMLDOMNode2 getDomNode2() {
        if (domNode2 == null) {
            if (dispatch instanceof IHTMLDOMNode2) {
                domNode2 = (IHTMLDOMNode2) dispatch;
                domNode2.addRef();
            } else {
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        setDomNode2(BrowserDomNode.this, new IHTMLDOMNode2Impl(dispatch));
                    }
                });
            }
            nativeResources.addResource(domNode2);
        }
        return domNode2;
    }


    protected IHTMLDOMNode getNode() {
        return getDomNode();
    }

    public String getNodeName() {
        return getDomNode().getNodeName().getValue();
    }

    /**
     * The variant type decides the conversion: an integer value 42 comes back as "42", a null
     * variant as null, and any other type is read as a BSTR.
     */
    public String getNodeValue() throws DOMException {
        final Variant nodeValue = getDomNode().getNodeValue();
        // 3 is VT_I4, 1 is VT_NULL
        if (nodeValue.getVt().getValue() == 3L) {
            return String.valueOf(nodeValue.getIntVal().getValue());
        } else if (nodeValue.getVt().getValue() == 1L) {
            return null;
        } else {
            return nodeValue.getBstrVal().getValue();
        }
    }

    /**
     * A null value is sent as a BSTR-typed variant holding null rather than as an empty variant.
     */
    public void setNodeValue(String nodeValue) throws DOMException {
        if (nodeValue != null) {
            getDomNode().setNodeValue(new Variant(nodeValue));
        } else {
            Variant variant = new Variant();
            // 8 is VT_BSTR
            variant.setValue(null, 8);
            getDomNode().setNodeValue(variant);
        }
    }

    public short getNodeType() {
        return (short) getDomNode().getNodeType().getValue();
    }

    public Node getParentNode() {
        return (Node) getDomFactory().createBestMatch(getDomNode().getParentNode());
    }

    public NodeList getChildNodes() {
        return getDomFactory().createNodeList(getDomNode().getChildNodes());
    }

    /**
     * The raw interface from the native call is released once the factory has built the wrapper,
     * so the method keeps no reference of its own; getLastChild, the sibling getters and the
     * mutation methods below follow the same pattern.
     */
    public Node getFirstChild() {
        final IHTMLDOMNode firstChild = getDomNode().getFirstChild();
        final Node node = (Node) getDomFactory().createBestMatch(firstChild);
        releaseUnknown(firstChild);
        return node;
    }

    public Node getLastChild() {
        final IHTMLDOMNode lastChild = getDomNode().getLastChild();
        final Node node = (Node) getDomFactory().createBestMatch(lastChild);
        releaseUnknown(lastChild);
        return node;
    }

    public Node getPreviousSibling() {
        final IHTMLDOMNode previousSibling = getDomNode().getPreviousSibling();
        final Node node = (Node) getDomFactory().createBestMatch(previousSibling);
        releaseUnknown(previousSibling);
        return node;
    }

    public Node getNextSibling() {
        final IHTMLDOMNode nextSibling = getDomNode().getNextSibling();
        final Node node = (Node) getDomFactory().createBestMatch(nextSibling);
        releaseUnknown(nextSibling);
        return node;
    }

    /**
     * Returns null when the native attributes collection is a null dispatch; hasAttributes depends
     * on this.
     */
    public NamedNodeMap getAttributes() {
        final IDispatch attributes = getDomNode().getAttributes();
        if (!attributes.isNull()) {
            return getDomFactory().createNamedNodeMap(attributes);
        } else {
            return null;
        }
    }

    public Document getOwnerDocument() {
        return getDomFactory().createDocument(getOwnerDocumentPeer());
    }

    /**
     * Owner document dispatch taken from IHTMLDOMNode2; createEventObject reaches the document the
     * same way.
     */
    protected IDispatch getOwnerDocumentPeer() {
        return getDomNode2().getOwnerDocument();
    }

    /**
     * Both arguments are unwrapped and must then be BrowserDomNode instances. The reference node
     * is passed as a VT_DISPATCH variant; when refChild is null an unspecified parameter is passed
     * instead. The caller's newChild is returned, not a node read back from the native call.
     */
    public Node insertBefore(Node newChild, Node refChild) throws DOMException {
        final BrowserDomNode newNode = (BrowserDomNode) unwrap(newChild);
        final BrowserDomNode refNode = (BrowserDomNode) unwrap(refChild);
        Variant variant = new Variant();
        // 9 is VT_DISPATCH
        variant.getVt().setValue(9L);
        if (refChild != null) {
            ((IDispatchImpl)variant.getPdispVal()).setValue(refNode.getNode());
        } else {
            variant = Variant.createUnspecifiedParameter();
        }
        getDomNode().insertBefore(newNode.getNode(), variant);
        return newChild;
    }

    /**
     * Returns a wrapper built from the node the native call reports as replaced.
     */
    public Node replaceChild(Node newChild, Node oldChild) throws DOMException {
        final BrowserDomNode newNode = (BrowserDomNode) unwrap(newChild);
        final BrowserDomNode oldNode = (BrowserDomNode) unwrap(oldChild);
        final IHTMLDOMNode replaced = getDomNode().replaceChild(newNode.getNode(), oldNode.getNode());
        final Node result = (Node) getDomFactory().createBestMatch(replaced);
        releaseUnknown(replaced);
        return result;
    }

    public Node removeChild(Node oldChild) throws DOMException {
        final IHTMLDOMNode removed = getDomNode().removeChild(((BrowserDomNode) unwrap(oldChild)).getNode());
        final Node result = (Node) getDomFactory().createBestMatch(removed);
        releaseUnknown(removed);
        return result;
    }

    public Node appendChild(Node newChild) throws DOMException {
        final BrowserDomNode child = (BrowserDomNode) unwrap(newChild);
        final IHTMLDOMNode appended = getDomNode().appendChild(child.getDomNode());
        final Node result = (Node) getDomFactory().createBestMatch(appended);
        releaseUnknown(appended);
        return result;
    }

    public boolean hasChildNodes() {
        return getDomNode().hasChildNodes().getBooleanValue();
    }

    /**
     * deep is passed as a VARIANT_BOOL, and the clone is wrapped before its raw interface is
     * released.
     */
    public Node cloneNode(boolean deep) {
        final IHTMLDOMNode clone = getDomNode().cloneNode(new VariantBool(deep));
        final Node node = (Node) getDomFactory().createBestMatch(clone);
        releaseUnknown(clone);
        return node;
    }

    public void normalize() {
        throw new UnsupportedOperationException("Method normalize() is not implemented");
    }

    public boolean isSupported(String feature, String version) {
        throw new UnsupportedOperationException("Method isSupported() is not implemented");
    }

    /**
     * Always null; namespaces are not exposed.
     */
    public String getNamespaceURI() {
        return null;
    }

    public String getPrefix() {
        throw new UnsupportedOperationException("Method getPrefix() is not implemented");
    }

    public void setPrefix(String prefix) throws DOMException {
        throw new UnsupportedOperationException("Method setPrefix() is not implemented");
    }

    public String getLocalName() {
        throw new UnsupportedOperationException("Method getLocalName() is not implemented");
    }

    /**
     * False both when getAttributes returns null and when the map has length 0.
     */
    public boolean hasAttributes() {
        NamedNodeMap attributes = getAttributes();
        if (attributes != null) {
            return attributes.getLength() > 0;
        } else {
            return false;
        }
    }


    /**
     * WrappedObject instances are replaced by what they wrap; anything else, including null, is
     * returned unchanged.
     */
    protected Object unwrap(Object o) {
        if (o instanceof WrappedObject) {
            o = ((WrappedObject) o).unwrap();
        }
        return o;
    }

    /**
     * Built once and cached as ">" followed by the subclass's in-document ID, so an ID of "12"
     * gives ">12"; it keys the static listener registry.
     */
    public Object getObjectID() {
        if (objectId == null) {
            objectId = new StringBuffer().append(">").append(getIDWithinDocument()).toString();
        }
        return objectId;
    }

    protected abstract String getIDWithinDocument();

    /**
     * The sink is created as an IDispatch (the GUID is that interface's ID), attached, and then
     * recorded under (type, listener) so it can be detached later. useCapture is ignored. A
     * listener already recorded for the type is not added again.
     */
    public void addEventListener(String type, EventListener listener, boolean useCapture) {
        // ListenerInfo compares type and listener with equals, so adding the same pair again does
        // nothing.
        if (getListeners().containsKey(new ListenerInfo(type, listener))) {
            return;
        }
        final EventSinkFactory sinkFactory = new EventSinkFactory(listener, getBrowser());
        final IDispatchImpl sink = new IDispatchImpl();

        sinkFactory.createIClassFactory().createInstance(null, "{00020400-0000-0000-C000-000000000046}", sink);

        attachEvent(type, sink);
        // Recorded only after attachEvent returns, so a failing attach leaves no entry.
        getListeners().put(new ListenerInfo(type, listener), sink);
    }

    protected abstract void attachEvent(String type, IDispatch sink);

    /**
     * An unregistered pair yields a null sink and the call does nothing; useCapture is ignored
     * here too.
     */
    public void removeEventListener(String type, EventListener listener, boolean useCapture) {
        final IDispatch sink = (IDispatch) getListeners().remove(new ListenerInfo(type, listener));
        if (sink != null) {
            detachEvent(type, sink);
        }
    }

    protected abstract void detachEvent(String type, IDispatch sink);

    /**
     * The event must unwrap to a DomMouseEvent. Its native event object is queried for the IID of
     * the variant's dispatch slot, which fills that slot. The resulting VT_DISPATCH variant is
     * then handed to the subclass's fireEvent.
     */
    public boolean dispatchEvent(Event event) throws EventException {
        DomMouseEvent mouseEvent = (DomMouseEvent) unwrap(event);
        final Variant variant = new Variant();
        // 9 is VT_DISPATCH
        variant.getVt().setValue(9L);
        final IDispatchImpl pdispVal = (IDispatchImpl) variant.getPdispVal();
        mouseEvent.getEventObj().queryInterface(pdispVal.getIID(), pdispVal);
        return fireEvent(event, variant);
    }

    /**
     * Asks the owner document, through its IHTMLDocument4 interface, for a new event object,
     * passing an unspecified parameter in place of a template.
     */
    protected IHTMLEventObj createEventObject() {
        return new IHTMLDocument4Impl(getDomNode2().getOwnerDocument()).createEventObject(Variant.createUnspecifiedParameter());
    }

    protected abstract boolean fireEvent(Event event, Variant eventObject);

    /**
     * The per-node map is created on first use and stored in the static registry under
     * getObjectID.
     */
    private Map getListeners() {
        HashMap map = (HashMap) listenersByObject.get(getObjectID());
        if (map == null) {
            map = new HashMap();
            listenersByObject.put(getObjectID(), map);
        }
        return map;
    }

    /**
     * Key for the listener map; equals and hashCode both dereference eventName and listener, so
     * both must be non-null.
     */
    private static class ListenerInfo {
        private String eventName;
        private EventListener listener;

        public ListenerInfo(String eventName, EventListener listener) {
            this.eventName = eventName;
            this.listener = listener;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListenerInfo)) {
                return false;
            }

            final ListenerInfo info = (ListenerInfo) o;

            if (!listener.equals(info.listener)) {
                return false;
            }
            if (!eventName.equals(info.eventName)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return 29 * eventName.hashCode() + listener.hashCode();
        }
    }

    /**
     * Exposes the native IHTMLDOMNode, obtaining it lazily on first use.
     */
    public Object getNodePeer() {
        return getDomNode();
    }

    /**
     * Static setter called from the Runnable in getDomNode; it returns its argument.
     */
    static IHTMLDOMNode setDomNode(BrowserDomNode browserDomNode, IHTMLDOMNode domNode) {
        browserDomNode.domNode = domNode;
        return domNode;
    }

    static IHTMLDOMNode2 setDomNode2(BrowserDomNode browserDomNode, IHTMLDOMNode2 domNode) {
        browserDomNode.domNode2 = domNode;
        return domNode;
    }

    //----- DOM Level 3 Node --------------------------------------------
    public String getBaseURI() {
        // The DOM Level 3 stubs throw DOMException with NOT_SUPPORTED_ERR, unlike the Level 2
        // stubs above, which throw UnsupportedOperationException.
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getBaseURI");
    }

    public short compareDocumentPosition(Node other) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "compareDocumentPosition");
    }

    public String getTextContent() {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getTextContent");
    }

    public void setTextContent(String textContent) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setTextContent");
    }

    /**
     * Sameness is whatever equals decides for this object.
     */
    public boolean isSameNode(Node other) {
        return equals(other);
    }

    public String lookupPrefix(String namespaceURI) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "lookupPrefix");
    }

    public boolean isDefaultNamespace(String namespaceURI) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "isDefaultNamespace");
    }

    public String lookupNamespaceURI(String prefix) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "lookupNamespaceURI");
    }

    public boolean isEqualNode(Node arg) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "isEqualNode");
    }

    public Object getFeature(String feature, String version) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getFeature");
    }

    public Object setUserData(String key, Object data, org.w3c.dom.UserDataHandler handler) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setUserData");
    }

    public Object getUserData(String key) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getUserData");
    }
}

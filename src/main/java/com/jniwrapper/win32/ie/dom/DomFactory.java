/*
 * Turns native DOM pointers of one browser into Java DOM wrappers. getInstance keeps one factory
 * per browser in a static weak map under the class lock, and each factory holds its browser weakly
 * and passes it to every wrapper it makes. createBestMatch reads a node's type and hands off to
 * the element, text, comment, document or fragment makers, and createElement picks a wrapper class
 * by tag and input type. Nested classes give a node list over an element collection, an attribute
 * map that only reads, with proxy Attr items, and a comment node built on the native node value.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.Int32;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.StringParameter;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.ScriptingAutomation;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.ie.event.ScriptErrorEvent;
import com.jniwrapper.win32.mshtml.IHTMLDOMNode;
import com.jniwrapper.win32.mshtml.IHTMLElement;
import com.jniwrapper.win32.mshtml.IHTMLElementCollection;
import com.jniwrapper.win32.mshtml.impl.IHTMLDOMChildrenCollectionImpl;
import com.jniwrapper.win32.mshtml.impl.IHTMLDOMNodeImpl;
import com.jniwrapper.win32.mshtml.impl.IHTMLElementCollectionImpl;
import com.jniwrapper.win32.mshtml.impl.IHTMLElementImpl;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.w3c.dom.events.Event;

/**
 * Makes the DOM wrappers of one browser. Null native pointers give null wrappers.
 */
public class DomFactory {
    /**
     * Keys are held weakly, so a browser's entry can go away once nothing else refers to that
     * browser.
     */
    private static final Map factories = new WeakHashMap();
    /**
     * Held weakly so the factory, stored as the map value, does not keep its own key alive; after
     * the browser is collected, getBrowser returns null and later wrappers get a null browser.
     */
    private final WeakReference browser;

    private DomFactory(WebBrowser browser) {
        this.browser = new WeakReference(browser);
    }

    /**
     * Synchronized on the class, so two threads asking for the same browser receive the same
     * factory rather than two.
     */
    public static synchronized DomFactory getInstance(WebBrowser browser) {
        DomFactory factory = (DomFactory) factories.get(browser);
        if (factory == null) {
            factory = new DomFactory(browser);
            factories.put(browser, factory);
        }
        return factory;
    }

    private WebBrowser getBrowser() {
        return (WebBrowser) browser.get();
    }

    public HTMLDocument createDocument(IDispatch document) {
        return isNull(document) ? null : new BrowserDocument(document, getBrowser());
    }

    /**
     * The wrapper class follows the tag, and for inputs the type: checkboxes and radio buttons
     * are check controls, text and password inputs and text areas are text controls.
     */
    public HTMLElement createElement(IDispatch peer) {
        if (isNull(peer)) {
            return null;
        }
        IHTMLElement element = new IHTMLElementImpl(peer);
        // Lowercased so that an upper-case tag such as TR still matches the lowercase literals
        // below.
        String tag = element.getTagName().getValue().toLowerCase();
        // The type attribute is read only for input tags, and every other tag gets an empty type,
        // so the type checks below can only match inputs.
        String type = ElementTypes.TAG_INPUT.equals(tag)
                ? String.valueOf(element.getAttribute(new BStr("type"), new Int32(DomElement.ATTR_NO_CASE)).getValue()) : "";
        // The temporary element wrapper is released here, because the wrappers returned below are
        // built from peer, not from it.
        release(element);

        WebBrowser browser = getBrowser();
        // Tags are tested first and input types after, ending in a plain DomElement when nothing
        // matches; type comparisons ignore case.
        if (ElementTypes.TAG_TABLE.equals(tag)) {
            return new TableImpl(peer, browser);
        } else if ("tr".equals(tag)) {
            return new TableRowImpl(peer, browser);
        } else if ("td".equals(tag) || "th".equals(tag)) {
            return new TableCellImpl(peer, browser);
        } else if (ElementTypes.TAG_FORM.equals(tag)) {
            return new DomForm(peer, browser);
        } else if (ElementTypes.TAG_SELECT.equals(tag)) {
            return new SelectElementImpl(peer, browser);
        } else if (ElementTypes.TAG_SELECT_OPTION.equals(tag)) {
            return new OptionElementImpl(peer, browser);
        } else if (ElementTypes.TYPE_CHECKBOX.equalsIgnoreCase(type) || ElementTypes.TYPE_RADIO_BUTTON.equalsIgnoreCase(type)) {
            return new CheckControlImpl(peer, browser);
        } else if (ElementTypes.TYPE_TEXT_FIELD.equalsIgnoreCase(type) || ElementTypes.TYPE_PASSWORD_FIELD.equalsIgnoreCase(type)
                || ElementTypes.TAG_TEXT_AREA.equals(tag)) {
            return new TextControlImpl(peer, browser);
        }
        return new DomElement(peer, browser);
    }

    /**
     * Wraps a node by its node type; null for types without a wrapper.
     */
    public Object createBestMatch(IDispatch peer) {
        if (isNull(peer)) {
            return null;
        }
        IHTMLDOMNode node = new IHTMLDOMNodeImpl(peer);
        try {
            // The native node type is compared with the W3C Node constants; an element node, for
            // example, goes to createElement, which reads the tag again through its own wrapper.
            switch ((int) node.getNodeType().getValue()) {
                case Node.ELEMENT_NODE: return createElement(peer);
                case Node.TEXT_NODE: return createTextNode(node);
                case Node.COMMENT_NODE: return createComment(node);
                case Node.DOCUMENT_NODE: return createDocument(peer);
                case Node.DOCUMENT_FRAGMENT_NODE: return createDocumentFragment(peer);
                default: return null;
            }
        } finally {
            release(node);
        }
    }

    /**
     * The collection is an IHTMLElementCollection or else an IHTMLDOMChildrenCollection.
     */
    public NodeList createNodeList(IDispatch collection) {
        if (isNull(collection)) {
            return null;
        }
        // This tests the Java wrapper class of the argument, not the native interface, so a plain
        // IDispatch takes the children-collection branch.
        if (collection instanceof IHTMLElementCollection) {
            return new ElementCollection(collection, getBrowser());
        }
        return new ChildNodeCollection(new IHTMLDOMChildrenCollectionImpl(collection), getBrowser());
    }

    public List createElementList(IDispatch collection) {
        // A null pointer makes createNodeList return null, which is passed to DomListUtils.toList
        // unchanged.
        return DomListUtils.toList(createNodeList(collection));
    }

    public NamedNodeMap createNamedNodeMap(IDispatch attributes) {
        return isNull(attributes) ? null : new AttributeMap(attributes, getBrowser());
    }

    public Text createTextNode(IHTMLDOMNode node) {
        return isNull(node) ? null : new DomTextNode(node, getBrowser());
    }

    public Comment createComment(IHTMLDOMNode node) {
        return isNull(node) ? null : new DomComment(node, getBrowser());
    }

    public DocumentFragment createDocumentFragment(IDispatch fragment) {
        return isNull(fragment) ? null : new DocumentFragmentImpl(fragment, getBrowser());
    }

    public Event createEvent(IDispatch eventObject) {
        return isNull(eventObject) ? null : new DomMouseEvent(eventObject, getBrowser());
    }

    /**
     * The arguments of an onerror handler (message, url, line) come in reverse order, as COM
     * passes them.
     */
    public ScriptErrorEvent createErrorEvent(Parameter[] args) {
        // The line may arrive as a number or as text; String.valueOf then parseInt accepts both,
        // so Long 12 or "12" gives 12, while non-numeric text throws NumberFormatException.
        int line = Integer.parseInt(String.valueOf(toJava(args[0])));
        return new ScriptErrorEvent(getBrowser(), line, (String) toJava(args[1]), (String) toJava(args[2]));
    }

    private static boolean isNull(IUnknown object) {
        return object == null || object.isNull();
    }

    /**
     * Turns off auto delete, then releases the reference now instead of leaving it to the wrapper.
     */
    private static void release(IUnknown object) {
        object.setAutoDelete(false);
        object.release();
    }

    /**
     * Reads a property of a native object through its IDispatch, as a Java value.
     */
    static Object getProperty(IDispatch object, String name) {
        // The automation wrapper is released in the finally block even when the property read
        // throws.
        ScriptingAutomation automation = new ScriptingAutomation(object, true);
        try {
            return automation.getProperty(name);
        } finally {
            automation.release();
        }
    }

    /**
     * Variants become their value; integers and strings become Long, String.
     */
    private static Object toJava(Object value) {
        // A Variant is unwrapped first, so a Variant holding an integer still ends up as a Long;
        // any other value, including null, is returned unchanged.
        if (value instanceof Variant) {
            value = ((Variant) value).getValue();
        }
        if (value instanceof IntegerParameter) {
            return Long.valueOf(((IntegerParameter) value).getValue());
        } else if (value instanceof StringParameter) {
            return ((StringParameter) value).getValue();
        }
        return value;
    }

    /**
     * NodeList over an IHTMLElementCollection.
     */
    private static class ElementCollection extends NodeListBase {
        private IHTMLElementCollection collection;

        public ElementCollection(IDispatch collection, WebBrowser browser) {
            super(collection, browser);
        }

        /**
         * The collection wrapper is added to nativeResources so it is tracked with this list's
         * other native resources.
         */
        protected void init(IDispatch list) {
            collection = new IHTMLElementCollectionImpl(list);
            nativeResources.addResource(collection);
        }

        public int getLength() {
            return (int) collection.invokeGetLength().getValue();
        }

        protected IDispatch getItem(int index) {
            // The index goes in the first Variant, and the second argument is passed as an empty
            // Variant.
            return collection.item(new Variant(index), new Variant());
        }
    }

    /**
     * Attribute map over the native attribute collection, read through its "length" property and
     * its items by index ("0", "1", ...). Each item gives an Attr holding the attribute's
     * nodeName and nodeValue at the time of the call.
     */
    private static class AttributeMap extends DomObject implements NamedNodeMap {
        public AttributeMap(IDispatch attributes, WebBrowser browser) {
            super(attributes, browser);
        }

        public int getLength() {
            // The property value is cast to Number, so any numeric box works; a non-numeric value
            // throws ClassCastException.
            return ((Number) getProperty(dispatch, "length")).intValue();
        }

        public Node item(int index) {
            // Each call reads length again before fetching; with three attributes, index 3 or -1
            // returns null without any further native read.
            if (index < 0 || index >= getLength()) {
                return null;
            }
            // Items are read as properties named by their index, so item 2 is the property "2".
            IDispatch attribute = (IDispatch) getProperty(dispatch, String.valueOf(index));
            try {
                Object value = getProperty(attribute, "nodeValue");
                // A null nodeValue stays null, and any other value is turned into text, so a
                // numeric value of 5 becomes "5".
                return createAttr((String) getProperty(attribute, "nodeName"), value != null ? value.toString() : null);
            } finally {
                // The attribute's dispatch is released after its name and value are copied, so the
                // returned Attr holds no native reference.
                releaseUnknown(attribute);
            }
        }

        /**
         * Names match without regard to case, as HTML attribute names do.
         */
        public Node getNamedItem(String name) {
            // A linear scan in which the first matching attribute wins, so looking up "ID" finds
            // an attribute named "id"; each step calls item, which re-reads length.
            for (int i = 0, length = getLength(); i < length; i++) {
                Attr attr = (Attr) item(i);
                if (attr.getName().equalsIgnoreCase(name)) {
                    return attr;
                }
            }
            return null;
        }

        public Node setNamedItem(Node arg) {
            throw new UnsupportedOperationException("Method setNamedItem() is not implemented");
        }

        public Node removeNamedItem(String name) {
            throw new UnsupportedOperationException("Method removeNamedItem() is not implemented");
        }

        public Node getNamedItemNS(String namespaceURI, String localName) {
            throw new UnsupportedOperationException("Method getNamedItemNS() is not implemented");
        }

        public Node setNamedItemNS(Node arg) {
            throw new UnsupportedOperationException("Method setNamedItemNS() is not implemented");
        }

        public Node removeNamedItemNS(String namespaceURI, String localName) {
            throw new UnsupportedOperationException("Method removeNamedItemNS() is not implemented");
        }

        protected boolean equalsImpl(DomObject other) {
            // Two maps are equal when their dispatches point to the same COM object, whatever Java
            // wrappers hold them.
            return IUnknownImpl.isSameObject(dispatch, other.dispatch);
        }
    }

    /**
     * An Attr answering its name, value and node type; other methods are not implemented.
     */
    private static Attr createAttr(final String name, final String value) {
        // A dynamic proxy implements Attr without a dedicated class; every call reaches this
        // handler and is routed by method name.
        return (Attr) Proxy.newProxyInstance(DomFactory.class.getClassLoader(), new Class[]{Attr.class}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                String methodName = method.getName();
                if ("getName".equals(methodName) || "getNodeName".equals(methodName)) {
                    return name;
                } else if ("getValue".equals(methodName) || "getNodeValue".equals(methodName)) {
                    return value;
                } else if ("getNodeType".equals(methodName)) {
                    return Short.valueOf(Node.ATTRIBUTE_NODE);
                } else if ("equals".equals(methodName)) {
                    // Equality is identity, so two Attr proxies made by separate item calls for
                    // the same attribute are not equal.
                    return Boolean.valueOf(proxy == args[0]);
                } else if ("hashCode".equals(methodName)) {
                    return Integer.valueOf(System.identityHashCode(proxy));
                } else if ("toString".equals(methodName)) {
                    // For example, name id and value main give id="main", and a null value prints
                    // as null.
                    return name + "=\"" + value + "\"";
                }
                // Every other Attr or Node method, such as getOwnerElement or getParentNode,
                // throws.
                throw new UnsupportedOperationException("Method " + methodName + "() is not implemented");
            }
        });
    }

    /**
     * Comment node; its data is the native node value.
     */
    private static class DomComment extends BrowserDomNode implements Comment {
        public DomComment(IDispatch peer, WebBrowser browser) {
            super(peer, browser);
        }

        /**
         * A null node value reads as an empty string, so getLength and the edit methods below
         * never see null.
         */
        public String getData() {
            String data = getNodeValue();
            return data != null ? data : "";
        }

        public void setData(String data) {
            setNodeValue(data);
        }

        public int getLength() {
            return getData().length();
        }

        public String substringData(int offset, int count) {
            // The end is clamped to the data length, so for "hello", offset 2 and count 10 give
            // "llo"; an offset past the end still throws.
            return getData().substring(offset, Math.min(offset + count, getData().length()));
        }

        public void appendData(String arg) {
            setData(getData() + arg);
        }

        public void insertData(int offset, String arg) {
            // Insertion is a replace of zero characters, so insertData(5, "!") on "hello" gives
            // "hello!".
            replaceData(offset, 0, arg);
        }

        public void deleteData(int offset, int count) {
            // Deletion replaces the range with nothing, so deleteData(1, 3) on "hello" gives "ho".
            replaceData(offset, count, "");
        }

        public void replaceData(int offset, int count, String arg) {
            // Rewrites the whole value through setData; StringBuffer.replace clamps the end to the
            // length, and replaceData(1, 2, "EY") on "hello" gives "hEYlo".
            setData(new StringBuffer(getData()).replace(offset, offset + count, arg).toString());
        }

        protected void attachEvent(String type, IDispatch sink) {
            throw new UnsupportedOperationException("Method attachEvent() is not implemented");
        }

        protected void detachEvent(String type, IDispatch sink) {
            throw new UnsupportedOperationException("Method detachEvent() is not implemented");
        }

        protected boolean fireEvent(Event event, Variant eventObject) {
            throw new UnsupportedOperationException("Method fireEvent() is not implemented");
        }

        protected String getIDWithinDocument() {
            throw new UnsupportedOperationException("Method getIDWithinDocument() is not implemented");
        }

        public int hashCode() {
            // Every comment has the same hash code, which never contradicts equalsImpl because
            // equal comments always share it.
            return COMMENT_NODE;
        }

        protected boolean equalsImpl(DomObject other) {
            // Equality follows the COM identity of the underlying nodes, so two wrappers of one
            // native comment are equal.
            return IUnknownImpl.isSameObject(getNode(), ((BrowserDomNode) other).getNode());
        }
    }
}

/*
 * Wraps a native MSHTML element, reached through its IDispatch peer, as a W3C DOM Element and
 * event target with extra HTML helpers. Three interface views of the same peer are created lazily
 * on first use. Each view is cached in a field and registered with nativeResources, and every
 * other method goes through whichever view carries the native call it needs. Attribute reads and
 * writes pass through Variant and BStr conversions. Equality and the in-document id rest on the
 * native uniqueID attribute, which is fetched once on the OLE message loop. Style, colour, border,
 * geometry and namespace helpers are built on those attribute and style calls.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.util.Logger;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.mshtml.IHTMLDocument4;
import com.jniwrapper.win32.mshtml.IHTMLElement;
import com.jniwrapper.win32.mshtml.IHTMLElement2;
import com.jniwrapper.win32.mshtml.IHTMLElement3;
import com.jniwrapper.win32.mshtml.IHTMLEventObj;
import com.jniwrapper.win32.mshtml.IHTMLNamespace;
import com.jniwrapper.win32.mshtml.IHTMLNamespaceCollection;
import com.jniwrapper.win32.mshtml.IHTMLStyle;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument4Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLElement2Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLElement3Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLElementImpl;
import com.jniwrapper.win32.mshtml.impl.IHTMLNamespaceCollectionImpl;
import com.jniwrapper.win32.mshtml.impl.IHTMLNamespaceImpl;

import java.awt.Dimension;
import java.awt.Point;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventTarget;

class DomElement extends BrowserDomNode implements Element, EventTarget, HTMLElement {

    private static final Logger log = Logger.getInstance(DomElement.class);

    /**
     * Passed as the Int32 flag of the native attribute calls. setAttribute(name, value,
     * caseSensitive) picks between the two, and every other attribute call here uses
     * ATTR_MATCH_CASE.
     */
    public static final int ATTR_NO_CASE = 0;
    public static final int ATTR_MATCH_CASE = 1;

    /**
     * Filled lazily by the matching resolve method and null until then; once set, it is kept for
     * the life of this wrapper.
     */
    private IHTMLElement htmlElement;
    private IHTMLElement2 htmlElement2;
    private IHTMLElement3 htmlElement3;

    /**
     * Cached uniqueID attribute. It is null until fetchUniqueId reads it and is assigned only
     * inside that method's message-loop runnable.
     */
    private String uniqueId;

    public DomElement(IDispatch peer, WebBrowser browser) {
        super(peer, browser);
    }

    protected void init(IDispatch peer) {
        super.init(peer);
    }

    /**
     * If the peer already implements IHTMLElement, it is reused, and addRef gives the cached view
     * its own reference; otherwise a wrapper is built on the message loop. Either way the result
     * is registered with nativeResources once and cached, so later calls skip both branches.
     */
    private IHTMLElement resolveElement() {
        if (htmlElement == null) {
            if (dispatch instanceof IHTMLElement) {
                htmlElement = (IHTMLElement) dispatch;
                htmlElement.addRef();
            } else {
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        htmlElement = new IHTMLElementImpl(dispatch);
                    }
                });
            }
            nativeResources.addResource(htmlElement);
        }
        return htmlElement;
    }

    /**
     * Same pattern as resolveElement, for the IHTMLElement2 view. Scrolling, focus, event attach
     * and detach, the tag URN and getElementsByTagName use this view.
     */
    private IHTMLElement2 resolveElement2() {
        if (htmlElement2 == null) {
            if (dispatch instanceof IHTMLElement2) {
                htmlElement2 = (IHTMLElement2) dispatch;
                htmlElement2.addRef();
            } else {
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        htmlElement2 = new IHTMLElement2Impl(dispatch);
                    }
                });
            }
            nativeResources.addResource(htmlElement2);
        }
        return htmlElement2;
    }

    /**
     * Same pattern for the IHTMLElement3 view, which only the two fireEvent methods use.
     */
    private IHTMLElement3 resolveElement3() {
        if (htmlElement3 == null) {
            if (dispatch instanceof IHTMLElement3) {
                htmlElement3 = (IHTMLElement3) dispatch;
                htmlElement3.addRef();
            } else {
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        htmlElement3 = new IHTMLElement3Impl(dispatch);
                    }
                });
            }
            nativeResources.addResource(htmlElement3);
        }
        return htmlElement3;
    }

    public String getTagName() {
        return resolveElement().getTagName().getValue();
    }

    /**
     * Returns "" rather than null when the Variant's value is null or is a COM object (IUnknown).
     * Otherwise it returns the held value's toString.
     */
    public String getAttribute(String name) {
        Variant value = getAttributeVariant(name);
        Parameter valueObj = (Parameter) value.getValue();
        if (valueObj == null || valueObj instanceof IUnknown) {
            return "";
        }

        String javaString = valueObj.toString();
        return javaString != null ? javaString : "";
    }

    /**
     * The name is always matched case-sensitively, for example "className" rather than
     * "classname".
     */
    private Variant getAttributeVariant(String name) {
        return resolveElement().getAttribute(new BStr(name), new Int32(ATTR_MATCH_CASE));
    }

    public void setAttribute(String name, String value) throws DOMException {
        setAttribute(name, value, true);
    }

    /**
     * The value goes through toVariant, so the strings "true" and "false" are stored as Variant
     * booleans and anything else is stored as a string.
     */
    public void setAttribute(String name, String value, boolean caseSensitive) {
        resolveElement().setAttribute(new BStr(name), toVariant(value), new Int32(caseSensitive ? ATTR_MATCH_CASE : ATTR_NO_CASE));
    }

    /**
     * Only the exact lower-case strings convert: "True" or "TRUE" stays a string Variant.
     */
    private Variant toVariant(String value) {
        Variant variant;
        if ("true".equals(value)) {
            variant = new Variant(true);
        } else if ("false".equals(value)) {
            variant = new Variant(false);
        } else {
            variant = new Variant(value);
        }
        return variant;
    }

    /**
     * Any object whose class implements org.w3c.dom.Element counts as the same class, so a DomForm
     * and a plain DomElement can be compared.
     */
    protected boolean isSameClass(Object unwrapped) {
        return Element.class.isAssignableFrom(unwrapped.getClass());
    }

    /**
     * Removal uses the same case-sensitive name match as the reads.
     */
    public void removeAttribute(String name) throws DOMException {
        resolveElement().removeAttribute(new BStr(name), new Int32(ATTR_MATCH_CASE));
    }

    /**
     * Delegates to the attribute map from getAttributes(), and the cast requires that map to hold
     * Attr nodes.
     */
    public Attr getAttributeNode(String name) {
        return (Attr) getAttributes().getNamedItem(name);
    }

    public Attr setAttributeNode(Attr newAttr) throws DOMException {
        throw new UnsupportedOperationException("Method setAttributeNode() is not implemented");
    }

    public Attr removeAttributeNode(Attr oldAttr) throws DOMException {
        throw new UnsupportedOperationException("Method removeAttributeNode() is not implemented");
    }

    /**
     * Searches through the native IHTMLElement2 view and wraps the native collection through the
     * DOM factory.
     */
    public NodeList getElementsByTagName(String name) {
        return getDomFactory().createNodeList(resolveElement2().getElementsByTagName(new BStr(name)));
    }

    public String getAttributeNS(String namespaceURI, String localName) {
        throw new UnsupportedOperationException("Method getAttributeNS() is not implemented");
    }

    public void setAttributeNS(String namespaceURI, String qualifiedName, String value) throws DOMException {
        throw new UnsupportedOperationException("Method setAttributeNS() is not implemented");
    }

    public void removeAttributeNS(String namespaceURI, String localName) throws DOMException {
        throw new UnsupportedOperationException("Method removeAttributeNS() is not implemented");
    }

    public Attr getAttributeNodeNS(String namespaceURI, String localName) {
        throw new UnsupportedOperationException("Method getAttributeNodeNS() is not implemented");
    }

    public Attr setAttributeNodeNS(Attr newAttr) throws DOMException {
        throw new UnsupportedOperationException("Method setAttributeNodeNS() is not implemented");
    }

    public NodeList getElementsByTagNameNS(String namespaceURI, String localName) {
        throw new UnsupportedOperationException("Method getElementsByTagNameNS() is not implemented");
    }

    /**
     * Only the Variant type is checked: any type other than VT_NULL, including VT_EMPTY, counts as
     * present.
     */
    public boolean hasAttribute(String name) {
        Variant attribute = getAttributeVariant(name);
        // 1 is VT_NULL
        return attribute.getVt().getValue() != 1L;
    }

    public boolean hasAttributeNS(String namespaceURI, String localName) {
        throw new UnsupportedOperationException("Method hasAttributeNS() is not implemented");
    }

    /**
     * The in-document identity is the native uniqueID, which stays null if reading it failed.
     */
    protected String getIDWithinDocument() {
        return fetchUniqueId();
    }

    public String toString() {
        return "Element <" + getNodeName() + "> id: " + getObjectID();
    }

    protected void attachEvent(String eventName, IDispatch handler) {
        // The event name is passed straight to the native call, for example "onclick". A detach
        // call has to name the same event and handler object.
        resolveElement2().attachEvent(new BStr(eventName), handler);
    }

    protected void detachEvent(String eventName, IDispatch handler) {
        resolveElement2().detachEvent(new BStr(eventName), handler);
    }

    /**
     * Prefixes the DOM event type with "on", so a "click" event fires as "onclick". Returns true
     * when the native call returns a non-zero value.
     */
    protected boolean fireEvent(Event event, Variant eventObject) {
        return resolveElement3().fireEvent(new BStr("on" + event.getType()), eventObject).getValue() != 0;
    }

    /**
     * eventName is passed unchanged, so it must already carry the "on" prefix. A null factory, or a
     * factory that returns null, leaves the event object at its defaults. The native result is
     * discarded.
     */
    public void fireEvent(String eventName, EventObjectFactory eventObjectFactory) {
        IHTMLEventObj nativeEvent = createEventObject();
        if (eventObjectFactory != null) {
            EventObject eventObject = eventObjectFactory.create();
            if (eventObject != null) {
                eventObject.applyToNative(nativeEvent);
            }
        }
        // The filled event object is wrapped as a dispatch Variant, so the native fireEvent
        // receives it as an object argument.
        Variant variant = new Variant();
        // 9 is VT_DISPATCH
        variant.setValue(nativeEvent, 9);
        resolveElement3().fireEvent(new BStr(eventName), variant).getValue();
    }

    /**
     * Returns null, not "", when the native BStr is null. getHTML reads the same property through
     * getAttribute and yields "" instead.
     */
    public String getInnerHTML() {
        BStr innerHTML = resolveElement().getInnerHTML();
        return innerHTML != null ? innerHTML.getValue() : null;
    }

    public IHTMLStyle getStyle() {
        return resolveElement().getStyle();
    }

    public int hashCode() {
        return getObjectID().hashCode();
    }

    /**
     * Reads uniqueID once, inside doInvokeAndWait on the browser's OLE message loop, and caches
     * it; later calls still go through the loop but skip the read. Any exception is logged, and
     * the cached value, which may still be null, is returned.
     */
    private String fetchUniqueId() {
        try {
            getBrowser().getOleMessageLoop().doInvokeAndWait(new Runnable() {
                public void run() {
                    if (uniqueId == null) {
                        uniqueId = getAttribute("uniqueID");
                    }
                }
            });
        } catch (Exception e) {
            log.error("", e);
        }
        return uniqueId;
    }

    /**
     * Two elements are equal only when both have a non-null uniqueID and the strings match, so a
     * failed fetch on this side gives false. The cast assumes obj is a DomElement.
     */
    protected boolean equalsImpl(DomObject obj) {
        final DomElement element = (DomElement) obj;
        final String id = fetchUniqueId();
        return id != null && id.equals(element.fetchUniqueId());
    }

    public void click() {
        resolveElement().click();
    }

    /**
     * Scroll setters and getters go through IHTMLElement2, and the getters narrow the native Int32
     * value to int.
     */
    protected void setScrollLeft(int scrollLeft) {
        resolveElement2().setScrollLeft(new Int32(scrollLeft));
    }

    protected void setScrollTop(int scrollTop) {
        resolveElement2().setScrollTop(new Int32(scrollTop));
    }

    protected int getScrollLeft() {
        return (int) resolveElement2().getScrollLeft().getValue();
    }

    protected int getScrollTop() {
        return (int) resolveElement2().getScrollTop().getValue();
    }

    protected int getScrollWidth() {
        return (int) resolveElement2().getScrollWidth().getValue();
    }

    protected int getScrollHeight() {
        return (int) resolveElement2().getScrollHeight().getValue();
    }

    /**
     * innerText and innerHTML are read and written as plain attributes, so they share
     * getAttribute's "" result for empty values.
     */
    public String getText() {
        return getAttribute("innerText");
    }

    public String getHTML() {
        return getAttribute("innerHTML");
    }

    /**
     * Because setAttribute runs the value through toVariant, setText("true") stores a boolean
     * Variant rather than text.
     */
    public void setText(String text) {
        setAttribute("innerText", text);
    }

    public void setHTML(String html) {
        setAttribute("innerHTML", html);
    }

    /**
     * Reads one property from the element's IHTMLStyle, using a case-sensitive name such as
     * "backgroundColor". The result is "" for VT_EMPTY, VT_NULL or a null string.
     */
    public String getStyle(String name) {
        String style = "";
        Variant styleVariant = getStyle().getAttribute(new BStr(name), new Int32(ATTR_MATCH_CASE));
        long type = styleVariant.getVt().getValue();

        // skip VT_EMPTY and VT_NULL values
        if (type != 1L && type != 0L) {
            // A number, such as a z-index, reads as its text.
            Object value = styleVariant.getValue();
            style = value instanceof BStr ? ((BStr) value).getValue() : String.valueOf(value);
        }

        if (style == null) {
            style = "";
        }
        return style;
    }

    /**
     * Writes nothing when the style object or its native pointer is null. The value is always sent
     * as a string Variant, with no true/false conversion.
     */
    public void setStyle(String style, String value) {
        IHTMLStyle htmlStyle = getStyle();
        if (htmlStyle != null && !htmlStyle.isNull()) {
            htmlStyle.setAttribute(new BStr(style), new Variant(value), new Int32(ATTR_MATCH_CASE));
        }
    }

    /**
     * Resolves transparency through the ancestors first, then parses the result with HtmlColor. An
     * unknown colour name makes HtmlColor throw IllegalArgumentException, and "" gives a null
     * Color.
     */
    public java.awt.Color getBackground() {
        String htmlColor = findBackgroundColor();
        return new HtmlColor(htmlColor).getColor();
    }

    /**
     * Climbs while the colour is "transparent" and the element is not absolutely positioned. It
     * stops at the first non-transparent ancestor, returns "transparent" when the parent's tag is
     * body, and returns it too when the parent is not a DomElement. For example, a transparent
     * span inside a div styled "#ff0000" yields "#ff0000".
     */
    private String findBackgroundColor() {
        String bkg = getStyle("backgroundColor");
        if("transparent".equals(bkg) && !"absolute".equalsIgnoreCase(getStyle("position"))) {
            if("body".equalsIgnoreCase(((Element) getParentNode()).getTagName())) {
                return bkg;
            } else {
                // a transparent element shows its parent's background
                Node parent = getParentNode();
                return parent instanceof DomElement ? ((DomElement) parent).findBackgroundColor() : bkg;
            }
        } else {
            return bkg;
        }
    }

    public void setBackground(java.awt.Color color) {
        setStyle("backgroundColor", new HtmlColor(color).getHtmlValue());
    }

    public ElementBorder getBorder() {
        return new ElementBorder(getStyle("border"));
    }

    public void setBorder(ElementBorder border) {
        setStyle("border", border.getValue());
    }

    /**
     * Starts from a default ElementBorder and sets only its colour, so the other border parts keep
     * ElementBorder's defaults.
     */
    public void setBorder(java.awt.Color color) {
        ElementBorder border = new ElementBorder();
        border.setColor(color);
        setBorder(border);
    }

    /**
     * The offsets are relative to the offset parent. Integer.parseInt throws NumberFormatException
     * if getAttribute returns "" or non-numeric text.
     */
    public Point getLocation() {
        int left = Integer.parseInt(getAttribute("offsetLeft"));
        int top = Integer.parseInt(getAttribute("offsetTop"));
        return new Point(left, top);
    }

    /**
     * Sums the offsets up the offsetParent chain and stops before body or when no parent is left,
     * so body's own offset is never added. For example, offsets (10,5) inside a parent at (100,20)
     * under body give (110,25).
     */
    public Point getAbsoluteLocation() {
        HTMLElement element = this;
        Point location = new Point(0, 0);
        do {
            Point offset = element.getLocation();
            location.x += offset.x;
            location.y += offset.y;
            element = element.getOffsetParent();
        } while(element != null && !ElementTypes.isBody(element));
        return location;
    }

    public HTMLElement getOffsetParent() {
        return getDomFactory().createElement(resolveElement().getOffsetParent());
    }

    /**
     * Parsed the same way as getLocation, from offsetWidth and offsetHeight.
     */
    public Dimension getSize() {
        int width = Integer.parseInt(getAttribute("offsetWidth"));
        int height = Integer.parseInt(getAttribute("offsetHeight"));
        return new Dimension(width, height);
    }

    /**
     * Fires with no factory, so the native event object keeps its defaults. eventName needs the
     * "on" prefix, as mouseOver shows.
     */
    public void fireEvent(String eventName) {
        fireEvent(eventName, null);
    }

    public void mouseOver() {
        fireEvent("onmouseover");
    }

    public void focus() {
        resolveElement2().focus();
    }

    /**
     * Returns the cached IHTMLElement view, resolving it on the first call.
     */
    public Object getElementPeer() {
        return resolveElement();
    }

    public String getElementClass() {
        return getAttribute("className");
    }

    /**
     * width and height are read as attributes, so they give text, or "" when empty, unlike
     * getSize, which uses rendered offsets.
     */
    public String getWidth() {
        return getAttribute("width");
    }

    public String getHeight() {
        return getAttribute("height");
    }

    /**
     * The prefix is the name of the document namespace whose URN equals this element's tag URN. It
     * is null when no namespace matches or the name is null.
     */
    public String getPrefix() {
        IHTMLNamespace namespace = resolveNamespace();
        if (namespace != null) {
            BStr name = namespace.getName();
            if (name != null) {
                return name.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the URN of the same matching namespace, which equals the tag URN when one is found,
     * and null otherwise.
     */
    public String getNamespaceURI() {
        IHTMLNamespace namespace = resolveNamespace();
        if (namespace != null) {
            BStr urn = namespace.getUrn();
            if (urn != null) {
                return urn.getValue();
            }
        }
        return null;
    }

    /**
     * Each call queries the tag URN and the owner document's namespaces again; nothing is cached.
     */
    private IHTMLNamespace resolveNamespace() {
        String tagUrn = resolveElement2().getTagUrn().getValue();
        IHTMLDocument4 htmlDocument4 = new IHTMLDocument4Impl(getOwnerDocumentPeer());

        IHTMLNamespaceCollection namespaceCollection = new IHTMLNamespaceCollectionImpl(htmlDocument4.getNamespaces());
        return findNamespace(namespaceCollection, tagUrn);
    }

    /**
     * Scans by zero-based index and returns the first namespace whose URN equals namespaceURI
     * exactly. A null URI or no match gives null.
     */
    private static IHTMLNamespace findNamespace(IHTMLNamespaceCollection namespaceCollection, String namespaceURI) {
        if (namespaceURI == null) {
            return null;
        }
        long length = namespaceCollection.invokeGetLength().getValue();
        for (int i = 0; i < length; i++) {
            IHTMLNamespace namespace = new IHTMLNamespaceImpl(namespaceCollection.item(new Variant(i)));
            BStr urn = namespace.getUrn();
            if (urn != null) {
                if (namespaceURI.equals(urn.getValue())) {
                    return namespace;
                }
            }
        }
        return null;
    }

    //----- DOM Level 3 Element --------------------------------------------
    public String getTextContent() {
        return getText();
    }

    public void setTextContent(String textContent) {
        setText(textContent);
    }

    public org.w3c.dom.TypeInfo getSchemaTypeInfo() {
        // These DOM Level 3 members throw DOMException NOT_SUPPORTED_ERR, while the namespace
        // methods above throw UnsupportedOperationException.
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getSchemaTypeInfo");
    }

    public void setIdAttribute(String name, boolean isId) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setIdAttribute");
    }

    public void setIdAttributeNS(String namespaceURI, String localName, boolean isId) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setIdAttributeNS");
    }

    public void setIdAttributeNode(Attr idAttr, boolean isId) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setIdAttributeNode");
    }
}

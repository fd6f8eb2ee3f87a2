/*
 * Adapts a native browser document, reached through IDispatch, to the W3C DOM Document,
 * DocumentEvent and EventTarget interfaces, and adds HTML helpers for frames, cookies, scrolling,
 * design mode and the last-modified date. Each call goes through one of four document views
 * (IHTMLDocument2 to IHTMLDocument5). A view is built on first use, cached in a field and
 * registered in nativeResources, so it is released together with the wrapper. Native results are
 * turned into Java DOM objects by the browser's DomFactory. Identity rests on an ID property
 * written into the native document on first use, so separate wrappers of one page hash alike and
 * compare equal. Many DOM Core and DOM Level 3 operations only throw.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.Int32;
import com.jniwrapper.util.Logger;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.ScriptingAutomation;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.mshtml.IHTMLDOMNode;
import com.jniwrapper.win32.mshtml.IHTMLDocument2;
import com.jniwrapper.win32.mshtml.IHTMLDocument3;
import com.jniwrapper.win32.mshtml.IHTMLDocument4;
import com.jniwrapper.win32.mshtml.IHTMLDocument5;
import com.jniwrapper.win32.mshtml.IHTMLElement;
import com.jniwrapper.win32.mshtml.IHTMLElementCollection;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument2Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument3Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument4Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument5Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLWindow3Impl;
import com.jniwrapper.win32.ole.impl.IOleCommandTargetImpl;
import com.jniwrapper.win32.ole.types.OleCmdExecOpt;
import com.jniwrapper.win32.ole.types.OleCmdID;
import com.jniwrapper.win32.shdocvw.impl.IWebBrowser2Impl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.events.DocumentEvent;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

/**
 * The node behaviour inherited from BrowserDomNode is bound to the document element, not to the
 * document itself; init sets this up.
 */
class BrowserDocument extends BrowserDomNode implements HTMLDocument, DocumentEvent, EventTarget {
    /**
     * Native document pointer; init takes its own reference to it, and every view below is derived
     * from it.
     */
    private IDispatch documentDispatch;
    /**
     * Cached views stay null until the matching resolve method first runs. Once set, each one
     * holds a reference registered in nativeResources.
     */
    private IHTMLDocument2 document2;
    private IHTMLDocument3 document3;
    private IHTMLDocument4 document4;
    private IHTMLDocument5 document5;
    /**
     * Value of the native ID property. It is set at most once, by ensureDocumentId, and is then
     * the basis of hashCode and equalsImpl.
     */
    private String documentId;
    /**
     * Month first, two-digit year and a 24-hour clock. The format is parsed with an English locale
     * and shared by every instance.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yy HH:mm:ss", Locale.ENGLISH);
    private static final Logger logger = Logger.getInstance(BrowserDocument.class);
    /**
     * Suffix for generated document IDs. It starts at 1 and grows by one for each ID that
     * assignDocumentId creates.
     */
    private static long documentCounter = 1;

    public BrowserDocument(IDispatch nativeDocument, WebBrowser browser) {
        super(nativeDocument, browser);
    }

    /**
     * Called from the DomObject constructor on the OLE message loop, so fields of this class must
     * not get initializers: an initializer would overwrite documentDispatch and any view set
     * during this call.
     */
    protected void init(IDispatch nativeDocument) {
        documentDispatch = nativeDocument;
        // The wrapper's own reference; the first entry in nativeResources drops it when the
        // wrapper is released.
        documentDispatch.addRef();

        nativeResources.addResource(documentDispatch);

        // Must follow the assignment of documentDispatch, because the ID property is read and
        // written through the IHTMLDocument2 view built from it.
        ensureDocumentId();

        // the node part of the document is initialized by the document element
        IHTMLElement element = getDocument3().getDocumentElement();
        super.init(element);
        // Releases the reference that getDocumentElement returned. releaseUnknown turns off
        // auto-delete first and skips a null or empty pointer.
        releaseUnknown(element);
    }

    /**
     * Reuses documentDispatch when it already implements IHTMLDocument2; the addRef matches the
     * second entry this adds to nativeResources. Otherwise the view is built on the message loop.
     * resolveDocument3, resolveDocument4 and resolveDocument5 follow the same pattern.
     */
    private IHTMLDocument2 resolveDocument2() {
        if (document2 == null) {
            if (documentDispatch instanceof IHTMLDocument2) {
                document2 = (IHTMLDocument2) documentDispatch;
                document2.addRef();
            } else {
                // runOnMessageLoop waits until the runnable has run, so document2 is assigned
                // before the registration below.
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        document2 = new IHTMLDocument2Impl(documentDispatch);
                    }
                });
            }
            // Registered on both branches, so releasing the wrapper drops this view's reference as
            // well as documentDispatch's.
            nativeResources.addResource(document2);
        }

        return document2;
    }

    /**
     * Lazily resolved and cached IHTMLDocument3 view, built the same way as resolveDocument2.
     */
    private IHTMLDocument3 resolveDocument3() {
        if (document3 == null) {
            if (documentDispatch instanceof IHTMLDocument3) {
                document3 = (IHTMLDocument3) documentDispatch;
                document3.addRef();
            } else {
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        document3 = new IHTMLDocument3Impl(documentDispatch);
                    }
                });
            }
            nativeResources.addResource(document3);
        }

        return document3;
    }

    /**
     * Lazily resolved and cached IHTMLDocument4 view, built the same way as resolveDocument2.
     */
    private IHTMLDocument4 resolveDocument4() {
        if (document4 == null) {
            if (documentDispatch instanceof IHTMLDocument4) {
                document4 = (IHTMLDocument4) documentDispatch;
                document4.addRef();
            } else {
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        document4 = new IHTMLDocument4Impl(documentDispatch);
                    }
                });
            }
            nativeResources.addResource(document4);
        }

        return document4;
    }

    /**
     * Only createComment uses this view.
     */
    private IHTMLDocument5 resolveDocument5() {
        if (document5 == null) {
            if (documentDispatch instanceof IHTMLDocument5) {
                document5 = (IHTMLDocument5) documentDispatch;
                document5.addRef();
            } else {
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        document5 = new IHTMLDocument5Impl(documentDispatch);
                    }
                });
            }
            nativeResources.addResource(document5);
        }

        return document5;
    }

    //----- Document's implementation ----------------------------------------------
    public DocumentType getDoctype() {
        // The DOM Core operations in this block that are not backed by a native call throw
        // UnsupportedOperationException rather than DOMException.
        throw new UnsupportedOperationException("Method getDoctype() is not implemented");
    }

    public DOMImplementation getImplementation() {
        throw new UnsupportedOperationException("Method getImplementation() is not implemented");
    }

    public Element getDocumentElement() {
        return getDomFactory().createElement(resolveDocument3().getDocumentElement());
    }

    public Element createElement(String tagName) throws DOMException {
        // The tag name is passed as a BSTR. As in the DOM, the new element is not inserted
        // anywhere; callers append it themselves.
        return getDomFactory().createElement(resolveDocument2().createElement(new BStr(tagName)));
    }

    public DocumentFragment createDocumentFragment() {
        return getDomFactory().createDocumentFragment(resolveDocument3().createDocumentFragment());
    }

    public Text createTextNode(String data) {
        IHTMLDOMNode node = resolveDocument3().createTextNode(new BStr(data));
        Text textNode = getDomFactory().createTextNode(node);
        // The local reference from the native createTextNode is released once the factory has
        // wrapped the node.
        releaseUnknown(node);
        return textNode;
    }

    public Comment createComment(String data) {
        // Comment nodes need the IHTMLDocument5 view. As in createTextNode, the returned reference
        // is released after wrapping.
        IHTMLDOMNode node = resolveDocument5().createComment(new BStr(data));
        Comment comment = getDomFactory().createComment(node);
        releaseUnknown(node);
        return comment;
    }

    public CDATASection createCDATASection(String data) throws DOMException {
        throw new UnsupportedOperationException("Method createCDATASection() is not implemented");
    }

    public ProcessingInstruction createProcessingInstruction(String target, String data) throws DOMException {
        throw new UnsupportedOperationException("Method createProcessingInstruction() is not implemented");
    }

    public Attr createAttribute(String name) throws DOMException {
        throw new UnsupportedOperationException("Method createAttribute() is not implemented");
    }

    public EntityReference createEntityReference(String name) throws DOMException {
        throw new UnsupportedOperationException("Method createEntityReference() is not implemented");
    }

    public NodeList getElementsByTagName(String tagName) {
        // The native collection is wrapped as a NodeList; getFrames and getFirstElementByTag read
        // from this result.
        return getDomFactory().createNodeList(resolveDocument3().getElementsByTagName(new BStr(tagName)));
    }

    public Node importNode(Node importedNode, boolean deep) throws DOMException {
        throw new UnsupportedOperationException("Method importNode() is not implemented");
    }

    public Element createElementNS(String namespaceURI, String qualifiedName) throws DOMException {
        throw new UnsupportedOperationException("Method createElementNS() is not implemented");
    }

    public Attr createAttributeNS(String namespaceURI, String qualifiedName) throws DOMException {
        throw new UnsupportedOperationException("Method createAttributeNS() is not implemented");
    }

    public NodeList getElementsByTagNameNS(String namespaceURI, String localName) {
        throw new UnsupportedOperationException("Method getElementsByTagNameNS() is not implemented");
    }

    public Element getElementById(String elementId) {
        return getDomFactory().createElement(resolveDocument3().getElementById(new BStr(elementId)));
    }

    public Event createEvent(String eventType) throws DOMException {
        // The native event object is made by createEventObject with an empty Variant, so there is
        // no existing event to copy from.
        return getDomFactory().createEvent(resolveDocument4().createEventObject(new Variant()));
    }

    //----- other methods --------------------------------------------------------------
    public IHTMLDocument2 getDocument2() {
        // Returns the cached view, which nativeResources owns; a caller that released it would
        // drop the wrapper's own reference.
        return resolveDocument2();
    }

    public IHTMLDocument3 getDocument3() {
        return resolveDocument3();
    }

    protected void attachEvent(String eventName, IDispatch handler) {
        resolveDocument3().attachEvent(new BStr(eventName), handler);
    }

    protected void detachEvent(String eventName, IDispatch handler) {
        resolveDocument3().detachEvent(new BStr(eventName), handler);
    }

    protected boolean fireEvent(Event event, Variant eventObject) {
        // The DOM type gets an "on" prefix, so an event of type click is fired as onclick. A
        // nonzero VARIANT_BOOL result gives true.
        return resolveDocument4().fireEvent(new BStr("on" + event.getType()), eventObject).getValue() != 0;
    }

    protected String getIDWithinDocument() {
        return "document";
    }

    public List getFrames() {
        // A browser on each frame's page: frame elements come first, then iframe elements.
        List frames = DomListUtils.toList(getElementsByTagName("frame"));
        frames.addAll(DomListUtils.toList(getElementsByTagName("iframe")));
        // Each list entry is replaced in place by a FrameBrowserSupport, built from the element's
        // native peer wrapped as an IWebBrowser2.
        for (int i = 0; i < frames.size(); i++) {
            frames.set(i, new FrameBrowserSupport(new IWebBrowser2Impl((IUnknown) ((HTMLElement) frames.get(i)).getElementPeer()), getBrowser()));
        }
        return frames;
    }

    // Marks the native document with a unique ID property if it has none yet
    static String assignDocumentId(IDispatch nativeDocument) {
        // The ScriptingAutomation object is released in the finally block, whether the property
        // lookup succeeds or throws.
        ScriptingAutomation automation = new ScriptingAutomation(nativeDocument, true);
        Object propValue;
        try {
            // A missing property reads as null, and in that case a new ID is created.
            propValue = automation.getProperty("__integratedBrowserDocID");
            if (propValue == null) {
                // The ID joins the current time in hex with the counter. For example, a time of
                // 255 ms and counter 3 give "ff_3". The counter keeps IDs apart when two are made
                // in the same millisecond.
                String id = Long.toHexString(System.currentTimeMillis()) + "_" + documentCounter;
                documentCounter++;
                // Stored on the native document, so any later wrapper of the same page reads this
                // ID instead of making a new one.
                automation.setProperty("__integratedBrowserDocID", id);
                propValue = id;
            }
        } finally {
            automation.release();
        }

        // The stored ID is returned as a string, whether it was found or just created.
        return propValue.toString();
    }

    public HTMLElement getActiveElement() {
        // The element that currently has focus, read from IHTMLDocument2 and wrapped by the
        // factory.
        return getDomFactory().createElement(resolveDocument2().getActiveElement());
    }

    /**
     * The ID is fetched on the OLE message loop at most once per wrapper. If that call fails, the
     * failure is logged and documentId stays null; hashCode then yields 0 and equalsImpl returns
     * false.
     */
    private Object ensureDocumentId() {
        try {
            getBrowser().getOleMessageLoop().doInvokeAndWait(new Runnable() {
                public void run() {
                    // The check runs inside the runnable, so the test and the assignment both
                    // happen on the message loop thread.
                    if (documentId == null) {
                        documentId = assignDocumentId(resolveDocument2());
                    }
                }
            });
        } catch (Exception e) {
            logger.error("", e);
        }

        return documentId;
    }

    public int hashCode() {
        Object id = ensureDocumentId();

        return id != null ? id.hashCode() : 0;
    }

    protected boolean equalsImpl(DomObject other) {
        BrowserDocument doc = (BrowserDocument) other;
        // Two wrappers are equal only when both carry the same ID property, even if they hold
        // different native pointers. The cast is safe because DomObject.equals has already checked
        // that both objects are of the same class.
        return ensureDocumentId() != null && ensureDocumentId().equals(doc.ensureDocumentId());
    }

    private void execCommand(OleCmdID cmdID, OleCmdExecOpt opt, Variant value) {
        // Builds an IOleCommandTarget on the IHTMLDocument2 view. It runs the command with a null
        // command group and an empty output Variant.
        IOleCommandTargetImpl target = new IOleCommandTargetImpl(resolveDocument2());
        target.exec(null, new Int32(cmdID), new OleCmdExecOpt(opt), value, new Variant());
    }

    public void setFontSize(FontSize fontSize) {
        // Sends command 19 with option 0; the FontSize value is passed as the input Variant.
        execCommand(new OleCmdID(19L), new OleCmdExecOpt(0), new Variant(fontSize.getValue()));
    }

    public void setCookies(Set cookies) {
        // Cookie.makeString combines every cookie in the set into one string, which is written
        // with a single setCookie call.
        resolveDocument2().setCookie(new BStr(Cookie.makeString(cookies)));
    }

    /**
     * Retrieves cookies set for this document.
     *
     * @return java.util.Set of <code>Cookie</code>s
     */
    public Set getCookies() {
        return Cookie.create(resolveDocument2().getCookie().getValue());
    }

    public void addWindowEventListener(String eventName, EventListener eventListener) {
        // The factory adapts eventListener to COM; the class factory it produces creates the sink
        // below.
        EventSinkFactory sinkFactory = new EventSinkFactory(eventListener, getBrowser());
        IDispatchImpl sink = new IDispatchImpl();
        // Requests the sink's IDispatch interface into sink, which is then attached as the
        // window event handler.
        sinkFactory.createIClassFactory().createInstance(null, "{00020400-0000-0000-C000-000000000046}", sink);

        // The listener is attached to the document's parent window through IHTMLWindow3, not to
        // the document itself.
        IHTMLWindow3Impl window = new IHTMLWindow3Impl(resolveDocument2().getParentWindow());
        window.attachEvent(new BStr(eventName), sink);
    }

    /**
     * Returns the first matching element in document order, or null when the list is null or
     * empty.
     */
    private HTMLElement getFirstElementByTag(String tagName) {
        NodeList elements = getElementsByTagName(tagName);
        if (elements != null && elements.getLength() > 0) {
            return (HTMLElement) elements.item(0);
        }

        return null;
    }

    public HTMLElement getHead() {
        return getFirstElementByTag("head");
    }

    public HTMLElement getBody() {
        return getFirstElementByTag("body");
    }

    public List getAnchors() {
        return collectionToList(resolveDocument2().getAnchors());
    }

    public List getForms() {
        return collectionToList(resolveDocument2().getForms());
    }

    public List getImages() {
        return collectionToList(resolveDocument2().getImages());
    }

    public List getLinks() {
        return collectionToList(resolveDocument2().getLinks());
    }

    /**
     * Wraps a native IHTMLElementCollection as a NodeList, then copies it into a java.util.List.
     */
    private List collectionToList(IHTMLElementCollection collection) {
        return DomListUtils.toList(getDomFactory().createNodeList(collection));
    }

    /**
     * Throws NoSuchElementException when there is no body. A non-numeric or empty attribute makes
     * parseInt throw NumberFormatException.
     */
    private int getBodyIntAttribute(String name) {
        Element body = getBody();
        if (body == null) {
            throw new NoSuchElementException("No <body> element in the document.");
        }
        return Integer.parseInt(body.getAttribute(name));
    }

    private void setBodyIntAttribute(String name, int value) {
        // Writes the value as decimal text, so 120 becomes "120". The scroll setters check the
        // range before calling this.
        getBody().setAttribute(name, Integer.toString(value));
    }

    public int getVerticalScrollPosition() {
        return getBodyIntAttribute("scrollTop");
    }

    public int getHorisontalScrollPosition() {
        return getBodyIntAttribute("scrollLeft");
    }

    public int getScrollHeight() {
        return getBodyIntAttribute("scrollHeight");
    }

    public int getScrollWidth() {
        return getBodyIntAttribute("scrollWidth");
    }

    public void scrollVertical(int position) {
        // Accepts 0 through scrollHeight inclusive. For example, with a scrollHeight of 800, the
        // value 800 is accepted, while 801 or -1 throw IllegalArgumentException.
        if (position >= 0 && position <= getScrollHeight()) {
            setBodyIntAttribute("scrollTop", position);
        } else {
            throw new IllegalArgumentException("Scroll position should be non-negative, less or equal to maximum scroll position.");
        }
    }

    public void scrollHorisontal(int position) {
        // Same range rule as scrollVertical, checked against scrollWidth.
        if (position >= 0 && position <= getScrollWidth()) {
            setBodyIntAttribute("scrollLeft", position);
        } else {
            throw new IllegalArgumentException("Scroll position should be non-negative, less or equal to maximum scroll position.");
        }
    }

    public Date getLastModified() {
        String date = resolveDocument2().getLastModified().getValue();
        try {
            // A string that does not match dateFormat is logged, and null is returned.
            return dateFormat.parse(date);
        } catch (ParseException e) {
            logger.error("Can't parse lastModified date of document: " + date);
        }
        return null;
    }

    public String getTitle() {
        return resolveDocument2().getTitle().getValue();
    }

    public Object getDocumentPeer() {
        // The peer is the cached IHTMLDocument2 view, owned by this wrapper's nativeResources.
        return resolveDocument2();
    }

    public void setDesignMode(boolean designMode) {
        // Design mode is switched by writing the string "On" or "Off" to
        // IHTMLDocument2.designMode.
        resolveDocument2().setDesignMode(new BStr(designMode ? "On" : "Off"));
    }

    public boolean isDesignMode() {
        BStr designModeStr = resolveDocument2().getDesignMode();
        // Any value other than exactly "On", including a null BStr, reads as false.
        return designModeStr != null && "On".equals(designModeStr.getValue());
    }

    //----- DOM Level 3 Document --------------------------------------------
    public String getInputEncoding() {
        // Each DOM Level 3 Document method below throws DOMException with NOT_SUPPORTED_ERR, using
        // the method name as the message.
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getInputEncoding");
    }

    public String getXmlEncoding() {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getXmlEncoding");
    }

    public boolean getXmlStandalone() {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getXmlStandalone");
    }

    public void setXmlStandalone(boolean xmlStandalone) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setXmlStandalone");
    }

    public String getXmlVersion() {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getXmlVersion");
    }

    public void setXmlVersion(String xmlVersion) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setXmlVersion");
    }

    public boolean getStrictErrorChecking() {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getStrictErrorChecking");
    }

    public void setStrictErrorChecking(boolean strictErrorChecking) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setStrictErrorChecking");
    }

    public String getDocumentURI() {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getDocumentURI");
    }

    public void setDocumentURI(String documentURI) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setDocumentURI");
    }

    public Node adoptNode(Node source) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "adoptNode");
    }

    public org.w3c.dom.DOMConfiguration getDomConfig() {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "getDomConfig");
    }

    public void normalizeDocument() {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "normalizeDocument");
    }

    public Node renameNode(Node n, String namespaceURI, String qualifiedName) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "renameNode");
    }
}

/*
 * Exercises the DOM exposed by HeadlessBrowser.getDocument() on real pages: document properties
 * and tree editing, nodes, text and attributes, form controls and tables, events, the wrapper
 * class picked per element, and wrapper equality. A server shared by the whole class answers every
 * request with a small page and appends "METHOD path body" to the static requests list; the tests
 * that check that list clear it first. Each test instance has its own lightweight browser, closed
 * in @After. Pages come from setContent through show(), or from temp files and the server through
 * navigate, which has to be followed by waitReady before the document is read.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.ie.HeadlessBrowser;
import com.jniwrapper.win32.ie.Pages;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.ole.impl.IOleCommandTargetImpl;
import com.jniwrapper.win32.ole.types.OleCmdExecOpt;
import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Comment;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.w3c.dom.events.DocumentEvent;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MouseEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The DOM of a loaded page through HeadlessBrowser.getDocument(), one test per job of the DOM issue. */
public class DomTest
{
    /**
     * Started once in startServer and stopped in stopServer, so every test in the class shares it.
     */
    private static HttpServer server;
    /**
     * Filled on the server's thread and read by the tests after waitReady. It lives across all
     * tests, which is why the tests that read it clear it first.
     */
    private static final List requests = new ArrayList();
    /**
     * A field initializer, so each test method gets a new browser, because JUnit creates a new
     * instance per method.
     */
    private final HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();

    /** Answers every request with a small page and records "METHOD path body". */
    @BeforeClass
    public static void startServer() throws Exception
    {
        server = Pages.serve(exchange -> {
            // A request with no body leaves a trailing space, as in "GET /linked ".
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + Pages.body(exchange));
            Pages.reply(exchange, 200, "text/html", "<p>served</p>".getBytes("UTF-8"));
        });
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop(0);
    }

    @After
    public void close()
    {
        browser.close();
    }

    private HTMLDocument show(String html)
    {
        // Tests built on show() read the document straight after setContent, without calling
        // waitReady.
        browser.setContent(html);
        return browser.getDocument();
    }

    /** A listener that records the events it gets as "type target clientX,clientY". */
    private static EventListener recorder(final List log)
    {
        return new EventListener()
        {
            public void handleEvent(Event e)
            {
                // Every event this listener gets is cast to MouseEvent and its target to Element,
                // including the select's change event. Events with no position record 0,0.
                MouseEvent m = (MouseEvent) e;
                log.add(m.getType() + " " + ((Element) m.getTarget()).getAttribute("id") + " " + m.getClientX() + "," + m.getClientY());
            }
        };
    }

    @Test
    public void documentJob() throws Exception
    {
        String frameA = Pages.page("<html><body><p id='in'>frame A</p></body></html>");
        String frameB = Pages.page("<p>frame B</p>");
        // One named anchor and one href link, so anchors and links differ. The form is removed
        // later, the tall absolute div sets the scroll size, and the two iframes load from temp
        // files.
        File main = Pages.file("<html><head><title>Doc</title></head><body><a name='top'></a><a href='x.html'>x</a><img src='i.png'>"
                + "<form id='f'></form><div id='tall' style='position: absolute; top: 100px; width: 30px; height: 700px'>tall</div>"
                + "<iframe src='" + frameA + "'></iframe><iframe src='" + frameB + "'></iframe></body></html>");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Gives the file a known modification time. The same format both parses and prints it, so
        // the local time zone cancels out when it is compared to the second.
        main.setLastModified(format.parse("2020-01-02 03:04:05").getTime());
        String url = main.toURI().toString();
        // Navigating to the file: URL, rather than calling setContent, is what makes the
        // last-modified time come from the file.
        browser.navigate(url);
        browser.waitReady();
        HTMLDocument doc = browser.getDocument();

        assertEquals("HTML", doc.getDocumentElement().getTagName());
        assertEquals("Doc", doc.getTitle());
        assertEquals("HEAD", doc.getHead().getTagName());
        assertEquals("BODY", doc.getBody().getTagName());
        assertEquals(2, doc.getElementsByTagName("iframe").getLength());
        HTMLElement tall = (HTMLElement) doc.getElementById("tall");
        assertEquals("tall", tall.getText());
        assertEquals("top", ((Element) doc.getAnchors().get(0)).getAttribute("name"));
        // getLinks holds only the a with an href, which is the second a, at index 1.
        assertEquals(Collections.singletonList(doc.getElementsByTagName("a").item(1)), doc.getLinks());
        assertEquals(1, doc.getImages().size());
        assertEquals("f", ((Element) doc.getForms().get(0)).getAttribute("id"));
        // Before anything has focus, the active element is the body; focus() on the div then makes
        // the div the active element.
        assertEquals(doc.getBody(), doc.getActiveElement());
        tall.focus();
        assertEquals(tall, doc.getActiveElement());
        assertEquals("2020-01-02 03:04:05", format.format(doc.getLastModified()));

        Element div = doc.createElement("div");
        div.appendChild(doc.createTextNode("made"));
        div.appendChild(doc.createComment("note"));
        DocumentFragment fragment = doc.createDocumentFragment();
        fragment.appendChild(doc.createElement("em"));
        fragment.appendChild(doc.createElement("i"));
        doc.getBody().appendChild(div);
        // Inserting the fragment moves its children em and i in before the div; the fragment
        // itself adds no node.
        doc.getBody().insertBefore(fragment, div);
        doc.getBody().replaceChild(doc.createElement("hr"), doc.getElementsByTagName("img").item(0));
        doc.getBody().removeChild((Node) doc.getForms().get(0));
        String content = browser.getContent();
        // The hr now stands where the img was and the form is gone, so the link is followed
        // directly by the hr and the tall div.
        assertTrue(content, content.contains("<a href=\"x.html\">x</a><hr><div id=\"tall\""));
        assertTrue(content, content.contains("</iframe><em></em><i></i><div>made<!--note--></div></body>"));

        assertFalse(doc.isDesignMode());
        doc.setDesignMode(true);
        assertTrue(doc.isDesignMode());
        doc.setFontSize(FontSize.LARGEST);
        Variant zoom = new Variant();
        // Sends command 19 to the document's command target directly, with no input. The output
        // Variant is expected to read 4 after setFontSize(LARGEST).
        new IOleCommandTargetImpl((com.jniwrapper.win32.com.IUnknown) doc.getDocumentPeer())
                .exec(null, new Int32(19), new OleCmdExecOpt(0), new Variant(), zoom);
        assertEquals("4", zoom.getValue().toString());

        // 800 is the div's top of 100px plus its height of 700px; the scroll width of 30 is the
        // div's width.
        assertEquals(800, doc.getScrollHeight());
        assertEquals(30, doc.getScrollWidth());
        doc.scrollVertical(300);
        assertEquals(300, doc.getVerticalScrollPosition());
        try
        {
            // 801 is past the scroll height of 800, so scrollVertical rejects it with
            // IllegalArgumentException.
            doc.scrollVertical(801);
            fail("beyond the page");
        }
        catch (IllegalArgumentException expected)
        {
        }

        // The frames come back as WebBrowser objects in document order, each with its own location
        // and document.
        List frames = doc.getFrames();
        assertEquals(2, frames.size());
        WebBrowser first = (WebBrowser) frames.get(0);
        assertEquals(frameA, first.getLocationURL());
        assertEquals("frame A", ((HTMLElement) first.getDocument().getElementById("in")).getText());
        assertTrue(((WebBrowser) frames.get(1)).getContent().contains("<p>frame B</p>"));
        browser.waitReady(); // waits on the frames too

        // Cookies are checked on a page served over http from the local server, not on a file:
        // page.
        browser.navigate(Pages.url(server, "/cookies"));
        browser.waitReady();
        doc = browser.getDocument();
        doc.setCookies(Collections.singleton(new Cookie("k", "v")));
        // Checked with contains, so other cookies on the page do not affect the result.
        assertTrue(doc.getCookies().contains(new Cookie("k", "v")));

        List loads = new ArrayList();
        // The listener is registered as "onload", but the event it gets has the type "load"
        // without the prefix.
        doc.addWindowEventListener("onload", new EventListener()
        {
            public void handleEvent(Event e)
            {
                loads.add(e.getType());
            }
        });
        // Replacing the content fires the window's load once, and this has already happened when
        // setContent returns.
        browser.setContent("<p>again</p>");
        assertEquals(Collections.singletonList("load"), loads);
    }

    @Test
    public void nodesAndElementsJob()
    {
        // The div's direct children are p, a comment and span, so it has three child nodes, and it
        // has three attributes: id, data-x and style.
        HTMLDocument doc = show("<html><body><div id='d' data-x='1' style='position: absolute; left: 5px; top: 10px; width: 40px;"
                + " height: 20px; background-color: #ff0000; border: 1px solid #0000ff; z-index: 3'><p id='p'>one <b>two</b></p><!--c-->"
                + "<span id='s' style='left: 2px; top: 3px'>text</span></div><div id='e'>old</div></body></html>");
        HTMLElement d = (HTMLElement) doc.getElementById("d");
        Node p = d.getFirstChild();
        assertEquals("P", p.getNodeName());
        assertEquals(Node.ELEMENT_NODE, p.getNodeType());
        assertNull(p.getNodeValue());
        assertEquals(d, p.getParentNode());
        assertEquals(doc, d.getOwnerDocument());
        assertEquals(3, d.getChildNodes().getLength());
        assertTrue(d.hasChildNodes());
        Comment comment = (Comment) p.getNextSibling();
        assertEquals("c", comment.getData());
        // substringData stops at the end of the data: a count of 5 from offset 0 on the
        // one-character "c" gives "c".
        assertEquals("c", comment.substringData(0, 5));
        assertEquals(p, comment.getPreviousSibling());
        assertEquals("s", ((Element) d.getLastChild()).getAttribute("id"));

        Text one = (Text) p.getFirstChild();
        assertEquals(Node.TEXT_NODE, one.getNodeType());
        assertEquals("#text", one.getNodeName());
        assertFalse(one.hasChildNodes());
        assertEquals("one ", one.getData());
        assertEquals(4, one.getLength());
        assertEquals("ne", one.substringData(1, 2));
        // Same clamping on "one ": offset 1, count 10 gives "ne ".
        assertEquals("ne ", one.substringData(1, 10));
        // Trace: "one " becomes "one !", insert at 0 gives "[one !", deleting one character at 1
        // removes the o to give "[ne !", and replacing the character at 0 with N gives "Nne !".
        one.appendData("!");
        one.insertData(0, "[");
        one.deleteData(1, 1);
        one.replaceData(0, 1, "N");
        assertEquals("Nne !", one.getNodeValue());
        // splitText(3) keeps "Nne" in this node and moves " !" into a new text node placed right
        // after it.
        Text rest = one.splitText(3);
        assertEquals("Nne", one.getData());
        assertEquals(" !", rest.getData());
        assertEquals(rest, one.getNextSibling());

        NamedNodeMap attributes = d.getAttributes();
        assertEquals(3, attributes.getLength());
        assertEquals("1", attributes.getNamedItem("data-x").getNodeValue());
        // Maps from two calls are compared with equals, not identity.
        assertEquals(attributes, d.getAttributes());
        // The clone is detached. The deep clone copies the three children and the shallow one
        // none, and the clone is not equal to the node it came from.
        Element copy = (Element) d.cloneNode(true);
        assertNull(copy.getParentNode());
        assertEquals(3, copy.getChildNodes().getLength());
        assertEquals(0, d.cloneNode(false).getChildNodes().getLength());
        assertNotEquals(d, copy);

        assertEquals("DIV", d.getTagName());
        assertEquals("1", d.getAttribute("data-x"));
        d.setAttribute("data-y", "2");
        assertTrue(d.hasAttribute("data-y"));
        d.removeAttribute("data-y");
        assertFalse(d.hasAttribute("data-y"));
        // A removed attribute reads as the empty string, not null.
        assertEquals("", d.getAttribute("data-y"));
        assertEquals(1, d.getElementsByTagName("b").getLength());
        // "*" counts every descendant element: p, b and span. The comment and the text nodes are
        // not counted.
        assertEquals(3, d.getElementsByTagName("*").getLength());
        // The inner HTML shows the text edits made above, with the two split text nodes serialized
        // one after the other as "Nne !".
        assertTrue(((DomElement) d).getInnerHTML().startsWith("<p id=\"p\">Nne !<b>two</b></p><!--c-->"));
        HTMLElement e = (HTMLElement) doc.getElementById("e");
        assertEquals("old", e.getText());
        // setText stores literal text, so the "<" comes back escaped from getHTML.
        e.setText("a < b");
        assertEquals("a &lt; b", e.getHTML());
        e.setHTML("<i>new</i>");
        assertEquals("I", ((Element) e.getFirstChild()).getTagName());

        assertEquals("40px", d.getStyle("width"));
        // Style names are the camelCase script names, such as zIndex and backgroundColor.
        assertEquals("3", d.getStyle("zIndex"));
        // #ff0000 reads back as Color.RED, and setBackground writes the colour as lowercase hex.
        assertEquals(Color.RED, d.getBackground());
        d.setBackground(Color.GREEN);
        assertEquals("#00ff00", d.getStyle("backgroundColor"));
        assertEquals("1px solid #0000ff", d.getBorder().getValue());
        // setBorder changes only the colour and keeps the 1px solid part.
        d.setBorder(Color.BLACK);
        assertEquals("1px solid #000000", d.getBorder().getValue());
        d.setStyle("color", "red");
        assertTrue(browser.getContent().contains("color: red;"));

        HTMLElement s = (HTMLElement) doc.getElementById("s");
        // getLocation is the div's left and top, (5,10). The span's absolute location adds its own
        // left and top to that: 5+2=7 and 10+3=13.
        assertEquals(new Point(5, 10), d.getLocation());
        assertEquals(new Dimension(40, 20), d.getSize());
        assertEquals(d, s.getOffsetParent());
        assertEquals(new Point(7, 13), s.getAbsoluteLocation());
    }

    @Test
    public void formsControlsAndTablesJob()
    {
        HTMLDocument doc = show("<html><body><form id='f' method='POST' action='/send'><input id='t' type='text' name='t' value='hi'>"
                + "<input type='checkbox' id='c' name='c'><input type='radio' name='r' id='r1' checked><input type='radio' name='r' id='r2'>"
                + "<select id='s' name='s'><option value='1'>one</option><option value='2'>two</option></select>"
                + "<textarea name='a'>text</textarea><button id='b'>go</button><input type='submit' id='go'><input type='password' id='pw'>"
                + "<input type='file' id='up'></form><table id='tb' cellspacing='2'><tr><td>a</td><td>b</td></tr></table></body></html>");
        HTMLForm form = (HTMLForm) doc.getElementById("f");
        // The method comes back in lower case although the markup says POST.
        assertEquals("post", form.getMethod());
        assertEquals("/send", form.getAction());
        // Ten controls: text, checkbox, two radios, select, textarea, button, submit, password and
        // file. The table after the form is not one of them.
        assertEquals(10, form.getControls().size());

        Element text = doc.getElementById("t");
        assertEquals("hi", text.getAttribute("value"));
        text.setAttribute("value", "typed");
        assertEquals("typed", text.getAttribute("value"));

        CheckControl box = (CheckControl) doc.getElementById("c"), r1 = (CheckControl) doc.getElementById("r1"),
                r2 = (CheckControl) doc.getElementById("r2");
        assertFalse(box.getValue());
        box.setValue(true);
        assertTrue(box.getValue());
        assertTrue(r1.getValue());
        // Checking r2 clears r1, because both radios share the name r.
        r2.setValue(true);
        assertTrue(r2.getValue());
        assertFalse(r1.getValue());

        SelectElement select = (SelectElement) doc.getElementById("s");
        final List changes = new ArrayList();
        // Registered with the "on" name; the recorded type is "change".
        select.addEventListener("onchange", recorder(changes), false);
        assertEquals("1", select.getAttribute("value"));
        ((OptionElement) select.getOptions().get(1)).select();
        assertEquals("2", select.getAttribute("value"));
        assertEquals(Collections.singletonList("change s 0,0"), changes);

        Table table = (Table) doc.getElementById("tb");
        assertEquals("2", table.getCellSpacing());
        table.setCellPadding("3");
        assertEquals("3", table.getCellPadding());
        // Trace: the rows start as [a b]. The new row gets c, then d inserted before it, giving [d
        // c]. createRow(0) puts an empty row first, giving three rows. deleteCell drops b, the
        // last cell of [a b], and deleteRow(0) drops the empty row, which leaves the tbody checked
        // below.
        TableRow row = table.createRow();
        row.createCell().setText("c");
        row.createCell(0).setText("d");
        table.createRow(0);
        assertEquals(3, table.getRows().size());
        assertEquals(0, ((TableRow) table.getRows().get(0)).getCells().size());
        assertEquals("d", ((TableCell) ((TableRow) table.getRows().get(2)).getCells().get(0)).getText());
        ((TableRow) table.getRows().get(1)).deleteCell();
        table.deleteRow(0);
        assertTrue(browser.getContent(), browser.getContent().contains("<tbody><tr><td>a</td></tr><tr><td>d</td><td>c</td></tr></tbody>"));

        assertTrue(ElementTypes.isForm((Element) form));
        assertTrue(ElementTypes.isTextField(text) && ElementTypes.isPasswordField(doc.getElementById("pw")));
        assertTrue(ElementTypes.isCheckbox((Element) box) && ElementTypes.isRadioButton((Element) r1));
        assertTrue(ElementTypes.isSelect(select) && ElementTypes.isSelectOption((Element) select.getOptions().get(0)));
        assertTrue(ElementTypes.isButton(doc.getElementById("b")) && ElementTypes.isSubmit(doc.getElementById("go")));
        assertTrue(ElementTypes.isFileUpload(doc.getElementById("up")) && ElementTypes.isTable(table));
        assertTrue(ElementTypes.isTextArea((Element) doc.getElementsByTagName("textarea").item(0)));
    }

    @Test
    public void domEventsJob() throws Exception
    {
        requests.clear();
        String base = Pages.url(server, "");
        HTMLDocument doc = show("<html><body><div id='box' style='left: 4px; top: 6px'><span id='in'>x</span></div><p id='other'>o</p>"
                + "<form method='post' action='" + base + "/form'><input name='q' value='a b'><input type='submit' id='send'></form>"
                + "<a id='link' href='" + base + "/linked'>go</a></body></html>");
        List log = new ArrayList(), windowLog = new ArrayList();
        // Two separate recorders share one log, so a click that reaches both the element and the
        // document adds two entries.
        EventListener elementListener = recorder(log), documentListener = recorder(log);
        HTMLElement box = (HTMLElement) doc.getElementById("box"), span = (HTMLElement) doc.getElementById("in");
        box.addEventListener("onclick", elementListener, false);
        ((EventTarget) doc).addEventListener("onclick", documentListener, false);
        doc.addWindowEventListener("onclick", recorder(windowLog));

        // The click bubbles from the span to the box listener and the document listener, and
        // reaches the window listener once; every entry names the span as the target, at 4,6.
        span.click();
        assertEquals(java.util.Arrays.asList("click in 4,6", "click in 4,6"), log);
        assertEquals(Collections.singletonList("click in 4,6"), windowLog);
        log.clear();
        // fireEvent takes a factory so the caller can fill in the event. Here clientX 15 and
        // clientY 25 reach both listeners, with the box as the target.
        box.fireEvent("onclick", new EventObjectFactory()
        {
            public EventObject create()
            {
                EventObject e = new EventObject();
                e.setClientX(15);
                e.setClientY(25);
                return e;
            }
        });
        assertEquals(java.util.Arrays.asList("click box 15,25", "click box 15,25"), log);
        log.clear();
        ((EventTarget) doc).removeEventListener("onclick", documentListener, false);
        final List kept = new ArrayList();
        box.addEventListener("onmouseover", new EventListener()
        {
            public void handleEvent(Event e)
            {
                kept.add(e);
            }
        }, false);
        // mouseOver delivers one event whose type has no "on" prefix. It is kept so it can be
        // dispatched again below.
        box.mouseOver();
        assertEquals(1, kept.size());
        assertEquals("mouseover", ((Event) kept.get(0)).getType());
        box.removeEventListener("onclick", elementListener, false);
        // Both click listeners are gone, so this click adds nothing to log.
        box.click();
        assertEquals(Collections.emptyList(), log);

        HTMLElement other = (HTMLElement) doc.getElementById("other");
        other.addEventListener("onmouseover", recorder(log), false);
        // Dispatching the kept mouseover on another element retargets it: the recorder sees other
        // at 0,0.
        other.dispatchEvent((Event) kept.get(0));
        assertEquals(Collections.singletonList("mouseover other 0,0"), log);
        assertTrue(((DocumentEvent) doc).createEvent("MouseEvents") instanceof MouseEvent);

        ((HTMLElement) doc.getElementById("send")).click();
        browser.waitReady();
        assertEquals(Collections.singletonList("POST /form q=a+b"), requests);
        show("<a id='link' href='" + base + "/linked'>go</a>");
        ((HTMLElement) browser.getDocument().getElementById("link")).click();
        browser.waitReady();
        assertEquals(base + "/linked", browser.getLocationURL());
        // Index 1, after the POST entry; the GET has an empty body.
        assertEquals("GET /linked ", requests.get(1));
    }

    @Test
    public void factoryChoosesTheClassByTagAndInputType()
    {
        // Input type matching ignores case, so CHECKBOX still gives a check control, and an input
        // with no type gives a plain DomElement.
        HTMLDocument doc = show("<table id='t'><tr id='r'><td id='c'></td></tr></table><form id='f'><input id='x' type='CHECKBOX'>"
                + "<input id='y' type='radio'><input id='z'><select id='s'><option id='o'>o</option></select></form><div id='d'></div>");
        String[] ids = {"t", "r", "c", "f", "x", "y", "z", "s", "o", "d"};
        Class[] classes = {TableImpl.class, TableRowImpl.class, TableCellImpl.class, DomForm.class, CheckControlImpl.class,
            CheckControlImpl.class, DomElement.class, SelectElementImpl.class, OptionElementImpl.class, DomElement.class};
        for (int i = 0; i < ids.length; i++)
        {
            // assertSame on the Class objects checks the exact runtime class, not a subtype; the
            // id serves as the failure message.
            assertSame(ids[i], classes[i], doc.getElementById(ids[i]).getClass());
        }
    }

    @Test
    public void textControlValueReachesTheServer()
    {
        requests.clear();
        HTMLDocument doc = show("<form method='post' action='" + Pages.url(server, "/text") + "'><input type='text' id='t' name='t'>"
                + "<input type='password' id='p' name='p'><textarea id='a' name='a'>old</textarea><input type='submit' id='go'></form>");
        TextControl text = (TextControl) doc.getElementById("t"), password = (TextControl) doc.getElementById("p"),
                area = (TextControl) doc.getElementById("a");
        // Until it is set, a textarea's value is its text content.
        assertEquals("old", area.getValue());
        text.setValue("typed");
        password.setValue("secret");
        area.setValue("new");
        assertEquals("typed", text.getValue());
        ((HTMLElement) doc.getElementById("go")).click();
        browser.waitReady();
        // The values set from Java are what the form submits, in document order t, p, a.
        assertEquals(Collections.singletonList("POST /text t=typed&p=secret&a=new"), requests);
    }

    @Test
    public void backgroundOfAChildOfBodyWithoutOneIsThePageDefault()
    {
        HTMLDocument doc = show("<html><body><div id='d' style='background-color: transparent'>plain</div></body></html>");
        // A transparent background is reported as the page default, white, not as transparent.
        assertEquals(Color.WHITE, ((HTMLElement) doc.getElementById("d")).getBackground());
    }

    @Test
    public void twoWrappersOfOneNodeAreEqualWithEqualHashes()
    {
        HTMLDocument doc = show("<div id='d'>text<!--c--></div><div id='e'></div>");
        Element a = doc.getElementById("d"), b = (Element) doc.getElementsByTagName("div").item(0);
        // Each lookup returns a new wrapper, yet wrappers of the same node are equal and have
        // equal hashes; the same holds for text nodes and for the document below.
        assertTrue(a != b && a.equals(b) && a.hashCode() == b.hashCode());
        assertNotEquals(a, doc.getElementById("e"));
        Node text = a.getFirstChild(), comment = a.getLastChild();
        assertTrue(text != a.getFirstChild() && text.equals(a.getFirstChild()) && text.hashCode() == a.getFirstChild().hashCode());
        assertEquals(comment, text.getNextSibling());
        assertEquals(doc, browser.getDocument());
        assertEquals(doc.hashCode(), browser.getDocument().hashCode());
        HeadlessBrowser other = HeadlessBrowser.createLightweightBrowser();
        try
        {
            other.setContent("<p>other</p>");
            // The documents of two browsers are not equal.
            assertNotEquals(doc, other.getDocument());
        }
        finally
        {
            other.close();
        }
    }

    @Test
    public void missingElementsGiveNull()
    {
        HTMLDocument doc = show("<p id='p'>only</p>");
        Element p = doc.getElementById("p");
        assertNull(doc.getElementById("nothing"));
        // An empty id gives null, just like an unknown one.
        assertNull(doc.getElementById(""));
        assertNull(p.getNextSibling());
        assertNull(p.getFirstChild().getFirstChild());
        assertNull(doc.getElementsByTagName("p").item(1));
        // The body has no offset parent, so the result is null.
        assertNull(((HTMLElement) doc.getBody()).getOffsetParent());
    }
}

// Stand-in for the Windows browser control: the document object of a page (IHTMLDocument2/3/4/5, its DOM node,
// IOleCommandTarget for the text zoom) over a jsoup tree; it runs the page's inline scripts and takes
// document.write/close. document.cookie is the WinInet stand-in's cookie jar.
package standin.browser;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Comment;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Parser;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;
import standin.windows.WininetLibrary;

import java.io.File;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Mimics the MSHTML document object over a jsoup tree. Unlike MSHTML, nothing is rendered: load
 * and close run the page's inline scripts in page order, then fire onload, and write either adds
 * to a running script's output or rebuilds a written page.
 */
public class HtmlDocument extends HtmlNode
{
    private static final CoClassMetaInfo META = meta(
        "{332C4425-26CB-11D0-B483-00C04FD90119}* 9 getBody 10 getActiveElement 11 getImages 13 getLinks 14 getForms"
            + " 15 getAnchors 16 setTitle 17 getTitle 19 setDesignMode 20 getDesignMode 22 getReadyState 23 getFrames"
            + " 38 getLastModified 40 getURL 43 setCookie 44 getCookie 62 close 72 createElement 108 getParentWindow",
        "{3050F485-98B5-11CF-BB82-00AA00BDCE0B}* 9 createTextNode 10 getDocumentElement 12 attachEvent 13 detachEvent"
            + " 34 createDocumentFragment 46 getElementById 47 getElementsByTagName",
        "{3050F69A-98B5-11CF-BB82-00AA00BDCE0B}* 15 createEventObject 16 fireEvent",
        "{3050F80C-98B5-11CF-BB82-00AA00BDCE0B}* 12 createComment",
        "{B722BCCB-4E68-101B-A2BC-00AA00404770} 4 exec");
    private final HtmlWindow window;
    private final String url;
    private final Map nodes = new IdentityHashMap();
    private final Map ran = new IdentityHashMap();
    private final long created = System.currentTimeMillis();
    private Document doc;
    private String readyState = "loading", designMode = "Inherit";
    private StringBuilder written;
    private Element script;
    private StringBuilder scriptOutput;
    private int ids, zoom = 2;
    /** The element that has the focus, or null for the body. */
    HtmlElement active;

    HtmlDocument(HtmlWindow window, String url)
    {
        super(META);
        this.window = window;
        this.url = url;
        doc = Jsoup.parse("", url);
    }

    HtmlWindow window()
    {
        return window;
    }

    Document node()
    {
        return doc;
    }

    HtmlDocument owner()
    {
        return this;
    }

    /** Events bubble from the document to its window. */
    HtmlObject up()
    {
        return window.getDocument() == this ? window : null;
    }

    /** Shows a parsed page and runs its scripts. */
    void load(Document page)
    {
        show(page);
        readyState = "interactive";
        runScripts();
        loaded();
    }

    /** The page is complete: onload of the window (script property, body attribute, attached handlers). */
    private void loaded()
    {
        readyState = "complete";
        HtmlEvent e = new HtmlEvent(window, null, "load", null);
        Object handler = window.scope().own("onload");
        try
        {
            if (handler instanceof Function)
            {
                Js.call((Function) handler, window.scope(), new Object[]{e});
            }
            else if (doc.body() != null)
            {
                ((HtmlNode) wrap(doc.body())).inline(e);
            }
        }
        catch (RhinoException x)
        {
            window.scriptError(x.details(), url, x.lineNumber());
        }
        window.fire("onload", new Parameter[]{Com.dispatchVariant(e)});
    }

    private void show(Document page)
    {
        doc = page;
        doc.outputSettings().prettyPrint(false);
        nodes.clear();
        ran.clear();
        active = null;
    }

    /** Inline scripts in document order, each once; what one writes goes in after it. */
    private void runScripts()
    {
        for (Element next = nextScript(); next != null; next = nextScript())
        {
            String type = next.attr("type").toLowerCase() + next.attr("language").toLowerCase();
            // Scripts with a src attribute are skipped here, while MSHTML downloads and runs them.
            if (type.length() > 0 && type.indexOf("javascript") < 0 && type.indexOf("jscript") < 0 || next.hasAttr("src"))
            {
                continue;
            }
            script = next;
            scriptOutput = new StringBuilder();
            int line = next.sourceRange().end().lineNumber(); // the page's line where the script's text begins
            window.runScript(next.data(), line > 0 ? line : 1);
            if (scriptOutput.length() > 0 && next.parent() != null)
            {
                next.after(scriptOutput.toString());
            }
            script = null;
        }
    }

    private Element nextScript()
    {
        Object[] scripts = doc.select("script").toArray();
        for (int i = 0; i < scripts.length; i++)
        {
            if (ran.put(scripts[i], scripts[i]) == null)
            {
                return (Element) scripts[i];
            }
        }
        return null;
    }

    /** The one object of a node of this document. */
    HtmlObject wrap(Node node)
    {
        if (node == null || node == doc)
        {
            return node == null ? null : this;
        }
        HtmlObject object = (HtmlObject) nodes.get(node);
        if (object == null)
        {
            nodes.put(node, object = node instanceof Element ? new HtmlElement(this, (Element) node) : new HtmlText(this, node));
        }
        return object;
    }

    /** A collection of the objects of elements (all but one left out). */
    HtmlCollection collection(Iterable elements, Element except)
    {
        List list = new ArrayList();
        for (Iterator i = elements.iterator(); i.hasNext(); )
        {
            Element e = (Element) i.next();
            if (e != except && !(e instanceof Document))
            {
                list.add(wrap(e));
            }
        }
        return new HtmlCollection(this, list);
    }

    String nextUniqueId()
    {
        return "ms__id" + (++ids);
    }

    public Integer getNodeType()
    {
        return new Integer(9);
    }

    public String getNodeName()
    {
        return "#document";
    }

    public HtmlWindow getParentWindow()
    {
        return window;
    }

    public HtmlWindow getFrames()
    {
        return window;
    }

    /** The frame and iframe elements, in page order. */
    List frames()
    {
        return doc.select("frame, iframe");
    }

    /** The window of a frame's page, by index. */
    HtmlWindow frameWindow(Object index)
    {
        int i = num(index);
        if (i < 0 || i >= frames().size())
        {
            throw new ComException(E_INVALIDARG);
        }
        return ((HtmlElement) wrap((Node) frames().get(i))).frame().window;
    }

    public String getURL()
    {
        return url;
    }

    public String getReadyState()
    {
        return readyState;
    }

    public String getTitle()
    {
        return doc.title();
    }

    public void setTitle(Object title)
    {
        doc.title(Com.str(title));
        window.browser.titleChanged();
    }

    public HtmlObject getDocumentElement()
    {
        return wrap(doc.children().first());
    }

    public HtmlObject getBody()
    {
        return wrap(doc.body());
    }

    public HtmlObject getActiveElement()
    {
        return active != null && active.node().root() == doc ? active : getBody();
    }

    public HtmlObject getElementById(Object id)
    {
        String name = Com.str(id);
        return name == null || name.length() == 0 ? null : wrap(doc.getElementById(name));
    }

    public HtmlCollection getElementsByTagName(Object name)
    {
        return collection(Com.str(name).equals("*") ? doc.getAllElements() : doc.getElementsByTag(Com.str(name)), null);
    }

    public HtmlCollection getImages()
    {
        return collection(doc.select("img"), null);
    }

    public HtmlCollection getLinks()
    {
        return collection(doc.select("a[href], area[href]"), null);
    }

    public HtmlCollection getForms()
    {
        return collection(doc.select("form"), null);
    }

    public HtmlCollection getAnchors()
    {
        return collection(doc.select("a[name]"), null);
    }

    public HtmlObject createElement(Object tag)
    {
        return wrap(doc.createElement(Com.str(tag)));
    }

    public HtmlObject createTextNode(Object text)
    {
        return wrap(new TextNode(text(text)));
    }

    public HtmlObject createComment(Object text)
    {
        return wrap(new Comment(text(text)));
    }

    public HtmlObject createDocumentFragment()
    {
        HtmlFragment fragment = new HtmlFragment(this);
        nodes.put(fragment.node(), fragment);
        return fragment;
    }

    public HtmlEvent createEventObject(Object template)
    {
        return new HtmlEvent(window, HtmlEvent.of(template), "", null);
    }

    /** IHTMLDocument4::fireEvent: an event of that name from the document, with the template's properties. */
    public Boolean fireEvent(Object name, Object template)
    {
        String type = Com.str(name);
        return Boolean.valueOf(dispatch(new HtmlEvent(window, HtmlEvent.of(template), type.startsWith("on") ? type.substring(2) : type, null)));
    }

    public String getCookie()
    {
        return WininetLibrary.getCookies(url);
    }

    public void setCookie(Object cookie)
    {
        WininetLibrary.setCookie(url, Com.str(cookie));
    }

    public String getDesignMode()
    {
        return designMode;
    }

    public void setDesignMode(Object mode)
    {
        String m = Com.str(mode);
        // Only the reported mode changes here; unlike in MSHTML, "On" does not make the page
        // editable.
        designMode = "on".equalsIgnoreCase(m) ? "On" : "off".equalsIgnoreCase(m) ? "Off" : "Inherit";
    }

    /** The file's time for a file: page, else the time the page came (as MSHTML: MM/dd/yyyy HH:mm:ss). */
    public String getLastModified()
    {
        // For a page that is not a local file, the time is when this object was made, while MSHTML
        // uses the server's Last-Modified header when one is sent.
        long time = created;
        try
        {
            if (url.startsWith("file:") && new File(new URI(url)).lastModified() > 0)
            {
                time = new File(new URI(url)).lastModified();
            }
        }
        catch (Exception e)
        {
            // not a local file
        }
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date(time));
    }

    /** IOleCommandTarget::Exec: OLECMDID_ZOOM (19) sets the text size 0-4 from the in-value and reports it. */
    public void exec(Object group, Object command, Object option, Object in, Object out)
    {
        // Only the zoom command of the default group is handled here; every other command or group
        // fails as not supported, while MSHTML's command target handles many more.
        if (Com.value(group) != null || num(command) != 19)
        {
            throw new ComException(0x80040100); // OLECMDERR_E_NOTSUPPORTED
        }
        if (val(in) != null)
        {
            zoom = Math.max(0, Math.min(4, num(in)));
        }
        if (out instanceof Variant)
        {
            ((Variant) out).setValue(new Integer(zoom));
        }
    }

    /** While a script of the page runs its output goes in after it; later a write opens a new page. */
    public void write(Object... text)
    {
        if (script == null && written == null)
        {
            open();
        }
        StringBuilder out = script != null ? scriptOutput : written;
        for (int i = 0; i < text.length; i++)
        {
            out.append(Com.str(text[i]));
        }
        if (out == written)
        {
            // Unlike MSHTML, which parses written text as it comes, each write parses everything
            // written so far into a new tree and clears the node map, so objects got before the
            // write no longer belong to this page.
            show(Jsoup.parse(written.toString(), url, Parser.htmlParser().setTrackPosition(true)));
        }
    }

    public HtmlDocument open()
    {
        written = new StringBuilder();
        readyState = "loading";
        show(Jsoup.parse("", url));
        return this;
    }

    /** Ends a written page: its scripts run, and it is complete. */
    public void close()
    {
        if (written != null)
        {
            written = null;
            readyState = "interactive";
            runScripts();
            loaded();
            window.browser.titleChanged();
        }
    }
}

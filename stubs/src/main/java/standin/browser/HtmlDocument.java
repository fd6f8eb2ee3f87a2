// Stand-in for the Windows browser control: the document object of a page (IHTMLDocument2/3) over a
// jsoup tree; it runs the page's inline scripts and takes document.write/close.
package standin.browser;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.util.IdentityHashMap;
import java.util.Map;

public class HtmlDocument extends HtmlObject
{
    private static final CoClassMetaInfo META = Com.meta(new String[]{
        Com.IDISPATCH + "*",
        "{332C4425-26CB-11D0-B483-00C04FD90119}* 9 getBody 16 setTitle 17 getTitle 22 getReadyState 23 getFrames"
            + " 40 getURL 62 close 108 getParentWindow",
        "{3050F485-98B5-11CF-BB82-00AA00BDCE0B}* 10 getDocumentElement 46 getElementById"});
    private final HtmlWindow window;
    private final String url;
    private final Map nodes = new IdentityHashMap();
    private final Map ran = new IdentityHashMap();
    private Document doc;
    private String readyState = "loading";
    private StringBuilder written;
    private Element script;
    private StringBuilder scriptOutput;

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

    /** Shows a parsed page and runs its scripts. */
    void load(Document page)
    {
        show(page);
        readyState = "interactive";
        runScripts();
        readyState = "complete";
    }

    private void show(Document page)
    {
        doc = page;
        doc.outputSettings().prettyPrint(false);
        nodes.clear();
        ran.clear();
    }

    /** Inline scripts in document order, each once; what one writes goes in after it. */
    private void runScripts()
    {
        for (Element next = nextScript(); next != null; next = nextScript())
        {
            String type = next.attr("type").toLowerCase() + next.attr("language").toLowerCase();
            if (type.length() > 0 && type.indexOf("javascript") < 0 && type.indexOf("jscript") < 0 || next.hasAttr("src"))
            {
                continue;
            }
            script = next;
            scriptOutput = new StringBuilder();
            window.runScript(next.data(), 1);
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
            nodes.put(node, object = new HtmlElement(this, node));
        }
        return object;
    }

    Document jsoup()
    {
        return doc;
    }

    public HtmlWindow getParentWindow()
    {
        return window;
    }

    public HtmlWindow getFrames()
    {
        return window;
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

    public HtmlObject getElementById(Object id)
    {
        return wrap(doc.getElementById(Com.str(id)));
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
            show(Jsoup.parse(written.toString(), url));
        }
    }

    public void writeln(Object... text)
    {
        write(text);
        write("\n");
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
            readyState = "complete";
            window.browser.titleChanged();
        }
    }
}

// Stand-in for the Windows browser control: the object of one node of a page (IHTMLElement for elements)
// over its jsoup node; a document gives one such object per node.
package standin.browser;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class HtmlElement extends HtmlObject
{
    private static final CoClassMetaInfo ELEMENT = Com.meta(new String[]{
        Com.IDISPATCH + "*",
        "{3050F1FF-98B5-11CF-BB82-00AA00BDCE0B}* 7 setAttribute 8 getAttribute 9 removeAttribute 10 setClassName"
            + " 11 getClassName 12 setId 13 getId 14 getTagName 15 getParentElement 39 getDocument 40 setTitle 41 getTitle"
            + " 57 setInnerHTML 58 getInnerHTML 59 setInnerText 60 getInnerText 61 setOuterHTML 62 getOuterHTML 64 getOuterText 69 click"});
    final HtmlDocument document;
    final Node node;

    HtmlElement(HtmlDocument document, Node node)
    {
        super(node instanceof Element ? ELEMENT : DISPATCH_ONLY);
        this.document = document;
        this.node = node;
    }

    HtmlWindow window()
    {
        return document.window();
    }

    private Element element()
    {
        return (Element) node;
    }

    public HtmlDocument getDocument()
    {
        return document;
    }

    public String getTagName()
    {
        return element().tagName().toUpperCase();
    }

    public String getId()
    {
        return element().id();
    }

    public void setId(Object id)
    {
        element().attr("id", Com.str(id));
    }

    public String getClassName()
    {
        return element().className();
    }

    public void setClassName(Object name)
    {
        element().attr("class", Com.str(name));
    }

    public String getTitle()
    {
        return element().attr("title");
    }

    public void setTitle(Object title)
    {
        element().attr("title", Com.str(title));
    }

    public HtmlObject getParentElement()
    {
        return document.wrap(element().parent());
    }

    /** An attribute's value, null when missing (flags: 1 = case-sensitive name). */
    public Object getAttribute(Object name, Object flags)
    {
        for (org.jsoup.nodes.Attribute a : element().attributes())
        {
            if (a.getKey().equalsIgnoreCase(Com.str(name)))
            {
                return a.getValue();
            }
        }
        return null;
    }

    public Object getAttribute(Object name)
    {
        return getAttribute(name, null);
    }

    public void setAttribute(Object name, Object value, Object flags)
    {
        element().attr(Com.str(name).toLowerCase(), Com.str(value));
    }

    public void setAttribute(Object name, Object value)
    {
        setAttribute(name, value, null);
    }

    public Boolean removeAttribute(Object name, Object flags)
    {
        boolean had = getAttribute(name) != null;
        element().removeAttr(Com.str(name));
        return Boolean.valueOf(had);
    }

    public Boolean removeAttribute(Object name)
    {
        return removeAttribute(name, null);
    }

    public String getInnerHTML()
    {
        return element().html();
    }

    public void setInnerHTML(Object html)
    {
        element().html(Com.str(html));
    }

    public String getOuterHTML()
    {
        return element().outerHtml();
    }

    public void setOuterHTML(Object html)
    {
        node.before(Com.str(html));
        node.remove();
    }

    public String getInnerText()
    {
        return element().wholeText();
    }

    public void setInnerText(Object text)
    {
        element().empty().appendChild(new TextNode(Com.str(text)));
    }

    public String getOuterText()
    {
        return getInnerText();
    }

    /** The onclick handlers, then a link's default action (WebBrowser.follow). */
    public void click()
    {
        fire("onclick", new com.jniwrapper.Parameter[0]);
        if (element().tagName().equals("a") && element().hasAttr("href"))
        {
            window().browser.follow(element().absUrl("href"), element().attr("target"));
        }
    }
}

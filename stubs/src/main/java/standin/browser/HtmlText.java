// Stand-in for the Windows browser control: the object of a text node (IHTMLDOMTextNode), a comment or another
// non-element node of a page, over its jsoup node; the node value is the text.
package standin.browser;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class HtmlText extends HtmlNode
{
    private static final CoClassMetaInfo TEXT = meta("{3050F4B1-98B5-11CF-BB82-00AA00BDCE0B}* 7 setData 8 getData 10 getLength 11 splitText");
    private static final CoClassMetaInfo OTHER = meta();
    private final HtmlDocument document;
    private final Node node;

    HtmlText(HtmlDocument document, Node node)
    {
        super(node instanceof TextNode || node instanceof DataNode ? TEXT : OTHER);
        this.document = document;
        this.node = node;
    }

    Node node()
    {
        return node;
    }

    HtmlDocument owner()
    {
        return document;
    }

    public String getData()
    {
        return node instanceof TextNode ? ((TextNode) node).getWholeText() : node instanceof DataNode ? ((DataNode) node).getWholeData()
                : node instanceof Comment ? ((Comment) node).getData() : node.outerHtml();
    }

    public void setData(Object data)
    {
        String s = text(data) == null ? "" : text(data);
        if (node instanceof TextNode)
        {
            ((TextNode) node).text(s);
        }
        else if (node instanceof DataNode)
        {
            ((DataNode) node).setWholeData(s);
        }
        else if (node instanceof Comment)
        {
            ((Comment) node).setData(s);
        }
    }

    public Integer getLength()
    {
        return new Integer(getData().length());
    }

    /** Cuts the text at offset; the rest becomes a new text node after this one. */
    public HtmlObject splitText(Object offset)
    {
        int at = num(offset);
        if (!(node instanceof TextNode) || at < 0 || at > getData().length())
        {
            throw new ComException(E_INVALIDARG);
        }
        return wrap(((TextNode) node).splitText(at));
    }

    public Variant getNodeValue()
    {
        return new Variant(getData());
    }

    public void setNodeValue(Object value)
    {
        setData(value);
    }
}

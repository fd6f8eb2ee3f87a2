// Stand-in for the Windows browser control: a document fragment (document.createDocumentFragment) holding
// nodes in a jsoup shell until they are inserted.
package standin.browser;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;

public class HtmlFragment extends HtmlNode
{
    private static final CoClassMetaInfo META = meta("{332C4425-26CB-11D0-B483-00C04FD90119}*",
            "{3050F485-98B5-11CF-BB82-00AA00BDCE0B}* 12 attachEvent 13 detachEvent");
    private final HtmlDocument document;
    private final Document holder;

    HtmlFragment(HtmlDocument document)
    {
        super(META);
        this.document = document;
        holder = new Document(document.getURL());
    }

    Node node()
    {
        return holder;
    }

    HtmlDocument owner()
    {
        return document;
    }

    public Integer getNodeType()
    {
        return new Integer(11);
    }

    public String getNodeName()
    {
        return "#document-fragment";
    }
}

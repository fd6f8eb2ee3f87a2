// Stand-in for the Windows browser control: collections of a page (IHTMLElementCollection for element lists,
// IHTMLDOMChildrenCollection for the live child list of a node, and an element's attributes with their attribute
// objects). Scripts and IDispatch reach the items by index ("0", "1"...) and "length".
package standin.browser;

import com.jniwrapper.StringParameter;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Node;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HtmlCollection extends HtmlObject
{
    private static final CoClassMetaInfo META = Com.meta(new String[]{Com.IDISPATCH + "*",
        "{3050F21F-98B5-11CF-BB82-00AA00BDCE0B}* 9 getLength 11 item",
        "{3050F5AB-98B5-11CF-BB82-00AA00BDCE0B}* 7 getLength 9 child"});
    private final HtmlDocument document;
    /** A node (its children), an element (its attributes) or a fixed list of objects. */
    private final Object source;
    private Scriptable js;

    HtmlCollection(HtmlDocument document, Object source)
    {
        super(META);
        this.document = document;
        this.source = source;
    }

    HtmlWindow window()
    {
        return document.window();
    }

    Scriptable js()
    {
        return js == null ? js = new Props(this) : js;
    }

    List list()
    {
        List list = new ArrayList();
        if (source instanceof Node)
        {
            for (Iterator i = ((Node) source).childNodes().iterator(); i.hasNext(); )
            {
                list.add(document.wrap((Node) i.next()));
            }
        }
        else if (source instanceof HtmlElement)
        {
            for (Iterator i = ((HtmlElement) source).node().attributes().iterator(); i.hasNext(); )
            {
                list.add(new Attr((HtmlElement) source, ((Attribute) i.next()).getKey()));
            }
        }
        else
        {
            list.addAll((List) source);
        }
        return list;
    }

    public int getLength()
    {
        return list().size();
    }

    /** An item by index, or the first element whose id or name is the given string; null when none. */
    public Object item(Object name, Object index)
    {
        Object v = HtmlNode.val(name);
        List list = list();
        if (v instanceof String || v instanceof StringParameter)
        {
            String s = Com.str(v);
            if (!s.matches("\\d+"))
            {
                for (int i = 0; i < list.size(); i++)
                {
                    Object o = list.get(i);
                    if (o instanceof HtmlElement && (s.equals(((HtmlElement) o).node().id()) || s.equals(((HtmlElement) o).node().attr("name"))))
                    {
                        return o;
                    }
                }
                return null;
            }
        }
        int i = HtmlNode.num(v);
        return i >= 0 && i < list.size() ? list.get(i) : null;
    }

    public Object child(Object index)
    {
        Object o = item(new Integer(HtmlNode.num(index)), null);
        if (o == null)
        {
            throw new ComException(HtmlNode.E_INVALIDARG);
        }
        return o;
    }

    /** An item by its index as a property name, or Scriptable.NOT_FOUND. */
    Object extra(String name)
    {
        return name.matches("\\d+") ? item(name, null) : Scriptable.NOT_FOUND;
    }

    /** An attribute of an element (name and value), as the attribute collection gives it. */
    public static final class Attr extends HtmlObject
    {
        private final HtmlElement element;
        private final String name;

        Attr(HtmlElement element, String name)
        {
            super(DISPATCH_ONLY);
            this.element = element;
            this.name = name;
        }

        HtmlWindow window()
        {
            return element.window();
        }

        public String getNodeName() { return name; }
        public String getNodeValue() { return element.node().attr(name); }
    }

    /** The script value of a collection: its Java members and its items by index. */
    static final class Props extends NativeJavaObject
    {
        Props(HtmlCollection object)
        {
            super(object.window().scope(), object, object.getClass());
        }

        public boolean has(String name, Scriptable start)
        {
            return super.has(name, start) || ((HtmlCollection) javaObject).extra(name) != NOT_FOUND;
        }

        public Object get(String name, Scriptable start)
        {
            return super.has(name, start) ? super.get(name, start) : Js.toJs(((HtmlCollection) javaObject).extra(name));
        }

        public boolean has(int index, Scriptable start)
        {
            return has(String.valueOf(index), start);
        }

        public Object get(int index, Scriptable start)
        {
            return get(String.valueOf(index), start);
        }

        public void put(String name, Scriptable start, Object value)
        {
            if (super.has(name, start)) // items cannot be set
            {
                super.put(name, start, value);
            }
        }
    }
}

// Stand-in for the Windows browser control: the inline style object of an element (IHTMLStyle) over its style
// attribute; names go either way between script form (backgroundColor) and CSS form (background-color).
package standin.browser;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

import org.mozilla.javascript.Scriptable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class HtmlStyle extends HtmlObject implements HtmlNode.Extra
{
    private static final CoClassMetaInfo META = Com.meta(new String[]{Com.IDISPATCH + "*",
        "{3050F25E-98B5-11CF-BB82-00AA00BDCE0B}* 158 setCssText 159 getCssText 182 setAttribute 183 getAttribute 184 removeAttribute"});
    private final HtmlElement element;
    private Scriptable js;

    HtmlStyle(HtmlElement element)
    {
        super(META);
        this.element = element;
    }

    HtmlWindow window()
    {
        return element.window();
    }

    Scriptable js()
    {
        return js == null ? js = new HtmlCollection.Props(this) : js;
    }

    /** The declarations of a style attribute, by lower-case CSS name. */
    static Map parse(String style)
    {
        Map map = new LinkedHashMap();
        String[] parts = style.split(";");
        for (int i = 0; i < parts.length; i++)
        {
            int colon = parts[i].indexOf(':');
            if (colon > 0)
            {
                map.put(parts[i].substring(0, colon).trim().toLowerCase(), parts[i].substring(colon + 1).trim());
            }
        }
        return map;
    }

    static String cssName(String name)
    {
        return name.equals("cssFloat") || name.equals("styleFloat") ? "float" : name.replaceAll("([A-Z])", "-$1").toLowerCase();
    }

    /** A property's value, "" when not set. */
    String get(String name)
    {
        String value = (String) parse(element.element().attr("style")).get(cssName(name));
        return value == null ? "" : value;
    }

    /** Sets a property; null or "" removes it. */
    void set(String name, String value)
    {
        Map map = parse(element.element().attr("style"));
        if (value == null || value.length() == 0)
        {
            map.remove(cssName(name));
        }
        else
        {
            map.put(cssName(name), value);
        }
        StringBuilder s = new StringBuilder();
        for (Iterator i = map.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry e = (Map.Entry) i.next();
            s.append(s.length() == 0 ? "" : " ").append(e.getKey()).append(": ").append(e.getValue()).append(';');
        }
        if (s.length() == 0)
        {
            element.element().removeAttr("style");
        }
        else
        {
            element.element().attr("style", s.toString());
        }
    }

    public Object getAttribute(Object name, Object flags)
    {
        return get(Com.str(name));
    }

    public void setAttribute(Object name, Object value, Object flags)
    {
        set(Com.str(name), HtmlNode.text(value));
    }

    public Boolean removeAttribute(Object name, Object flags)
    {
        boolean had = get(Com.str(name)).length() > 0;
        set(Com.str(name), null);
        return Boolean.valueOf(had);
    }

    public String getCssText()
    {
        return element.element().attr("style");
    }

    public void setCssText(Object text)
    {
        element.element().attr("style", Com.str(text));
    }

    public Object extra(String name)
    {
        return get(name);
    }

    public void extra(String name, Object value)
    {
        set(name, Com.str(value));
    }
}

// Stand-in for the Windows browser control: the inline style object of an element (IHTMLStyle) over its style
// attribute; names go either way between script form (backgroundColor) and CSS form (background-color).
package standin.browser;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class HtmlStyle extends HtmlObject
{
    private static final CoClassMetaInfo META = Com.meta(new String[]{Com.IDISPATCH + "*",
        "{3050F25E-98B5-11CF-BB82-00AA00BDCE0B}* 182 setAttribute 183 getAttribute"});
    private final HtmlElement element;

    HtmlStyle(HtmlElement element)
    {
        super(META);
        this.element = element;
    }

    HtmlWindow window()
    {
        return element.window();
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
        String value = (String) parse(element.node().attr("style")).get(cssName(name));
        return value == null ? "" : value;
    }

    /** Sets a property; null or "" removes it. */
    void set(String name, String value)
    {
        Map map = parse(element.node().attr("style"));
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
            element.node().removeAttr("style");
        }
        else
        {
            element.node().attr("style", s.toString());
        }
    }

    /** A property's value; zIndex holding a whole number is that number (VT_I4), as the control gives it. */
    public Object getAttribute(Object name, Object flags)
    {
        String value = get(Com.str(name));
        return cssName(Com.str(name)).equals("z-index") && value.matches("-?\\d+") ? (Object) Integer.valueOf(value) : value;
    }

    public void setAttribute(Object name, Object value, Object flags)
    {
        set(Com.str(name), HtmlNode.text(value));
    }
}

// Stand-in for the Windows browser control: the object of an element of a page (IHTMLElement/2/3, and for
// tables, rows, forms and frames their own interfaces) over its jsoup element; a document gives one per element.
// Layout figures come from the inline style (left, top, width, height in px; 0 where none).
package standin.browser;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.IID;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;
import org.mozilla.javascript.RhinoException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mimics MSHTML's element object over a jsoup element, with extra table, row and form members
 * picked by tag. Unlike MSHTML, nothing is laid out, so positions, sizes and scroll extents come
 * only from the px figures of inline styles.
 */
public class HtmlElement extends HtmlNode
{
    private static final String IHTMLELEMENT = "{3050F1FF-98B5-11CF-BB82-00AA00BDCE0B}* 7 setAttribute 8 getAttribute"
            + " 9 removeAttribute 11 getClassName 13 getId 14 getTagName 15 getParentElement 16 getStyle"
            + " 52 getOffsetLeft 53 getOffsetTop 54 getOffsetWidth 55 getOffsetHeight"
            + " 56 getOffsetParent 57 setInnerHTML 58 getInnerHTML 59 setInnerText 60 getInnerText 62 getOuterHTML 69 click",
        IHTMLELEMENT2 = "{3050F434-98B5-11CF-BB82-00AA00BDCE0B}* 50 focus 66 attachEvent 67 detachEvent 80 getScrollHeight"
            + " 81 getScrollWidth 82 setScrollTop 83 getScrollTop 84 setScrollLeft 85 getScrollLeft 104 getElementsByTagName",
        IHTMLELEMENT3 = "{3050F673-98B5-11CF-BB82-00AA00BDCE0B}* 31 fireEvent";
    private static final CoClassMetaInfo ELEMENT = meta(IHTMLELEMENT, IHTMLELEMENT2, IHTMLELEMENT3),
        TABLE = meta(IHTMLELEMENT, IHTMLELEMENT2, IHTMLELEMENT3, "{3050F21E-98B5-11CF-BB82-00AA00BDCE0B}* 15 setCellSpacing"
            + " 16 getCellSpacing 17 setCellPadding 18 getCellPadding 32 getRows 51 insertRow 52 deleteRow"),
        ROW = meta(IHTMLELEMENT, IHTMLELEMENT2, IHTMLELEMENT3, "{3050F23C-98B5-11CF-BB82-00AA00BDCE0B}* 21 getCells 22 insertCell 23 deleteCell"),
        FORM = meta(IHTMLELEMENT, IHTMLELEMENT2, IHTMLELEMENT3, "{3050F1F7-98B5-11CF-BB82-00AA00BDCE0B}* 8 getAction 14 getMethod");
    /** IWebBrowser2, IWebBrowserApp, IWebBrowser: a frame element answers them with the browser of its page. */
    private static final String[] BROWSER_IIDS = {"{D30C1661-CDAF-11D0-8A3E-00C04FC9E26E}", "{0002DF05-0000-0000-C000-000000000046}",
        "{EAB22AC1-30C1-11CF-A7EB-0000C05BAE0B}"};
    private final HtmlDocument document;
    private final Element element;
    private String uniqueId;
    private HtmlStyle style;
    private HtmlCollection attributes;
    private int scrollTop, scrollLeft;
    private WebBrowser frame;

    HtmlElement(HtmlDocument document, Element element)
    {
        super(metaOf(element.tagName()));
        this.document = document;
        this.element = element;
    }

    private static CoClassMetaInfo metaOf(String tag)
    {
        return tag.equals("table") ? TABLE : tag.equals("tr") ? ROW : tag.equals("form") ? FORM : ELEMENT;
    }

    Element node()
    {
        return element;
    }

    HtmlDocument owner()
    {
        return document;
    }

    private String tag()
    {
        return element.tagName();
    }

    public String getNodeName()
    {
        return getTagName();
    }

    public HtmlObject getAttributes()
    {
        return attributes == null ? attributes = new HtmlCollection(document, this) : attributes;
    }

    public String getTagName()
    {
        return tag().toUpperCase();
    }

    public String getUniqueID()
    {
        return uniqueId == null ? uniqueId = document.nextUniqueId() : uniqueId;
    }

    public String getId()
    {
        return element.id();
    }

    public String getClassName()
    {
        return element.className();
    }

    public HtmlObject getParentElement()
    {
        return element.parent() instanceof Document ? null : wrap(element.parent());
    }

    public HtmlStyle getStyle()
    {
        return style == null ? style = new HtmlStyle(this) : style;
    }

    /** A property getter or setter named like an attribute (uniqueID, checked, innerText...), or null. */
    private Method accessor(String name, int params)
    {
        Method[] methods = getClass().getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            if (methods[i].getName().equalsIgnoreCase(name) && methods[i].getParameterTypes().length == params
                    && HtmlNode.class.isAssignableFrom(methods[i].getDeclaringClass()))
            {
                return methods[i];
            }
        }
        return null;
    }

    /** As MSHTML: a property's value when the element has one by that name, else the attribute; VT_NULL when none. */
    public Object getAttribute(Object name, Object flags)
    {
        String n = Com.str(name);
        Method getter = accessor("get" + n, 0);
        try
        {
            Object value = getter == null ? null : getter.invoke(this);
            if (value != null)
            {
                return value;
            }
        }
        catch (Exception e)
        {
            throw new ComException(Com.E_FAIL);
        }
        return element.hasAttr(n.toLowerCase()) ? element.attr(n.toLowerCase()) : nullVariant();
    }

    /** Sets the property of that name when there is one, else the attribute. */
    public void setAttribute(Object name, Object value, Object flags)
    {
        String n = Com.str(name);
        Method setter = accessor("set" + n, 1);
        try
        {
            if (setter != null)
            {
                setter.invoke(this, value);
                return;
            }
        }
        catch (Exception e)
        {
            throw new ComException(Com.E_FAIL);
        }
        element.attr(n.toLowerCase(), text(value));
    }

    public Boolean removeAttribute(Object name, Object flags)
    {
        boolean had = element.hasAttr(Com.str(name).toLowerCase());
        element.removeAttr(Com.str(name));
        return Boolean.valueOf(had);
    }

    public String getInnerHTML()
    {
        return element.html();
    }

    public void setInnerHTML(Object html)
    {
        element.html(Com.str(html));
    }

    public String getOuterHTML()
    {
        return element.outerHtml();
    }

    public String getInnerText()
    {
        // Unlike MSHTML's innerText, which follows the rendering, this is the decoded text as it
        // stands in the source, with whitespace not collapsed.
        return element.wholeText();
    }

    public void setInnerText(Object text)
    {
        element.empty().appendChild(new TextNode(text(text)));
    }

    public HtmlCollection getElementsByTagName(Object name)
    {
        return document.collection(Com.str(name).equals("*") ? element.getAllElements() : element.getElementsByTag(Com.str(name)), element);
    }

    // ---- layout: inline style figures

    static int px(Element e, String name)
    {
        String v = (String) HtmlStyle.parse(e.attr("style")).get(name);
        String digits = v == null ? "" : v.replaceAll("^\\s*(-?\\d+).*", "$1");
        return digits.matches("-?\\d+") ? Integer.parseInt(digits) : 0;
    }

    /** The extent of an element's box and of its children's boxes, across (wide) or down. */
    private static int extent(Element e, boolean wide)
    {
        int max = px(e, wide ? "width" : "height");
        for (Iterator i = e.children().iterator(); i.hasNext(); )
        {
            Element c = (Element) i.next();
            max = Math.max(max, px(c, wide ? "left" : "top") + extent(c, wide));
        }
        return max;
    }

    public Integer getOffsetLeft()
    {
        return new Integer(px(element, "left"));
    }

    public Integer getOffsetTop()
    {
        return new Integer(px(element, "top"));
    }

    public Integer getOffsetWidth()
    {
        return new Integer(px(element, "width"));
    }

    public Integer getOffsetHeight()
    {
        return new Integer(px(element, "height"));
    }

    /** The parent element; none for body and html. */
    public HtmlObject getOffsetParent()
    {
        return tag().equals("body") || tag().equals("html") ? null : getParentElement();
    }

    public Integer getScrollWidth()
    {
        return new Integer(extent(element, true));
    }

    public Integer getScrollHeight()
    {
        return new Integer(extent(element, false));
    }

    public Integer getScrollTop()
    {
        return new Integer(scrollTop);
    }

    public void setScrollTop(Object value)
    {
        // The value is clamped to 0 through the scroll height itself, while MSHTML stops at the
        // scroll height less the element's client height.
        scrollTop = Math.max(0, Math.min(num(value), getScrollHeight().intValue()));
    }

    public Integer getScrollLeft()
    {
        return new Integer(scrollLeft);
    }

    public void setScrollLeft(Object value)
    {
        scrollLeft = Math.max(0, Math.min(num(value), getScrollWidth().intValue()));
    }

    // ---- focus and events

    public void focus()
    {
        // Only the active element is recorded here; MSHTML also fires blur and focus events, which
        // this does not.
        document.active = this;
    }

    /** IHTMLElement3::fireEvent: a new event of that name from this element with the template's properties. */
    public Boolean fireEvent(Object name, Object template)
    {
        String type = Com.str(name);
        return Boolean.valueOf(dispatch(new HtmlEvent(window(), HtmlEvent.of(template), type.startsWith("on") ? type.substring(2) : type, this)));
    }

    /** A click here (at the element's page position), then what the page says: a link navigates, a submit button submits. */
    public void click()
    {
        String type = element.attr("type").toLowerCase();
        if (tag().equals("input") && (type.equals("checkbox") || type.equals("radio")))
        {
            setChecked(Boolean.valueOf(type.equals("radio") || !element.hasAttr("checked")));
        }
        HtmlEvent e = new HtmlEvent(window(), null, "click", this);
        for (Element p = element; p != null && !(p instanceof Document) && !p.tagName().equals("body"); p = p.parent())
        {
            e.clientX += px(p, "left");
            e.clientY += px(p, "top");
        }
        e.screenX = e.clientX;
        e.screenY = e.clientY;
        if (!dispatch(e))
        {
            return;
        }
        Element link = element.closest("a[href]"), form = element.closest("form");
        if (link != null)
        {
            String href = link.absUrl("href").length() > 0 ? link.absUrl("href") : link.attr("href");
            if (href.toLowerCase().startsWith("javascript:"))
            {
                try
                {
                    Js.run(window(), href.substring(11), document.getURL(), 1);
                }
                catch (RhinoException x)
                {
                    // reported
                }
            }
            else
            {
                window().browser.follow(href, link.attr("target")); // "_blank": a new window
            }
        }
        else if (form != null && (type.equals("submit") || type.equals("image") ? tag().equals("input")
                : tag().equals("button") && (type.length() == 0 || type.equals("submit"))))
        {
            HtmlElement f = (HtmlElement) wrap(form);
            if (f.dispatch(new HtmlEvent(window(), null, "submit", f)))
            {
                f.send(this);
            }
        }
    }

    // ---- frames

    /** The browser of a frame's page, loaded on first use. */
    WebBrowser frame()
    {
        if (frame == null)
        {
            frame = new WebBrowser();
            String src = element.absUrl("src").length() > 0 ? element.absUrl("src") : element.attr("src");
            frame.navigate(src.length() > 0 ? src : "about:blank", null, null, null, null);
        }
        return frame;
    }

    public void queryInterface(IID iid, IUnknown target)
    {
        for (int i = 0; i < BROWSER_IIDS.length && (tag().equals("iframe") || tag().equals("frame")); i++)
        {
            if (iid.equals(IID.create(BROWSER_IIDS[i])))
            {
                frame().queryInterface(iid, target);
                return;
            }
        }
        super.queryInterface(iid, target);
    }

    // ---- form controls

    private static String optionValue(Element option)
    {
        return option.hasAttr("value") ? option.attr("value") : option.text();
    }

    private Element selectedOption()
    {
        Elements options = element.select("option");
        Elements selected = options.select("[selected]");
        return selected.size() > 0 ? selected.first() : options.first();
    }

    /** The value of a control: an input's value, a select's chosen option, a textarea's text; null for others. */
    public Object getValue()
    {
        if (tag().equals("select"))
        {
            return selectedOption() == null ? "" : optionValue(selectedOption());
        }
        if (tag().equals("option"))
        {
            return optionValue(element);
        }
        if (tag().equals("textarea"))
        {
            return element.wholeText();
        }
        // An input with no value attribute gives "" here, while MSHTML gives "on" for a checkbox
        // or radio button.
        return element.hasAttr("value") ? element.attr("value") : tag().equals("input") ? "" : null;
    }

    public void setValue(Object value)
    {
        String s = text(value);
        if (tag().equals("select"))
        {
            for (Iterator i = element.select("option").iterator(); i.hasNext(); )
            {
                Element option = (Element) i.next();
                ((HtmlElement) wrap(option)).setSelected(Boolean.valueOf(optionValue(option).equals(s)));
            }
        }
        else if (tag().equals("textarea"))
        {
            setInnerText(s);
        }
        else
        {
            // The value attribute itself is set here, so unlike in MSHTML, the default value and
            // outerHTML change as well.
            element.attr("value", s);
        }
    }

    public Boolean getChecked()
    {
        return Boolean.valueOf(element.hasAttr("checked"));
    }

    /** Checks or unchecks; checking a radio button unchecks the others of its group. */
    public void setChecked(Object value)
    {
        if (!bool(value))
        {
            element.removeAttr("checked");
            return;
        }
        if (element.attr("type").equalsIgnoreCase("radio") && element.attr("name").length() > 0)
        {
            Element scope = element.closest("form") != null ? element.closest("form") : element.ownerDocument();
            for (Iterator i = scope.select("input[type=radio]").iterator(); i.hasNext(); )
            {
                Element radio = (Element) i.next();
                if (radio.attr("name").equals(element.attr("name")))
                {
                    radio.removeAttr("checked");
                }
            }
        }
        element.attr("checked", "checked");
    }

    public Boolean getSelected()
    {
        return Boolean.valueOf(element.hasAttr("selected"));
    }

    /** Selects an option; in a single-choice list the others lose the choice. */
    public void setSelected(Object value)
    {
        Element select = element.closest("select");
        if (bool(value) && select != null && !select.hasAttr("multiple"))
        {
            select.select("option").removeAttr("selected");
        }
        if (bool(value))
        {
            element.attr("selected", "selected");
        }
        else
        {
            element.removeAttr("selected");
        }
    }

    public String getAction()
    {
        return element.attr("action");
    }

    public String getMethod()
    {
        return element.attr("method").length() > 0 ? element.attr("method").toLowerCase() : "get";
    }

    /** Sends this form's named controls (and the button pressed) to its action, as GET query or POST body. */
    private void send(HtmlElement button)
    {
        // Unlike MSHTML, this ignores the form's enctype and the page's charset: data is always
        // URL-encoded as UTF-8, file inputs send nothing, and an image button sends its name and
        // value instead of the click coordinates.
        StringBuilder data = new StringBuilder();
        for (Iterator i = element.select("input, select, textarea, button").iterator(); i.hasNext(); )
        {
            HtmlElement c = (HtmlElement) wrap((Element) i.next());
            String name = c.element.attr("name"), type = c.element.attr("type").toLowerCase();
            if (name.length() == 0 || c.element.hasAttr("disabled") || (type.equals("checkbox") || type.equals("radio")) && !c.element.hasAttr("checked")
                    || c != button && (c.tag().equals("button") || type.matches("submit|image|reset|button")) || type.equals("file"))
            {
                continue;
            }
            String value = (type.equals("checkbox") || type.equals("radio")) && !c.element.hasAttr("value") ? "on" : String.valueOf(c.getValue() == null ? "" : c.getValue());
            try
            {
                data.append(data.length() == 0 ? "" : "&").append(URLEncoder.encode(name, "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                throw new IllegalStateException(e);
            }
        }
        String action = element.absUrl("action").length() > 0 ? element.absUrl("action")
                : element.attr("action").length() > 0 ? element.attr("action") : document.getURL();
        if (getMethod().equals("post"))
        {
            window().browser.navigate(action, null, null, WebBrowser.bytes(data.toString().getBytes()),
                    "Content-Type: application/x-www-form-urlencoded\r\n");
        }
        else
        {
            window().browser.navigate(action.replaceAll("[?#].*", "") + "?" + data, null, null, null, null);
        }
    }

    // ---- tables

    /** The child elements whose tag matches. */
    private static List children(Element e, String tags)
    {
        List list = new ArrayList();
        for (Iterator i = e.children().iterator(); i.hasNext(); )
        {
            Element c = (Element) i.next();
            if (c.tagName().matches(tags))
            {
                list.add(c);
            }
        }
        return list;
    }

    public HtmlCollection getRows()
    {
        List rows = children(element, "tr");
        for (Iterator i = children(element, "thead|tbody|tfoot").iterator(); i.hasNext(); )
        {
            rows.addAll(children((Element) i.next(), "tr"));
        }
        return document.collection(rows, null);
    }

    public HtmlCollection getCells()
    {
        return document.collection(children(element, "td|th"), null);
    }

    /** A new child (tr or td) at index of the list (-1: at the end), inserted where the list's items are. */
    private HtmlObject insert(HtmlCollection list, Object index, String tag)
    {
        List items = list.list();
        int at = num(index);
        if (at < -1 || at > items.size())
        {
            throw new ComException(E_INVALIDARG);
        }
        Element created = new Element(tag);
        if (items.size() == 0)
        {
            List bodies = children(element, "tbody");
            (!tag.equals("tr") ? element : bodies.size() > 0 ? (Element) bodies.get(0) : element.appendElement("tbody")).appendChild(created);
        }
        else if (at == -1 || at == items.size())
        {
            ((HtmlNode) items.get(items.size() - 1)).node().after(created);
        }
        else
        {
            ((HtmlNode) items.get(at)).node().before(created);
        }
        return wrap(created);
    }

    private void delete(HtmlCollection list, Object index)
    {
        List items = list.list();
        int at = num(index) == -1 ? items.size() - 1 : num(index);
        if (at < 0 || at >= items.size())
        {
            throw new ComException(E_INVALIDARG);
        }
        ((HtmlNode) items.get(at)).node().remove();
    }

    public HtmlObject insertRow(Object index)
    {
        return insert(getRows(), index, "tr");
    }

    public void deleteRow(Object index)
    {
        delete(getRows(), index);
    }

    public HtmlObject insertCell(Object index)
    {
        return insert(getCells(), index, "td");
    }

    public void deleteCell(Object index)
    {
        delete(getCells(), index);
    }

    public String getCellSpacing()
    {
        return element.attr("cellspacing");
    }

    public void setCellSpacing(Object value)
    {
        element.attr("cellspacing", text(value));
    }

    public String getCellPadding()
    {
        return element.attr("cellpadding");
    }

    public void setCellPadding(Object value)
    {
        element.attr("cellpadding", text(value));
    }
}

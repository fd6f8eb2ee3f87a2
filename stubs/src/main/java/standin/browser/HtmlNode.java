// Stand-in for the Windows browser control: base of its DOM node objects (IHTMLDOMNode/IHTMLDOMNode2) over a
// jsoup node, with event dispatch from a node up through its ancestors, the document and the window.
package standin.browser;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.nodes.DataNode;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class HtmlNode extends HtmlObject
{
    static final String[] NODE = {Com.IDISPATCH + "*",
        "{3050F5DA-98B5-11CF-BB82-00AA00BDCE0B}* 7 getNodeType 8 getParentNode 9 hasChildNodes 10 getChildNodes"
            + " 11 getAttributes 12 insertBefore 13 removeChild 14 replaceChild 15 cloneNode 19 appendChild 20 getNodeName"
            + " 21 setNodeValue 22 getNodeValue 23 getFirstChild 24 getLastChild 25 getPreviousSibling 26 getNextSibling",
        "{3050F80B-98B5-11CF-BB82-00AA00BDCE0B}* 7 getOwnerDocument"};
    static final int E_INVALIDARG = 0x80070057;

    HtmlNode(CoClassMetaInfo meta)
    {
        super(meta);
    }

    /** Slot tables of the node interfaces plus more specs. */
    static CoClassMetaInfo meta(String... more)
    {
        List specs = new ArrayList(Arrays.asList(NODE));
        specs.addAll(Arrays.asList(more));
        return Com.meta((String[]) specs.toArray(new String[0]));
    }

    abstract Node node();

    abstract HtmlDocument owner();

    HtmlWindow window()
    {
        return owner().window();
    }

    HtmlObject wrap(Node node)
    {
        return owner().wrap(node);
    }

    /** The next object an event bubbles to. */
    HtmlObject up()
    {
        return wrap(node().parent());
    }

    // ---- argument helpers

    static Object val(Object arg)
    {
        Object v = Com.value(arg);
        return v instanceof org.mozilla.javascript.Wrapper ? ((org.mozilla.javascript.Wrapper) v).unwrap() : v;
    }

    static int num(Object arg)
    {
        Object v = val(arg);
        if (v instanceof IntegerParameter)
        {
            return (int) ((IntegerParameter) v).getValue();
        }
        return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : (int) Double.parseDouble(Com.str(v).trim());
    }

    static boolean bool(Object arg)
    {
        Object v = val(arg);
        if (v instanceof VariantBool)
        {
            return ((VariantBool) v).getBooleanValue();
        }
        return v instanceof Boolean ? ((Boolean) v).booleanValue() : v instanceof String ? !"false".equals(v) && ((String) v).length() > 0 : num(v) != 0;
    }

    /** A string argument; a VARIANT_BOOL gives "true" or "false". */
    static String text(Object arg)
    {
        Object v = val(arg);
        return v instanceof VariantBool ? String.valueOf(bool(v)) : Com.str(v);
    }

    /** The stand-in object an argument refers to, or null. */
    static Object object(Object arg)
    {
        Object v = val(arg);
        return v instanceof IUnknown ? IUnknownImpl.objectOf((IUnknown) v) : null;
    }

    static HtmlNode nodeOf(Object arg)
    {
        Object o = object(arg);
        return o instanceof HtmlNode ? (HtmlNode) o : null;
    }

    static Variant nullVariant()
    {
        Variant v = new Variant();
        v.setValue(null);
        return v;
    }

    // ---- IHTMLDOMNode

    public Integer getNodeType()
    {
        Node n = node();
        return new Integer(n instanceof Element ? 1 : n instanceof TextNode || n instanceof DataNode ? 3 : 8);
    }

    public String getNodeName()
    {
        return getNodeType().intValue() == 3 ? "#text" : "#comment";
    }

    /**
     * In this base class every node gives a null nodeValue, and setNodeValue below drops its
     * argument. In the real control, the nodeValue of a text or comment node is its text and can
     * be set.
     */
    public Variant getNodeValue()
    {
        return nullVariant();
    }

    public void setNodeValue(Object value)
    {
    }

    public HtmlObject getParentNode()
    {
        return wrap(node().parent());
    }

    public Boolean hasChildNodes()
    {
        return Boolean.valueOf(node().childNodeSize() > 0);
    }

    public HtmlCollection getChildNodes()
    {
        return new HtmlCollection(owner(), node());
    }

    /**
     * This stub gives null here, while the real control gives an attributes collection for an
     * element.
     */
    public HtmlObject getAttributes()
    {
        return null;
    }

    public HtmlObject getFirstChild()
    {
        return wrap(node().firstChild());
    }

    public HtmlObject getLastChild()
    {
        return wrap(node().lastChild());
    }

    public HtmlObject getPreviousSibling()
    {
        return wrap(node().previousSibling());
    }

    public HtmlObject getNextSibling()
    {
        return wrap(node().nextSibling());
    }

    public HtmlDocument getOwnerDocument()
    {
        return owner();
    }

    private Element parent()
    {
        if (!(node() instanceof Element))
        {
            throw new ComException(E_INVALIDARG);
        }
        return (Element) node();
    }

    /** Inserts a node (a fragment: its children) before ref, or at the end when ref is missing. */
    public HtmlObject insertBefore(Object newChild, Object ref)
    {
        HtmlNode child = nodeOf(newChild), before = nodeOf(ref);
        if (child == null || before != null && before.node().parent() != node())
        {
            throw new ComException(E_INVALIDARG);
        }
        Node[] nodes = child instanceof HtmlFragment ? (Node[]) child.node().childNodes().toArray(new Node[0]) : new Node[]{child.node()};
        if (child.node().parent() == node())
        {
            child.node().remove();
        }
        parent().insertChildren(before == null ? node().childNodeSize() : before.node().siblingIndex(), nodes);
        return child;
    }

    public HtmlObject appendChild(Object newChild)
    {
        return insertBefore(newChild, null);
    }

    public HtmlObject removeChild(Object oldChild)
    {
        HtmlNode child = nodeOf(oldChild);
        if (child == null || child.node().parent() != node())
        {
            throw new ComException(E_INVALIDARG);
        }
        child.node().remove();
        return child;
    }

    public HtmlObject replaceChild(Object newChild, Object oldChild)
    {
        insertBefore(newChild, oldChild);
        return removeChild(oldChild);
    }

    public HtmlObject cloneNode(Object deep)
    {
        Node clone = bool(deep) ? node().clone() : node().shallowClone();
        if (clone.parent() != null)
        {
            clone.remove(); // jsoup keeps a clone in a shell document
        }
        return wrap(clone);
    }

    // ---- events

    /** Runs the handlers of an event here and up to the window; false when one cancels it. */
    boolean dispatch(HtmlEvent e)
    {
        for (HtmlObject o = this; o != null && !e.cancelBubble; o = o instanceof HtmlNode ? ((HtmlNode) o).up() : null)
        {
            Object r = o instanceof HtmlNode ? ((HtmlNode) o).inline(e) : null;
            Variant v = o.fire("on" + e.type, new Parameter[]{Com.dispatchVariant(e)});
            if (Boolean.FALSE.equals(r) || v != null && v.getVt().getValue() == Variant.VT_BOOL && !v.getBoolVal().getBooleanValue())
            {
                e.returnValue = Boolean.FALSE;
            }
        }
        return !e.cancelled();
    }

    /** Runs the page's handler attribute of the event (onclick="...") with this as the node; returns its value. */
    Object inline(HtmlEvent e)
    {
        String code = node() instanceof Element ? node().attr("on" + e.type) : "";
        if (code.length() == 0 || !window().browser.scriptsAllowed())
        {
            return null;
        }
        Function f;
        try
        {
            f = (Function) Js.run(window(), "(function(event){" + code + "\n})", owner().getURL(), 1);
        }
        catch (RhinoException x)
        {
            return null; // reported by Js.run
        }
        try
        {
            return Js.call(f, js(), new Object[]{e});
        }
        catch (RhinoException x)
        {
            window().scriptError(x.details(), owner().getURL(), x.lineNumber());
            return null;
        }
    }
}

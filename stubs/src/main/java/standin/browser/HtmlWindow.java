// Stand-in for the Windows browser control: the window object of its pages (IHTMLWindow2/3); it runs the
// pages' scripts and lasts as long as its browser, while documents come and go.
package standin.browser;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;

public class HtmlWindow extends HtmlObject
{
    private static final CoClassMetaInfo META = Com.meta(new String[]{
        Com.IDISPATCH + "*",
        "{332C4427-26CB-11D0-B483-00C04FD90119}* 7 item 8 getLength 12 setStatus 13 getStatus"
            + " 32 getWindow 52 getDocument 68 execScript 76 getExternal",
        "{3050F4AE-98B5-11CF-BB82-00AA00BDCE0B}* 9 attachEvent 10 detachEvent",
        "{332C4426-26CB-11D0-B483-00C04FD90119}* 7 item 8 getLength"});
    final WebBrowser browser;
    private HtmlDocument document;
    private Js.Global scope;

    HtmlWindow(WebBrowser browser)
    {
        super(META);
        this.browser = browser;
    }

    HtmlWindow window()
    {
        return this;
    }

    Scriptable js()
    {
        return scope();
    }

    /** The global object of the current page's scripts. */
    Js.Global scope()
    {
        if (scope == null)
        {
            scope = new Js.Global(this);
        }
        return scope;
    }

    /** Shows a new document: its scripts start with fresh globals. */
    void setDocument(HtmlDocument document)
    {
        this.document = document;
        scope = null;
    }

    public HtmlDocument getDocument()
    {
        return document;
    }

    public HtmlWindow getWindow()
    {
        return this;
    }

    public int getLength()
    {
        return document == null ? 0 : document.frames().size();
    }

    /** The window of a frame of the page, by index (E_INVALIDARG when out of range). */
    public Object item(Object index)
    {
        if (document == null)
        {
            throw new ComException(HtmlNode.E_INVALIDARG);
        }
        return document.frameWindow(index);
    }

    public String getStatus()
    {
        return browser.getStatusText();
    }

    public void setStatus(Object text)
    {
        browser.setStatusText(Com.str(text));
    }

    public void alert(Object message)
    {
        browser.showMessage(Com.str(message), 0x30); // MB_OK | MB_ICONEXCLAMATION
    }

    /** True when the answer is IDOK. */
    public Boolean confirm(Object message)
    {
        return Boolean.valueOf(browser.showMessage(Com.str(message), 0x21) == 1); // MB_OKCANCEL | MB_ICONQUESTION
    }

    /** open(url, name, features): the new window, or null when the host cancels it. */
    public HtmlWindow open(Object... args)
    {
        String url = args.length > 0 ? Com.str(args[0]) : null;
        WebBrowser child = browser.newWindow(url == null || url.length() == 0 ? "about:blank" : browser.resolve(url),
                args.length > 2 ? Com.str(args[2]) : null);
        return child == null ? null : child.window;
    }

    public void close()
    {
        browser.closeWindow();
    }

    public void resizeTo(Object width, Object height)
    {
        browser.resize(HtmlNode.num(width), HtmlNode.num(height));
    }

    public Integer getOuterWidth()
    {
        return new Integer(browser.width);
    }

    public Integer getOuterHeight()
    {
        return new Integer(browser.height);
    }

    /** The host's external object (IDocHostUIHandler::GetExternal of the client site), or null. */
    public Object getExternal()
    {
        IDispatchImpl external = new IDispatchImpl();
        browser.siteCall(WebBrowser.DOC_HOST_UI_HANDLER, 15, new Parameter[]{new com.jniwrapper.Pointer(external)});
        return external.isNull() ? null : external;
    }

    /** Runs script text in the page; a failing script is reported to onerror and fails the call. */
    public Object execScript(Object code, Object language)
    {
        try
        {
            Js.run(this, Com.str(code), document == null ? "" : document.getURL(), 1);
        }
        catch (RhinoException e)
        {
            throw new ComException(0x80020101); // SCRIPT_E_REPORTED
        }
        return new Variant();
    }

    /** Runs a page script; an error goes to onerror only. */
    void runScript(String code, int line)
    {
        if (browser.scriptsAllowed())
        {
            try
            {
                Js.run(this, code, document.getURL(), line);
            }
            catch (RhinoException e)
            {
                // reported
            }
        }
    }

    /** A script error: to window.onerror of the page, then to handlers attached for "onerror". */
    void scriptError(String message, String url, int line)
    {
        Object handler = scope().own("onerror");
        if (handler instanceof Function
                && Boolean.TRUE.equals(Js.call((Function) handler, scope, new Object[]{message, url, new Integer(line)})))
        {
            return;
        }
        fire("onerror", new Parameter[]{new Variant(message), new Variant(url), new Variant(line)});
    }
}

// Stand-in for the Windows browser control: the WebBrowser control (and WebBrowser_V1) / InternetExplorer object (IWebBrowser2,
// connection points, OLE embedding). It navigates over a history list and raises DWebBrowserEvents2 on the
// advised sinks; called on a message loop's thread, it fetches a network page in the background and finishes
// the load back on that thread.
package standin.browser;

import com.jniwrapper.Int32;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.UInt32;
import com.jniwrapper.UInt8;
import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.automation.types.SafeArray;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ui.MessageBox;
import com.jniwrapper.win32.ui.Wnd;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import standin.windows.Windows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebBrowser extends IUnknownServer
{
    static final String DOC_HOST_UI_HANDLER = "{BD3F23C0-D43E-11CF-893B-00AA00BDCE1A}";
    static final String OLE_CLIENT_SITE = "{00000118-0000-0000-C000-000000000046}";
    static final String OLE_IN_PLACE_SITE = "{00000119-0000-0000-C000-000000000046}";
    static final String PROPERTY_NOTIFY_SINK = "{9BFBBC02-EFF1-101A-84ED-00AA00341D07}";
    static final String SHOW_UI = "{C4D244B0-D43E-11CF-893B-00AA00BDCE1A}";
    static final String EVENTS2 = "{34A715A0-6587-11D0-924A-0020AFC7AC4D}";
    /** The home page setting of the stand-in. */
    public static final String HOME_PROPERTY = "standin.browser.home";
    private static final String BROWSER = "7 goBack 8 goForward 9 goHome 11 navigate 12 refresh 14 stop"
            + " 18 getDocument 29 getLocationName 30 getLocationURL 32 quit 37 getHWND 44 getStatusText 45 setStatusText 52 navigate2"
            + " 54 execWB 56 getReadyState 59 getSilent 60 setSilent";
    private static final CoClassMetaInfo META = Com.meta(new String[]{
        Com.IDISPATCH + "*",
        "{D30C1661-CDAF-11D0-8A3E-00C04FC9E26E}* " + BROWSER, // IWebBrowser2
        "{0002DF05-0000-0000-C000-000000000046}* " + BROWSER, // IWebBrowserApp
        "{EAB22AC1-30C1-11CF-A7EB-0000C05BAE0B}* " + BROWSER, // IWebBrowser
        "{B196B284-BAB4-101A-B69C-00AA00341D07} 4 findConnectionPoint",
        "{00000112-0000-0000-C000-000000000046} 3 setClientSite 6 close 11 doVerb 13 update",
        "{00000113-0000-0000-C000-000000000046} 3 getWindow 5 inPlaceDeactivate 6 uiDeactivate 7 setObjectRects",
        "{00000114-0000-0000-C000-000000000046} 3 getWindow",
        "{00000117-0000-0000-C000-000000000046} 3 getWindow 5 translateAccelerator", // IOleInPlaceActiveObject
        "{B196B288-BAB4-101A-B69C-00AA00341D07} 5 onAmbientPropertyChange"}); // IOleControl
    /** The client site (IOleObject::SetClientSite), or null. */
    IUnknownServer site;
    final HtmlWindow window = new HtmlWindow(this);
    /** The in-place embedding: window context, windows, UI activation, host settings, keys, printing. */
    public final Hosting host = new Hosting(this);
    private final Sinks events = new Sinks(), notifications = new Sinks();
    private final List history = new ArrayList();
    private int index = -1;
    private String location = "";
    /** serial: the current load; pending: the serial of a load whose page is being fetched in the background, or 0. */
    private int readyState, serial, pending;
    private String statusText = "";
    private boolean silent, quit, active;
    private long hwnd;
    /** Opened by a script or link (NewWindow2); the SetSecureLockIcon state; the size set by the page. */
    private boolean opened;
    private int lock;
    int width, height;

    public WebBrowser()
    {
        super(META);
    }

    /** One page of the history: what to load again. */
    private static final class Entry
    {
        final String url, headers;
        final byte[] post;

        Entry(String url, byte[] post, String headers)
        {
            this.url = url;
            this.post = post;
            this.headers = headers;
        }
    }

    public void navigate2(Object url, Object flags, Object target, Object postData, Object headers)
    {
        navigate(url, flags, target, postData, headers);
    }

    public void navigate(Object url, Object flags, Object target, Object postData, Object headers)
    {
        Object data = Com.value(postData);
        go(new Entry(Loader.normalize(Com.str(url)), data instanceof SafeArray ? ((SafeArray) data).getBytes() : null,
                Com.str(headers)), -1, Com.str(target));
    }

    public void goBack()
    {
        move(index - 1);
    }

    public void goForward()
    {
        move(index + 1);
    }

    private void move(int to)
    {
        if (to < 0 || to >= history.size())
        {
            throw new ComException(Com.E_FAIL);
        }
        go((Entry) history.get(to), to, null);
    }

    public void goHome()
    {
        go(new Entry(Loader.normalize(System.getProperty(HOME_PROPERTY, "about:blank")), null, null), -1, null);
    }

    public void refresh()
    {
        if (index >= 0)
        {
            load((Entry) history.get(index), index, true, "");
        }
    }

    /** A page being fetched is cancelled (the page shown stays, complete again); an open written document is ended. */
    public void stop()
    {
        if (pending != 0 && pending == serial)
        {
            pending = 0;
            serial++;
            readyState = window.getDocument() == null ? 0 : 4;
            fire(104, new Parameter[0]);
        }
        if (window.getDocument() != null)
        {
            window.getDocument().close();
        }
    }

    /** BeforeNavigate2 (a sink may cancel), then the load; to: the history index, -1 for a new entry; target: the call's frame. */
    private void go(Entry entry, int to, String target)
    {
        alive();
        String frame = target == null ? "" : target;
        Variant post = new Variant();
        post.setValue(entry.post == null ? new Variant() : new Variant(bytes(entry.post)), Variant.VT_BYREF | Variant.VT_VARIANT);
        Variant cancel = Com.byRefBool(false);
        fire(250, new Parameter[]{Com.dispatchVariant(this), new Variant(entry.url), new Variant(0L), new Variant(frame), post,
            new Variant(entry.headers == null ? "" : entry.headers), cancel});
        if (!cancel.getBoolVal().getBooleanValue())
        {
            load(entry, to, false, frame);
        }
    }

    static SafeArray bytes(byte[] data)
    {
        SafeArray array = new SafeArray(data.length, UInt8.class);
        for (int i = 0; i < data.length; i++)
        {
            array.set(i, new UInt8((short) (data[i] & 0xFF)));
        }
        return array;
    }

    /**
     * Loads an entry; a navigation that an event handler starts meanwhile, or one started while the page is
     * fetched, takes over (serial). On a message loop's thread an http(s) page is fetched in the background.
     */
    private void load(final Entry entry, final int to, final boolean refresh, final String frame)
    {
        final int mine = ++serial;
        readyState = 1;
        fire(106, new Parameter[0]);
        status("Opening page " + entry.url + "...");
        if (mine != serial)
        {
            return;
        }
        final OleMessageLoop loop = OleMessageLoop.getLoop(Thread.currentThread());
        if (loop == null || !entry.url.matches("(?i)https?:.*"))
        {
            arrived(Loader.load(entry.url, entry.post, entry.headers), entry, to, refresh, frame, mine);
            return;
        }
        pending = mine;
        Thread fetch = new Thread("page load " + entry.url)
        {
            public void run()
            {
                final Loader page = Loader.load(entry.url, entry.post, entry.headers);
                loop.doInvokeLater(new Runnable()
                {
                    public void run()
                    {
                        if (mine == serial && !quit)
                        {
                            pending = 0;
                            arrived(page, entry, to, refresh, frame, mine);
                        }
                    }
                });
            }
        };
        fetch.setDaemon(true);
        fetch.start();
    }

    /** The rest of a load once its page has come. */
    private void arrived(Loader page, Entry entry, int to, boolean refresh, String frame, int mine)
    {
        long size = page.body == null ? 0 : page.body.length;
        fire(108, new Parameter[]{new Variant(size), new Variant(size)}); // all of it came
        Variant cancel = Com.byRefBool(false);
        if (page.download)
        {
            fire(270, new Parameter[]{new Variant(false), cancel}); // FileDownload: the page stays
            try
            {
                if (!cancel.getBoolVal().getBooleanValue())
                {
                    page.save();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        else if (page.status != 0)
        {
            fire(271, new Parameter[]{Com.dispatchVariant(this), new Variant(entry.url), new Variant(frame),
                new Variant((long) page.status), cancel});
        }
        if (page.download || cancel.getBoolVal().getBooleanValue())
        {
            readyState = window.getDocument() == null ? 0 : 4;
            fire(104, new Parameter[0]);
            return;
        }
        if (mine != serial)
        {
            return;
        }
        if (to < 0)
        {
            history.subList(index + 1, history.size()).clear();
            history.add(entry);
            to = history.size() - 1;
        }
        index = to;
        location = page.url;
        HtmlDocument document = new HtmlDocument(window, page.url);
        window.setDocument(document);
        if (page.lock != lock)
        {
            fire(269, new Parameter[]{new Variant((long) (lock = page.lock))});
        }
        if (!refresh)
        {
            fire(252, new Parameter[]{Com.dispatchVariant(this), new Variant(page.url)});
        }
        if (mine != serial)
        {
            return;
        }
        readyState = 3;
        Document parsed;
        try
        {
            parsed = page.parse();
        }
        catch (IOException e)
        {
            parsed = Jsoup.parse("", page.url);
        }
        host.askHost();
        document.load(parsed);
        if (page.status == 0 && !page.url.startsWith("about:"))
        {
            UrlHistoryStore.record(page.url, document.getTitle());
        }
        fire(104, new Parameter[0]);
        titleChanged();
        if (statusText.startsWith("Opening page "))
        {
            status("Done");
        }
        fire(105, new Parameter[]{new Variant(2L), new Variant(index > 0)});
        fire(105, new Parameter[]{new Variant(1L), new Variant(index < history.size() - 1)});
        if (mine != serial)
        {
            return;
        }
        readyState = 4;
        if (!refresh)
        {
            fire(259, new Parameter[]{Com.dispatchVariant(this), new Variant(page.url)});
        }
    }

    /** Raises a DWebBrowserEvents2 event (arguments in call order) on every advised sink. */
    void fire(int dispId, Parameter[] args)
    {
        Com.invokeAll(events.list(), dispId, args);
    }

    /** alert/confirm: the client site's IDocHostShowUI::ShowMessage, else the stand-in's own box (none when silent). */
    int showMessage(String text, int type)
    {
        String caption = "Message from webpage";
        Int32 result = new Int32();
        if (siteCall(SHOW_UI, 3, new Parameter[]{new Wnd(hwnd), new OleStr(text), new OleStr(caption), new UInt32(type),
            new OleStr(""), new UInt32(0), result}) == 0)
        {
            return (int) result.getValue(); // else the host leaves it to the browser
        }
        return silent ? 1 : MessageBox.show(new Wnd(hwnd), text, caption, type);
    }

    /** window.open / a "_blank" link: NewWindow2 (a sink may cancel or hand over a browser through ppDisp; else the
     * stand-in makes one), then the page loads there. */
    WebBrowser newWindow(String url, String features)
    {
        Variant browser = new Variant(), cancel = Com.byRefBool(false);
        browser.setValue(null, Variant.VT_BYREF | Variant.VT_DISPATCH);
        fire(251, new Parameter[]{browser, cancel});
        if (cancel.getBoolVal().getBooleanValue())
        {
            return null;
        }
        IUnknownServer given = IUnknownImpl.objectOf(browser.getPdispVal());
        WebBrowser child = given instanceof WebBrowser ? (WebBrowser) given : new WebBrowser();
        child.opened = true;
        String f = features == null ? "" : features.replace(" ", "").toLowerCase();
        if (f.matches("(.*,)?(width|height)=.*"))
        {
            child.resize(size(f, "width", child.width), size(f, "height", child.height));
        }
        child.navigate(new Variant(url), null, null, null, null);
        return child;
    }

    private static int size(String features, String name, int otherwise)
    {
        Matcher m = Pattern.compile("(^|,)" + name + "=(\\d+)").matcher(features);
        return m.find() ? Integer.parseInt(m.group(2)) : otherwise;
    }

    /** A link's default action: target "_blank" opens a new window, else this browser navigates. */
    void follow(String url, String target)
    {
        if ("_blank".equalsIgnoreCase(target))
        {
            newWindow(url, null);
        }
        else
        {
            navigate(new Variant(url), null, new Variant(target), null, null);
        }
    }

    /** A URL relative to the page's. */
    String resolve(String url)
    {
        try
        {
            return new java.net.URL(new java.net.URL(location), url).toString();
        }
        catch (java.net.MalformedURLException e)
        {
            return url;
        }
    }

    /** window.close(): WindowClosing (a sink may cancel), else the browser closes and takes no more calls. */
    void closeWindow()
    {
        Variant cancel = Com.byRefBool(false);
        fire(263, new Parameter[]{new Variant(opened), cancel});
        quit |= !cancel.getBoolVal().getBooleanValue();
    }

    /** window.resizeTo: ClientToHostWindow (the host may change the size), then WindowSetWidth/WindowSetHeight. */
    void resize(int cx, int cy)
    {
        Variant x = new Variant(), y = new Variant();
        x.setValue(new Int32(cx), Variant.VT_BYREF | Variant.VT_I4);
        y.setValue(new Int32(cy), Variant.VT_BYREF | Variant.VT_I4);
        fire(268, new Parameter[]{x, y});
        fire(266, new Parameter[]{new Variant(width = (int) x.getIntVal().getValue())});
        fire(267, new Parameter[]{new Variant(height = (int) y.getIntVal().getValue())});
    }

    void titleChanged()
    {
        HtmlDocument document = window.getDocument();
        if (document != null)
        {
            String title = document.getTitle();
            fire(113, new Parameter[]{new Variant(title.length() > 0 ? title : document.getURL())});
        }
    }

    void status(String text)
    {
        if (!text.equals(statusText))
        {
            statusText = text;
            fire(102, new Parameter[]{new Variant(text)});
        }
    }

    /** False when the host's ambient DLCONTROL (asked of the client site at load or when it changes) has DLCTL_NO_SCRIPTS. */
    boolean scriptsAllowed()
    {
        return (host.getDownloadControl() & 0x80) == 0;
    }

    private void alive()
    {
        if (quit)
        {
            throw new ComException(0x80010108); // RPC_E_DISCONNECTED
        }
    }

    public HtmlDocument getDocument()
    {
        alive();
        return window.getDocument();
    }

    public String getLocationURL()
    {
        alive();
        return location;
    }

    public String getLocationName()
    {
        HtmlDocument document = window.getDocument();
        return document == null || document.getTitle().length() == 0 ? location : document.getTitle();
    }

    public Integer getReadyState()
    {
        return new Integer(readyState);
    }

    public Long getHWND()
    {
        return getWindow();
    }

    public String getStatusText()
    {
        return statusText;
    }

    public void setStatusText(Object text)
    {
        status(String.valueOf(Com.str(text)));
    }

    public Boolean getSilent()
    {
        return Boolean.valueOf(silent);
    }

    public void setSilent(Object value)
    {
        silent = HtmlNode.bool(value);
    }

    /** Quits: sinks hear OnQuit, and the object takes no more calls. */
    public void quit()
    {
        fire(253, new Parameter[0]);
        quit = true;
        ShellWindowsObject.WINDOWS.remove(this);
        readyState = 0;
        window.setDocument(null);
    }

    public Sinks findConnectionPoint(IID iid)
    {
        if (iid.equals(IID.create(Com.IDISPATCH)) || iid.equals(IID.create(EVENTS2)))
        {
            return events;
        }
        if (iid.equals(IID.create(PROPERTY_NOTIFY_SINK)))
        {
            return notifications;
        }
        throw new ComException(0x80040200); // CONNECT_E_NOCONNECTION
    }

    public void setClientSite(Object clientSite)
    {
        site = clientSite instanceof IUnknown ? IUnknownImpl.objectOf((IUnknown) clientSite) : null;
    }

    /** Show and activation verbs activate the control in place in the parent window. */
    public void doVerb(Object verb, Object msg, Object activeSite, Object lindex, Object parent, Object rect)
    {
        if (activeSite instanceof IUnknown && !((IUnknown) activeSite).isNull())
        {
            site = IUnknownImpl.objectOf((IUnknown) activeSite);
        }
        long v = ((IntegerParameter) verb).getValue();
        if (!active && site != null && (v == -5 || v == -4 || v == -1 || v == 0))
        {
            active = true;
            siteCall(OLE_IN_PLACE_SITE, 5, new Parameter[0]); // CanInPlaceActivate
            siteCall(OLE_IN_PLACE_SITE, 6, new Parameter[0]); // OnInPlaceActivate
            host.windowContext();
            createWindows(parent instanceof IntegerParameter ? ((IntegerParameter) parent).getValue() : 0);
            siteCall(OLE_CLIENT_SITE, 6, new Parameter[0]); // ShowObject
            siteCall(DOC_HOST_UI_HANDLER, 8, new Parameter[]{new VariantBool(true)}); // EnableModeless
        }
    }

    /** Calls a slot of the client site's interface iid; returns the HRESULT (E_NOINTERFACE when the site has none). */
    int siteCall(String iid, int slot, Parameter[] args)
    {
        try
        {
            return site != null && Com.supports(site, iid) ? Com.call(site, iid, slot, args) : E_NOINTERFACE;
        }
        catch (ComException e)
        {
            return e.getHResult(); // the site declines
        }
    }

    public void update()
    {
    }

    public void close(Object saveOption)
    {
        inPlaceDeactivate();
        if (hwnd != 0)
        {
            Windows.destroyWindow(hwnd);
            hwnd = 0;
        }
    }

    public void inPlaceDeactivate()
    {
        if (active)
        {
            host.uiDeactivate();
            active = false;
            siteCall(OLE_IN_PLACE_SITE, 11, new Parameter[0]); // OnInPlaceDeactivate
        }
    }

    public void uiDeactivate()
    {
        host.uiDeactivate();
    }

    public void setObjectRects(Object position, Object clip)
    {
        host.setObjectRects(position);
    }

    public void onAmbientPropertyChange(Object dispId)
    {
        host.ambientChanged(((IntegerParameter) dispId).getValue());
    }

    public com.jniwrapper.win32.HResult translateAccelerator(Object msg)
    {
        return host.translateAccelerator((com.jniwrapper.win32.Msg) msg);
    }

    public void execWB(Object id, Object option, Object in, Object out)
    {
        host.exec(((IntegerParameter) id).getValue(), in);
    }

    /** The control's window (made at activation, or now as a top-level window). */
    public Long getWindow()
    {
        if (hwnd == 0)
        {
            createWindows(0);
        }
        return new Long(hwnd);
    }

    /** The control's windows in the stand-in window table, down to the page's "Internet Explorer_Server". */
    private void createWindows(long parent)
    {
        if (hwnd != 0)
        {
            Windows.destroyWindow(hwnd);
        }
        hwnd = Windows.createWindow("Shell Embedding", parent, true, host.forward);
        long view = Windows.createWindow("Shell DocObject View", hwnd, true, host.forward);
        host.pageWindow = Windows.createWindow("Internet Explorer_Server", view, true, host.page);
    }

    /** A connection point: the sinks advised on it, by cookie. */
    static final class Sinks extends IUnknownServer
    {
        private static final CoClassMetaInfo META = Com.meta(new String[]{"{B196B286-BAB4-101A-B69C-00AA00341D07} 5 advise 6 unadvise"});
        private final Map sinks = new LinkedHashMap();
        private int next;

        Sinks()
        {
            super(META);
        }

        public Integer advise(Object sink)
        {
            sinks.put(new Integer(++next), IUnknownImpl.objectOf((IUnknown) sink));
            return new Integer(next);
        }

        public void unadvise(Object cookie)
        {
            if (sinks.remove(new Integer((int) ((IntegerParameter) cookie).getValue())) == null)
            {
                throw new ComException(0x80040200);
            }
        }

        Object[] list()
        {
            return sinks.values().toArray();
        }
    }
}

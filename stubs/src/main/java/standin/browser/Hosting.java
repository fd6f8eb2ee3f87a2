// Stand-in for the Windows browser control: its in-place embedding - window context, the procedures of its
// windows (focus, clicks, context menu), UI activation, the host's ambient DLCONTROL and host info, accelerator
// keys and ExecWB print / print preview / save as (written to files: there is no printer or dialog here).
package standin.browser;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.StringParameter;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.automation.types.SafeArray;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.mshtml.types.DocHostUIInfo;
import com.jniwrapper.win32.ole.impl.IOleCommandTargetImpl;
import com.jniwrapper.win32.ole.impl.IOleInPlaceActiveObjectImpl;
import com.jniwrapper.win32.ole.impl.IOleInPlaceFrameImpl;
import com.jniwrapper.win32.ole.impl.IOleInPlaceUIWindowImpl;
import com.jniwrapper.win32.ole.types.OleInplaceFrameInfo;

import org.jsoup.nodes.Element;
import standin.windows.Windows;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class Hosting
{
    /** The folder where print, print preview and save as write the page (default: the temp folder). */
    public static final String OUTPUT_PROPERTY = "standin.browser.output";
    private final WebBrowser browser;
    private final IOleInPlaceFrameImpl frame = new IOleInPlaceFrameImpl();
    private volatile Rectangle position = new Rectangle();
    private volatile long downloadControl, hostFlags;
    private volatile int ambientChanges, ownMenus;
    private boolean uiActive;
    private HtmlObject selection;
    /** The page window (class "Internet Explorer_Server"). */
    long pageWindow;

    Hosting(WebBrowser browser)
    {
        this.browser = browser;
    }

    /** The position rectangle of IOleInPlaceObject::SetObjectRects (first the site's window context). */
    public Rectangle getObjectRect()
    {
        return position;
    }

    /** DLCTL_* flags of the site's ambient DLCONTROL, as last asked. */
    public long getDownloadControl()
    {
        return downloadControl;
    }

    /** DOCHOSTUIFLAG_* flags of the site's last GetHostInfo. */
    public long getHostFlags()
    {
        return hostFlags;
    }

    /** How many ambient property changes of DLCONTROL the host announced. */
    public int getAmbientChanges()
    {
        return ambientChanges;
    }

    /** How many times the control's own context menu came up (the host did not show one). */
    public int getOwnMenus()
    {
        return ownMenus;
    }

    /** Shell Embedding and Shell DocObject View hand the focus on to their child. */
    final Windows.Procedure forward = new Windows.Procedure()
    {
        public long call(long hwnd, int msg, long wParam, long lParam)
        {
            if (msg == Windows.WM_SETFOCUS)
            {
                Windows.setFocus(Windows.getWindow(hwnd, 5));
            }
            return 0;
        }
    };

    /** The page window: the focus UI-activates; a click focuses and clicks, a double click selects; right clicks. */
    final Windows.Procedure page = new Windows.Procedure()
    {
        public long call(long hwnd, int msg, long wParam, long lParam)
        {
            int x = (short) lParam, y = (short) (lParam >> 16);
            if (msg == Windows.WM_SETFOCUS) // UI activation follows on the window's own thread
            {
                Windows.postMessage(hwnd, 0x8001, 0, 0);
            }
            else if (msg == 0x8001) // WM_APP + 1
            {
                uiActivate();
            }
            else if (msg == 0x201) // WM_LBUTTONDOWN
            {
                selection = null;
                Windows.setFocus(hwnd);
            }
            else if (msg == 0x202) // WM_LBUTTONUP
            {
                click(at(x, y));
            }
            else if (msg == 0x203) // WM_LBUTTONDBLCLK selects the element's text
            {
                selection = at(x, y);
            }
            else if (msg == 0x205) // WM_RBUTTONUP: WM_CONTEXTMENU at the screen point, as DefWindowProc sends it
            {
                Point o = origin();
                Windows.sendMessage(hwnd, 0x7B, hwnd, (x + o.x & 0xFFFF) | ((long) (y + o.y) & 0xFFFF) << 16);
            }
            else if (msg == 0x7B) // WM_CONTEXTMENU
            {
                contextMenu(x, y);
            }
            return 0;
        }
    };

    /** IOleInPlaceSite::GetWindowContext: the frame (for the active object) and the position rectangle. */
    void windowContext()
    {
        Rect pos = new Rect();
        browser.siteCall(WebBrowser.OLE_IN_PLACE_SITE, 8, new Parameter[]{new Pointer(frame),
            new Pointer(new IOleInPlaceUIWindowImpl()), new Pointer(pos), new Pointer(new Rect()), new Pointer(new OleInplaceFrameInfo())});
        setObjectRects(pos);
    }

    void setObjectRects(Object pos)
    {
        Rect r = (Rect) pos;
        position = new Rectangle((int) r.getLeft(), (int) r.getTop(), (int) (r.getRight() - r.getLeft()), (int) (r.getBottom() - r.getTop()));
    }

    /** UI activation: the site's OnUIActivate, the frame's SetActiveObject, ShowUI. */
    private synchronized void uiActivate()
    {
        if (uiActive || browser.site == null)
        {
            return;
        }
        uiActive = true;
        browser.siteCall(WebBrowser.OLE_IN_PLACE_SITE, 7, new Parameter[0]);
        IOleInPlaceActiveObjectImpl self = new IOleInPlaceActiveObjectImpl();
        self.attach(browser);
        setActiveObject(self);
        browser.siteCall(WebBrowser.DOC_HOST_UI_HANDLER, 5, new Parameter[]{new Int32(0), self, new IOleCommandTargetImpl(),
            frame, new IOleInPlaceUIWindowImpl()});
        self.release();
    }

    /** UI deactivation: no active object, HideUI, OnUIDeactivate. */
    synchronized void uiDeactivate()
    {
        if (uiActive)
        {
            uiActive = false;
            setActiveObject(new IOleInPlaceActiveObjectImpl());
            browser.siteCall(WebBrowser.DOC_HOST_UI_HANDLER, 6, new Parameter[0]);
            browser.siteCall(WebBrowser.OLE_IN_PLACE_SITE, 10, new Parameter[]{new VariantBool(false)});
        }
    }

    private void setActiveObject(IOleInPlaceActiveObjectImpl object)
    {
        try
        {
            if (!frame.isNull())
            {
                frame.setActiveObject(object, new OleStr(""));
            }
        }
        catch (ComException e)
        {
            // the frame declines
        }
    }

    /** IOleControl::OnAmbientPropertyChange: DLCONTROL (or all, -1) changed, so ask the host again. */
    void ambientChanged(long dispId)
    {
        if (dispId == -5512 || dispId == -1)
        {
            ambientChanges++;
            askHost();
        }
    }

    /** Asks the site's ambient DLCONTROL (IDispatch::Invoke of -5512) and its host info (GetHostInfo). */
    void askHost()
    {
        IUnknownServer site = browser.site;
        long control = 0;
        try
        {
            Object v = site == null || !Com.supports(site, Com.IDISPATCH) ? null
                    : Com.invoke(site, -5512, Com.GET, new Parameter[0]).getValue();
            control = v instanceof IntegerParameter ? ((IntegerParameter) v).getValue() : 0;
        }
        catch (ComException e)
        {
            // the site has no answer
        }
        downloadControl = control;
        DocHostUIInfo info = new DocHostUIInfo();
        hostFlags = browser.siteCall(WebBrowser.DOC_HOST_UI_HANDLER, 4, new Parameter[]{new Pointer(info)}) >= 0
                ? info.getDwFlags().getValue() : 0;
    }

    /** IOleInPlaceActiveObject::TranslateAccelerator: F5 (WM_KEYDOWN) refreshes the page; S_FALSE for the rest. */
    HResult translateAccelerator(Msg msg)
    {
        if (msg.getMessage().getValue() == 0x100 && msg.getWParam().getValue() == 0x74)
        {
            browser.refresh();
            return new HResult(0);
        }
        return new HResult(1);
    }

    /** ExecWB: print (6, header and footer around the page), print preview (7) and save as (4) write the page to a file. */
    void exec(long id, Object in)
    {
        HtmlDocument document = browser.window.getDocument();
        if (id != 4 && id != 6 && id != 7)
        {
            throw new ComException(0x80040100); // OLECMDERR_E_NOTSUPPORTED
        }
        if (document == null)
        {
            throw new ComException(0x80040101); // OLECMDERR_E_DISABLED
        }
        Object value = Com.value(in);
        String text = document.node().outerHtml();
        if (id == 6 && value instanceof SafeArray && ((SafeArray) value).getLength() == 2)
        {
            String header = Com.str(((SafeArray) value).get(0)), footer = Com.str(((SafeArray) value).get(1));
            text = (header == null ? "" : header + "\n") + text + (footer == null ? "" : "\n" + footer);
        }
        File folder = new File(System.getProperty(OUTPUT_PROPERTY, System.getProperty("java.io.tmpdir")));
        try
        {
            File file = id == 4 && value instanceof StringParameter ? new File(folder, new File(Com.str(value)).getName())
                    : File.createTempFile(id == 4 ? "saved-" : id == 6 ? "printed-" : "preview-", ".html", folder);
            Files.write(file.toPath(), text.getBytes("UTF-8"));
        }
        catch (IOException e)
        {
            throw new ComException(Com.E_FAIL);
        }
    }

    /** The page window's top left corner on the screen. */
    private Point origin()
    {
        Point p = new Point(position.x, position.y);
        Component holder = Windows.getComponent(pageWindow);
        try
        {
            Point s = holder.getLocationOnScreen();
            p.translate(s.x, s.y);
        }
        catch (RuntimeException e)
        {
            // not on the screen
        }
        return p;
    }

    /**
     * The element at a point of the page: the last one in document order whose box (style left/top/width/height
     * in px; left and top add up over the ancestors) holds the point; else the body.
     */
    private HtmlObject at(int x, int y)
    {
        HtmlDocument document = browser.window.getDocument();
        if (document == null)
        {
            return null;
        }
        Element hit = document.node().body();
        for (Element e : document.node().getAllElements())
        {
            int w = HtmlElement.px(e, "width"), h = HtmlElement.px(e, "height"), left = 0, top = 0;
            for (Element a = e; a != null; a = a.parent())
            {
                left += Math.max(HtmlElement.px(a, "left"), 0);
                top += Math.max(HtmlElement.px(a, "top"), 0);
            }
            if (x >= left && y >= top && x < left + w && y < top + h)
            {
                hit = e;
            }
        }
        return document.wrap(hit);
    }

    /** A click on an element: as its click() (onclick up to the window, then a link or a submit button acts). */
    private void click(HtmlObject element)
    {
        if (element instanceof HtmlElement)
        {
            ((HtmlElement) element).click();
        }
    }

    /** IDocHostUIHandler::ShowContextMenu for the element at a screen point; the control's own menu unless S_OK. */
    private void contextMenu(int x, int y)
    {
        Point o = origin();
        HtmlObject element = at(x - o.x, y - o.y);
        if (element == null)
        {
            return;
        }
        String tag = element instanceof HtmlElement ? ((HtmlElement) element).getTagName() : "";
        int kind = element == selection ? 4 : tag.equalsIgnoreCase("a") ? 5 : tag.equalsIgnoreCase("img") ? 1 : 0;
        if (browser.siteCall(WebBrowser.DOC_HOST_UI_HANDLER, 3, new Parameter[]{new UInt32(kind),
            new Pointer(new com.jniwrapper.win32.Point(x, y)), new IOleCommandTargetImpl(), Com.dispatch(element)}) != 0)
        {
            ownMenus++;
        }
    }
}

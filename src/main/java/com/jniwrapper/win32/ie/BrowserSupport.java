package com.jniwrapper.win32.ie;

import com.jniwrapper.UInt8;
import com.jniwrapper.util.Logger;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.SafeArray;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.ie.command.BrowserCommand;
import com.jniwrapper.win32.ie.dom.Cookie;
import com.jniwrapper.win32.ie.dom.DomFactory;
import com.jniwrapper.win32.ie.dom.HTMLDocument;
import com.jniwrapper.win32.mshtml.IHTMLDocument2;
import com.jniwrapper.win32.mshtml.IHTMLDocument3;
import com.jniwrapper.win32.mshtml.IHTMLElement;
import com.jniwrapper.win32.mshtml.IHTMLWindow3;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument2Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument3Impl;
import com.jniwrapper.win32.mshtml.impl.IHTMLWindow3Impl;
import com.jniwrapper.win32.ole.types.OleCmdExecOpt;
import com.jniwrapper.win32.ole.types.OleCmdID;
import com.jniwrapper.win32.shdocvw.IWebBrowser2;
import com.jniwrapper.win32.ui.Wnd;
import com.jniwrapper.win32.wininet.WinInetFunctions;

import java.util.HashSet;
import java.util.Set;

/**
 * Provides abstract basement for different components to use browser facilities.
 */
public abstract class BrowserSupport extends BrowserDispatcher {
    private static final Logger logger = Logger.getInstance(BrowserSupport.class);

    /**
     * Shared by all instances and incremented once per created loop, so loop names run
     * BrowserEventLoop.1, BrowserEventLoop.2, and so on.
     */
    private static int loopCounter = 1;
    /**
     * Stays null until init() (or MessageLoopBrowser) creates it, so executeScript and
     * getScriptDispatch must not be called before.
     */
    ScriptEvaluator scriptHost;

    protected BrowserSupport(OleMessageLoop oleMessageLoop) {
        super(oleMessageLoop);
    }

    /**
     * Allows to get the HTML document the Browser component is currently displaying.
     *
     * @return HTMLDocument, or null if there is no document
     */
    public HTMLDocument getDocument() {
        logger.debug("BrowserSupport.getDocument()");
        final IDispatch document = getHTMLDocument();

        // getHTMLDocument might return null if no document is available
        if (document == null) {
            return null;
        }

        // The HTMLDocument wrapper is built while the native reference is still held, and that
        // reference is released only afterwards.
        final DomFactory domFactory = DomFactory.getInstance(this);
        final HTMLDocument htmlDocument = domFactory.createDocument(document);
        // turn off automatic deletion and release the native document
        document.setAutoDelete(false);
        document.release();

        return htmlDocument;
    }

    /**
     * Navigates to the specified URL.
     *
     * @param URL URL to open
     */
    public void navigate(String URL) {
        logger.debug("BrowserSupport.navigate(): " + URL);
        _browserProxy.navigate2(
                new Variant(URL),
                Variant.createUnspecifiedParameter(),
                Variant.createUnspecifiedParameter(),
                Variant.createUnspecifiedParameter(),
                Variant.createUnspecifiedParameter());
    }

    /**
     * Sends postData as the request body with a form-urlencoded content type. A null postData
     * sends no body.
     */
    public void navigate(String URL, String postData) {
        logger.debug("BrowserSupport.navigate(): " + URL + ", postData = " + postData);
        Variant headers = new Variant("Content-Type: application/x-www-form-urlencoded");
        Variant postDataVariant = toPostData(postData);

        _browserProxy.navigate2(
                new Variant(URL),
                null,
                null,
                postDataVariant,
                headers);

    }

    /**
     * Each char is cast to a byte, keeping only its low 8 bits. For example, "a=1" becomes the
     * bytes 0x61, 0x3D, 0x31. An empty string gives a zero-length array, and null gives null.
     */
    private static Variant toPostData(String postData) {
        if(postData==null) {
            return null;
        }
        SafeArray data = new SafeArray(postData.length(), UInt8.class);
        for (int i = 0; i < postData.length(); i++) {
            byte b = (byte) postData.charAt(i);
            data.set(i,new UInt8((short)b));
        }
        return new Variant(data);
    }

    /**
     * @return Returns abstraction of native browser window peer (like ActiveX control or browser component)
     * IWebBrowser2 for IE implementation
     */
    public Object getBrowserPeer() {
        return _browserProxy;
    }

    /**
     * Returns URL of the page currently loaded.
     *
     * @return URL of the page currently loaded
     */
    public String getLocationURL() {

        // Runs on the browser thread through invokeAndWait, so the caller blocks until the URL is
        // read.
        Object result = invokeAndWait(new BrowserDispatcher.Task() {
            public Object execute(IWebBrowser2 webBrowser) {
                return webBrowser.getLocationURL().getValue();
            }
        });
        return (String) result;
    }

    /**
     * Goes to the next visited page.
     */
    public void goForward() {
        _browserProxy.goForward();
    }

    /**
     * Goes to the previous visited page
     */
    public void goBack() {
        _browserProxy.goBack();
    }

    /**
     * Goes to the home page
     */
    public void goHome() {
        _browserProxy.goHome();
    }

    /**
     * Stops pending navigation and downloads
     */
    public void stop() {
        _browserProxy.stop();
    }

    /**
     * Refreshes the page currently loaded
     */
    public void refresh() {
        _browserProxy.refresh();
    }

    /**
     * All three command parts must have the expected types, or a RuntimeException is thrown before
     * anything reaches the browser.
     */
    public void execute(BrowserCommand command) {
        Object oleCmdId = command.getId();
        Object optionObj = command.getOption();
        Object parameterObj = command.getParameter();

        if(!(oleCmdId instanceof OleCmdID)) {
            throw new RuntimeException("BrowserCommand.getId() should return OleCmdID instance.");
        }

        if(!(optionObj instanceof OleCmdExecOpt)) {
            throw new RuntimeException("BrowserCommand.getOption() should return OleCmdExecOpt instance.");
        }
        if(!(parameterObj instanceof Variant)) {
            throw new RuntimeException("BrowserCommand.getParameter() should return Variant instance.");
        }

        _browserProxy.execWB((OleCmdID) oleCmdId,
                (OleCmdExecOpt) optionObj,
                (Variant) parameterObj,
                Variant.createUnspecifiedParameter());
    }

    public String getStatusText() {
        Object result = invokeAndWait(new BrowserDispatcher.Task() {
            public Object execute(IWebBrowser2 webBrowser) {
                return webBrowser.getStatusText().getValue();
            }
        });
        return (String) result;
    }

    /**
     * The document and its parent window are fetched on the browser thread.
     */
    protected IHTMLWindow3 getDocumentWindow() {
        return (IHTMLWindow3) invokeAndWait(new Task() {
            public Object execute(IWebBrowser2 webBrowser2) {
                IDispatch document = webBrowser2.getDocument();
                IHTMLDocument2 document2 = new IHTMLDocument2Impl(document);
                return new IHTMLWindow3Impl(document2.getParentWindow());
            }
        });
    }

    /**
     * Reads the current flag first and skips the native setter when the value already matches.
     */
    public void setSilent(boolean isSilent) {
        boolean currentSilent = isSilent();
        if(isSilent == currentSilent) {
            return;
        }
        _browserProxy.setSilent(new VariantBool(isSilent));
    }

    public boolean isSilent() {
        return _browserProxy.getSilent().getBooleanValue();
    }

    /**
     * May return null when no document is loaded, as getDocument allows for.
     */
    protected IDispatch getHTMLDocument() {
        return _browserProxy.getDocument();
    }

    /**
     * The content is escaped because it is placed inside a single-quoted JScript string literal.
     * document.close() ends the write so the page finishes loading.
     */
    public void setContent(final String content) {
        invokeAndWait(new BrowserDispatcher.Task() {
            public Object execute(IWebBrowser2 webBrowser) {
                IHTMLDocument2 document = new IHTMLDocument2Impl(getHTMLDocument());


                String safeContent = StringEscaper.escape(content);

                BStr script = new BStr("document.write('" + safeContent + "');document.close();");
                document.getParentWindow().execScript(script, new BStr("JScript"));
                return null;
            }
        });
    }

    /**
     * Returns the outerHTML of the root element. Both native references are released before the
     * string is handed back.
     */
    public String getContent() {
        Object result = invokeAndWait(new BrowserDispatcher.Task() {
            public Object execute(IWebBrowser2 webBrowser) {
                IHTMLDocument3 document = new IHTMLDocument3Impl(getHTMLDocument());
                IHTMLElement element = document.getDocumentElement();
                String content = element.getOuterHTML().getValue();
                element.release();
                document.release();
                return content;
            }
        });
        return (String) result;
    }

    /**
     * The loop is started before it is returned, so callers get a running loop.
     */
    protected static OleMessageLoop createOleMessageLoop() {
        OleMessageLoop oleMessageLoop = new OleMessageLoop("BrowserEventLoop." + (loopCounter++));
        oleMessageLoop.doStart();
        return oleMessageLoop;
    }

    /**
     * Executes the specified JavaScript.
     *
     * @param script JavaScript to execute
     * @return Object result
     */
    public Object executeScript(String script) {
        return scriptHost.evaluate(script);
    }

    /**
     * Associates (or overrides) a piece of state information with a specified server.
     *
     * @param url    URL for which the cookie is being set
     * @param cookie the Cookie
     * @see Cookie
     * @see Cookie#create(String)
     */
    public void setCookie(String url, Cookie cookie) {
        // Cookie.makeString takes a collection, so the single cookie is wrapped in a set.
        Set cookies = new HashSet();
        cookies.add(cookie);
        String cookieData = Cookie.makeString(cookies);
        WinInetFunctions.setCookie(url, null, cookieData);
    }

    /**
     * Returns cookies set that corresponds to specified URL.
     *
     * @param url URL to get cookies for
     * @return parsed cookies set (Set of Cookie instances)
     */
    public Set getCookies(String url) {
        // Null means no cookie data was returned for the URL. Callers get null rather than an
        // empty set.
        String cookieData = WinInetFunctions.getCookie(url);
        if (cookieData == null) {
            return null;
        }
        return Cookie.create(cookieData);
    }

    IDispatch getScriptDispatch() {
        return scriptHost.getDispatch();
    }


    /**
     * Creates the script evaluator for this browser.
     */
    protected void init() {
        scriptHost = new ScriptEvaluator(this);
    }

    /**
     * Afterwards, every method that calls through _browserProxy fails with a NullPointerException.
     */
    protected void destroy() {
        _browserProxy = null;
    }

    protected abstract Wnd getBrowserWindow();

    /**
     * Not supported here; subclasses that offer properties must override this.
     */
    public WebBrowser.Properties getProperties() {
        throw new UnsupportedOperationException();
    }

}

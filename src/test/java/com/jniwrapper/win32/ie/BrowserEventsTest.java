/*
 * Drives HeadlessBrowser instances against a local HTTP server, whose pages each test puts into a
 * shared path table. It checks what listeners, the events handler, the new-window handler, the
 * dialog handler and the script-error listener receive. Every browser comes through licensed(),
 * which records it so closeBrowsers can close it after the test. The HTTP server lives for the
 * whole class. One test also starts a short-lived HTTPS server with a throwaway self-signed
 * certificate and restores the default SSL socket factory afterwards. The last test calls
 * BrowserEventServer's sink methods directly, without a browser, to see when events start passing
 * through.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.ie.event.BrowserDialogEventHandler;
import com.jniwrapper.win32.ie.event.DefaultWebBrowserEventsHandler;
import com.jniwrapper.win32.ie.event.HeadlessBrowserDialogEventHandler;
import com.jniwrapper.win32.ie.event.NavigationEventAdapter;
import com.jniwrapper.win32.ie.event.NewWindowEventHandler;
import com.jniwrapper.win32.ie.event.NewWindowEventHandler.NewWindowAction;
import com.jniwrapper.win32.ie.event.ScriptErrorEvent;
import com.jniwrapper.win32.ie.event.StatusCode;
import com.jniwrapper.win32.ie.event.StatusEventAdapter;
import com.jniwrapper.win32.ie.event.StatusEventListener.DataEncryptionLevel;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Browser events on HeadlessBrowser: listeners, the events handler, new windows, dialogs, script errors; BrowserEventServer's rules. */
public class BrowserEventsTest
{
    /**
     * Read by server threads while tests write it, hence the concurrent map. Tests reuse paths
     * such as /child, so a later put replaces the earlier page.
     */
    private static final Map<String, String[]> PAGES = new ConcurrentHashMap<>(); // path -> content type, body
    /**
     * A path missing from the table gets a 404 with a short body, so a test can cause a not-found
     * error just by asking for a path it never served.
     */
    private static final HttpHandler HANDLER = exchange -> {
        String[] page = PAGES.get(exchange.getRequestURI().getPath());
        Pages.reply(exchange, page == null ? 404 : 200, page == null ? "text/html" : page[0],
                (page == null ? "not here" : page[1]).getBytes("UTF-8"));
    };
    /**
     * Set once in startServer, so every test's pages share one port for the life of the class.
     */
    private static HttpServer server;
    /**
     * Every browser a test opens, in opening order. licensed() and the child-window tests append
     * to it.
     */
    private final List<WebBrowser> browsers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception
    {
        server = Pages.serve(HANDLER);
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop(0);
    }

    @After
    public void closeBrowsers()
    {
        // JUnit makes a new test instance for each test, so this list only ever holds the current
        // test's browsers.
        for (int i = browsers.size() - 1; i >= 0; i--) // children before the parent that stops their loop
        {
            browsers.get(i).close();
        }
    }

    /**
     * Registers the page as UTF-8 HTML and returns its full URL on the shared server. Calling it
     * again with the same path replaces the page.
     */
    private static String serve(String path, String html)
    {
        PAGES.put(path, new String[]{"text/html; charset=UTF-8", html});
        return Pages.url(server, path);
    }

    /** A BrowserControl browser, made behind the licence check. */
    private HeadlessBrowser licensed() throws Exception
    {
        // LicenseCheckerTest.licensed gets the HeadlessBrowser constructor and gives back a
        // WebBrowser, hence the cast on return.
        browsers.add(LicenseCheckerTest.licensed(HeadlessBrowser::new));
        // An empty task run with invokeAndWait returns only after every event already queued on
        // the Swing thread has run.
        SwingUtilities.invokeAndWait(() -> { }); // the hidden host window has activated the control
        return (HeadlessBrowser) browsers.get(browsers.size() - 1);
    }

    @Test
    public void navigationListenerHearsTheSecondPage() throws Exception
    {
        HeadlessBrowser browser = licensed();
        List<String> heard = new ArrayList<>();
        // Each callback adds one word. progressChanged only records whether a maximum was given.
        browser.addNavigationListener(new NavigationEventAdapter()
        {
            public void downloadBegin() { heard.add("begin"); }
            public void progressChanged(int progress, int max) { heard.add(max > 0 ? "progress" : "no max"); }
            public void navigationCompleted(WebBrowser b, String url) { heard.add("navigated " + url); }
            public void downloadCompleted() { heard.add("downloaded"); }
            public void documentCompleted(WebBrowser b, String url) { heard.add("completed " + url + " " + b.getLocationURL()); }
        });
        String page = serve("/nav", "<p>second page</p>");
        browser.navigate(page);
        browser.waitReady();
        // The exact list fixes the order: download begins, one progress event with a maximum,
        // navigation, download end, then document complete. By then getLocationURL already equals
        // the served URL.
        assertEquals(Arrays.asList("begin", "progress", "navigated " + page, "downloaded", "completed " + page + " " + page), heard);
    }

    @Test
    public void statusListenerHearsTitlesStatusAndHistory() throws Exception
    {
        HeadlessBrowser browser = licensed();
        List<String> heard = new ArrayList<>();
        browser.addStatusListener(new StatusEventAdapter()
        {
            public void titleChanged(String title) { heard.add(title); }
            public void statusTextChanged(String text) { heard.add("status " + text); }
            public void backButtonEnabled(boolean on) { heard.add("back " + on); }
            public void forwardButtonEnabled(boolean on) { heard.add("forward " + on); }
            public void dataEncryptionLevelChanged(DataEncryptionLevel level) { heard.add("level " + level.getValue()); }
        });
        // The inline script sets window.status while loading, and that should arrive as a status
        // text event.
        String one = serve("/one", "<title>One</title><script>window.status = 'one busy';</script>");
        browser.navigate(one);
        browser.waitReady();
        // containsAll rather than equals, because other title and status events may arrive too.
        // The list's text serves as the failure message.
        assertTrue(heard.toString(), heard.containsAll(Arrays.asList("status one busy", "One", "back true", "forward false")));
        browser.navigate(serve("/two", "<title>Two</title>"));
        browser.waitReady();
        heard.clear();
        // After pages one and two, going back lands on One with both history buttons enabled.
        browser.goBack();
        browser.waitReady();
        assertTrue(heard.toString(), heard.containsAll(Arrays.asList("One", "back true", "forward true")));
        // No waitReady: the button events must have arrived by the time goBack returns, or the
        // assertion below fails.
        browser.goBack();
        assertTrue(heard.toString(), heard.containsAll(Arrays.asList("back false", "forward true")));
        // No encryption level has been reported while only plain http pages were loaded.
        assertFalse(heard.toString().contains("level"));

        // Kept because https() replaces the JVM-wide default factory; finally restores it for
        // later tests.
        SSLSocketFactory factory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsServer secure = https();
        try
        {
            browser.navigate("https://127.0.0.1:" + secure.getAddress().getPort() + "/secure");
            browser.waitReady();
            // The https page reports a 128-bit level. Coming back to an http page then reports
            // UNSECURE.
            assertTrue(heard.toString(), heard.contains("level " + DataEncryptionLevel.SECURE_128_BIT.getValue()));
            heard.clear();
            browser.navigate(one);
            browser.waitReady();
            assertTrue(heard.toString(), heard.contains("level " + DataEncryptionLevel.UNSECURE.getValue()));
        }
        finally
        {
            secure.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(factory);
        }
    }

    /** An https server on a fresh self-signed certificate that java.net then trusts. */
    private static HttpsServer https() throws Exception
    {
        // The secure server uses the same HANDLER, so its page goes into the shared table.
        PAGES.put("/secure", new String[]{"text/html", "<title>Secure</title>"});
        File store = File.createTempFile("server", ".p12");
        // The name from createTempFile is freed again so that keytool creates the store itself at
        // that path.
        store.delete();
        store.deleteOnExit();
        // Runs the JDK's own keytool and waits for it to finish. The certificate names the
        // loopback IP in both CN and the IP subject alternative name, and it is valid for two
        // days.
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", store.getPath(),
                "-storetype", "PKCS12", "-storepass", "secret", "-alias", "s", "-keyalg", "RSA", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1", "-validity", "2").start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store))
        {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same key store also serves as the trust store, so clients using this context accept
        // the self-signed certificate.
        tmf.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Port 0 lets the system choose a free port; tests read it back from getAddress.
        HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(context));
        secure.createContext("/", HANDLER);
        secure.start();
        // Changes HttpsURLConnection defaults for the whole JVM; the caller must put the old
        // factory back.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return secure;
    }

    @Test
    public void beforeNavigateGetsPostDataAndHeadersAndCancels() throws Exception
    {
        HeadlessBrowser browser = licensed();
        List<String> heard = new ArrayList<>();
        browser.setEventHandler(new DefaultWebBrowserEventsHandler()
        {
            public boolean beforeNavigate(WebBrowser b, String url, String frame, String postData, String headers)
            {
                heard.add(url + "|" + frame + "|" + postData + "|" + headers);
                // Returning true cancels the navigation, and the handler does that only for the
                // /blocked URL.
                return url.endsWith("/blocked");
            }
        });
        String page = serve("/target", "<p>target</p>");
        // A navigation with post data; the handler should see the body together with a form
        // content type header.
        browser.navigate(page, "a=1&b=two");
        browser.navigate(page);
        browser.waitReady();
        // First entry: empty frame, the post body and the form Content-Type header. Second entry,
        // a plain GET: postData is null and the headers are empty.
        assertEquals(Arrays.asList(page + "||a=1&b=two|Content-Type: application/x-www-form-urlencoded", page + "||null|"), heard);
        browser.navigate(serve("/blocked", "<p>never</p>"));
        // The cancelled navigation leaves the location on the target page, checked without
        // waiting.
        assertEquals(page, browser.getLocationURL());
    }

    @Test
    public void navigationErrorGetsTheStatusCodeAndCancels() throws Exception
    {
        // The port is bound and then closed, so a connection to this URL is refused.
        ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        String refused = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        socket.close();
        HeadlessBrowser browser = licensed();
        List<Object> heard = new ArrayList<>();
        browser.setEventHandler(new DefaultWebBrowserEventsHandler()
        {
            public boolean navigationErrorOccured(WebBrowser b, String url, String frame, StatusCode code)
            {
                heard.add(url);
                heard.add(code);
                // Only the 404 is cancelled; a refused connection goes through and shows an error
                // page.
                return code == StatusCode.NOT_FOUND;
            }
        });
        String page = serve("/fine", "<p>fine</p>"), missing = page.replace("/fine", "/missing");
        browser.navigate(page);
        browser.waitReady();
        browser.navigate(missing);
        browser.waitReady();
        // Cancelling the 404 kept the browser on the page that was already loaded.
        assertEquals(page, browser.getLocationURL());
        browser.navigate(refused);
        browser.waitReady(); // an error page is ready too
        // The refused navigation was not cancelled, so the location becomes that URL.
        assertEquals(refused, browser.getLocationURL());
        // One call each, in navigation order, and each URL is paired with its status code.
        assertEquals(Arrays.asList(missing, StatusCode.NOT_FOUND, refused, StatusCode.CANNOT_CONNECT), heard);
    }

    @Test
    public void windowClosingResizeAndDownloadAskTheHandler() throws Exception
    {
        File folder = Files.createTempDirectory("downloads").toFile();
        // The property points at a fresh temp folder, and the test then looks for data.zip there.
        System.setProperty("standin.browser.downloads", folder.getPath());
        HeadlessBrowser browser = licensed();
        List<Object> heard = new ArrayList<>();
        // A one-element array, so the anonymous handler sees changes the test makes. windowClosing
        // returns it as is, and beforeFileDownload returns its inverse.
        boolean[] answer = {false};
        browser.setEventHandler(new DefaultWebBrowserEventsHandler()
        {
            public boolean windowClosing(boolean child) { heard.add("closing " + child); return answer[0]; }
            // Records the size the script asked for and answers 640x480; the check below shows the
            // handler's size wins.
            public Dimension clientAreaSizeRequested(Dimension size) { heard.add(size); return new Dimension(640, 480); }
            public boolean beforeFileDownload() { heard.add("download"); return !answer[0]; }
        });
        String page = serve("/resize", "<script>window.resizeTo(300, 200);</script>");
        browser.navigate(page);
        browser.waitReady();
        assertEquals("640x480", browser.executeScript("window.outerWidth + 'x' + window.outerHeight"));
        // A zip content type makes this response a download rather than a page.
        PAGES.put("/data.zip", new String[]{"application/zip", "zipped"});
        browser.navigate(page.replace("/resize", "/data.zip"));
        browser.waitReady();
        // With answer false, beforeFileDownload returned true, and no file was saved.
        assertFalse(new File(folder, "data.zip").exists());
        answer[0] = true;
        browser.navigate(page.replace("/resize", "/data.zip"));
        browser.waitReady();
        // A download does not navigate away, so the location stays on the resize page.
        assertEquals(page, browser.getLocationURL());
        assertEquals("zipped", new String(Files.readAllBytes(new File(folder, "data.zip").toPath()), "UTF-8"));
        answer[0] = false;
        // windowClosing returns false here, and the window stays on its page.
        browser.executeScript("window.close()");
        assertEquals(page, browser.getLocationURL());
        answer[0] = true;
        browser.executeScript("window.close()");
        // With true the window closes, and the location becomes null.
        assertNull(browser.getLocationURL());
        // One resize request, two download questions and two closing calls, all with child set to
        // false.
        assertEquals(Arrays.asList(new Dimension(300, 200), "download", "download", "closing false", "closing false"), heard);
    }

    @Test
    public void newWindowsLoadInChildrenOrAreCancelled() throws Exception
    {
        HeadlessBrowser browser = licensed();
        List<WebBrowser> opened = new ArrayList<>();
        // Each child window created is handed to the listener and collected in opened.
        browser.addNewWindowListener(opened::add);
        String child = serve("/child", "<title>Child</title>"), link = serve("/linked", "<title>Linked</title>");
        String opener = serve("/opener", "<script>var w = window.open('child');</script><a id='l' href='linked' target='_blank'>new</a>");
        // waitChildCreation runs the action and returns the child it creates. 'child' resolves
        // against the opener's URL.
        WebBrowser first = browser.waitChildCreation(() -> browser.navigate(opener));
        // Recorded after the parent, so closeBrowsers closes it first.
        browsers.add(first);
        assertEquals(child, first.getLocationURL());
        assertEquals(Arrays.asList(first), opened);
        // A link with target _blank also opens a child. It is a different object, and it becomes
        // the recent child.
        WebBrowser second = browser.waitChildCreation(() -> browser.executeScript("document.getElementById('l').click()"));
        browsers.add(second);
        assertNotSame(first, second);
        assertSame(second, browser.getRecentChild());
        assertEquals(link, second.getLocationURL());
        assertEquals("Linked", second.executeScript("document.title"));

        // A handler that answers ACTION_CANCEL stops the window: window.open yields null and the
        // listener hears nothing more.
        browser.setNewWindowHandler(() -> new NewWindowAction(NewWindowAction.ACTION_CANCEL));
        browser.trackChildren();
        assertEquals("null", browser.executeScript("String(window.open('child'))"));
        // After trackChildren, a cancelled open leaves no recent child.
        assertNull(browser.getRecentChild());
        assertEquals(2, opened.size());
    }

    @Test
    public void allowNewWindowFalseCancelsBeforeTheHandler() throws Exception
    {
        HeadlessBrowser browser = licensed();
        List<String> asked = new ArrayList<>();
        // The default handler is kept so the wrapper can count each call and then delegate to it.
        NewWindowEventHandler own = browser.getNewWindowHandler();
        browser.setNewWindowHandler(() -> { asked.add("asked"); return own.newWindow(); });
        String child = serve("/child", "<title>Child</title>");
        browser.navigate(serve("/popups", "<p>popups</p>"));
        browser.waitReady();
        // With new windows disallowed, window.open returns null and the handler is never asked.
        browser.getProperties().setAllowNewWindow(false);
        assertEquals("null", browser.executeScript("String(window.open('child'))"));
        assertEquals(Arrays.asList(), asked);
        browser.getProperties().setAllowNewWindow(true);
        // Allowing windows again sends the request through the wrapper exactly once.
        WebBrowser opened = browser.waitChildCreation(() -> browser.executeScript("window.open('child')"));
        browsers.add(opened);
        assertEquals(child, opened.getLocationURL());
        assertEquals(Arrays.asList("asked"), asked);
    }

    @Test
    public void alertAndConfirmGoToTheDialogHandler() throws Exception
    {
        HeadlessBrowser browser = licensed();
        List<String> shown = new ArrayList<>();
        browser.setDialogEventHandler((parent, text, caption, flags) -> {
            // flags & 0xF keeps the low four bits, which the expected list shows as 0 for alert
            // and 1 for confirm.
            shown.add(text + "|" + caption + "|" + (flags & 0xF));
            return shown.size() == 2 ? 2 : 1; // IDCANCEL for the first confirm, else IDOK
        });
        browser.navigate(serve("/dialogs", "<script>alert('hello'); var answers = confirm('sure?') + ',' + confirm('again?');</script>"));
        browser.waitReady();
        // The first confirm got 2 and returned false; the second got 1 and returned true.
        assertEquals("false,true", browser.executeScript("answers"));
        assertEquals(Arrays.asList("hello|Message from webpage|0", "sure?|Message from webpage|1",
                "again?|Message from webpage|1"), shown);

        // Silent mode installs the headless dialog handler, which answers this confirm with true.
        browser.setSilent(true);
        assertTrue(browser.isSilent());
        assertTrue(browser.getDialogEventHandler() instanceof HeadlessBrowserDialogEventHandler);
        assertEquals("true", browser.executeScript("String(confirm('silent?'))"));
        browser.setSilent(false);
        // Turning silent off installs BrowserDialogEventHandler, which shows a real Swing dialog
        // that the thread below looks for.
        assertTrue(browser.getDialogEventHandler() instanceof BrowserDialogEventHandler);
        List<Object> asked = new ArrayList<>();
        Thread user = new Thread(() -> { // answers the message box with Cancel
            // Polls the open windows every 20 ms until it finds one showing JDialog. It records
            // the option pane's message and sets the value to Cancel on the Swing thread, and
            // confirm then returns false.
            while (asked.isEmpty())
            {
                for (Window w : Window.getWindows())
                {
                    if (w instanceof JDialog && w.isShowing() && asked.isEmpty())
                    {
                        JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                        asked.add(pane.getMessage());
                        SwingUtilities.invokeLater(() -> pane.setValue("Cancel"));
                    }
                }
                try { Thread.sleep(20); } catch (InterruptedException e) { return; }
            }
        });
        user.start();
        assertEquals("false", browser.executeScript("String(confirm('shown?'))"));
        assertEquals(Arrays.asList("shown?"), asked);
    }

    @Test
    public void scriptErrorsReachTheListenerUntilDetached() throws Exception
    {
        HeadlessBrowser browser = licensed();
        List<ScriptErrorEvent> errors = new ArrayList<>();
        browser.setScriptErrorListener(errors::add);
        String page = serve("/error", "<html>\n<head>\n<title>Errors</title>\n</head>\n<body>\n<script>var a = 1;\nnoSuchFunction();"
                + "</script>\n<p>between</p>\n<script>\nvar b = 2;\n\nvar c = ;\n</script>\n</body>\n</html>");
        browser.navigate(page);
        browser.waitReady();
        // One error from each script block: a runtime error in the first and a syntax error in the
        // second.
        assertEquals(2, errors.size());
        assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().contains("noSuchFunction"));
        assertEquals(page, errors.get(0).getUrl());
        assertEquals(7, errors.get(0).getLine());
        assertEquals(12, errors.get(1).getLine());
        // Errors from executeScript reach the listener too.
        browser.executeScript("noSuchObject.member");
        assertEquals(3, errors.size());
        assertTrue(errors.get(2).getMessage().contains("noSuchObject"));
        // A null listener detaches it, and the same error then adds nothing.
        browser.setScriptErrorListener(null);
        browser.executeScript("noSuchObject.member");
        assertEquals(3, errors.size());
    }

    @Test
    public void boDropsEventsBeforeTheFirstLoadButNotBackAndForward()
    {
        // Built directly with an empty CoClassMetaInfo, so its sink methods run without any
        // browser.
        BrowserEventServer sink = new BrowserEventServer(new CoClassMetaInfo());
        List<String> heard = new ArrayList<>();
        sink.addStatusListener(new StatusEventAdapter()
        {
            public void titleChanged(String title) { heard.add(title); }
            public void backButtonEnabled(boolean on) { heard.add("back " + on); }
            public void forwardButtonEnabled(boolean on) { heard.add("forward " + on); }
        });
        // Dropped, because no page has completed yet.
        sink.titleChange(new BStr("early"));
        sink.commandStateChange(new Int32(-1), new VariantBool(true)); // CSC_UPDATECOMMANDS: ignored
        // Command 2 reaches backButtonEnabled and command 1 reaches forwardButtonEnabled, and both
        // pass even before the first load.
        sink.commandStateChange(new Int32(2), new VariantBool(true));
        sink.commandStateChange(new Int32(1), new VariantBool(false));
        sink.documentComplete(null, null); // the first page has loaded: enables events, is not passed on
        sink.titleChange(new BStr("late"));
        // Only the history events and the title sent after documentComplete arrive, in call order.
        assertEquals(Arrays.asList("back true", "forward false", "late"), heard);

        // A fresh sink starts out dropping events too, but two beforeNavigate2 calls enable it
        // without documentComplete.
        BrowserEventServer other = new BrowserEventServer(new CoClassMetaInfo());
        other.addStatusListener(new StatusEventAdapter()
        {
            public void titleChanged(String title) { heard.add(title); }
        });
        heard.clear();
        other.beforeNavigate2(null, null, null, null, null, null, null); // the first is dropped
        other.titleChange(new BStr("dropped"));
        other.beforeNavigate2(null, null, null, null, null, null, null); // the second enables events
        other.titleChange(new BStr("passed"));
        // Only the title sent after the second beforeNavigate2 arrives.
        assertEquals(Arrays.asList("passed"), heard);
    }
}

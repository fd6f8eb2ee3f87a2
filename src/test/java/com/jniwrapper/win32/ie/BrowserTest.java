/*
 * Drives a Swing Browser inside shown JFrames and checks embedding, focus, context menus, key
 * filtering, commands and closing against the hosting object reached through host(). Before each
 * test, open() shows one browser with a focused text field below it and starts counting completed
 * downloads; after it, dispose() disposes the frames and closes the browser. Input to the page is
 * simulated by posting Windows mouse messages or keyboard events to the page window. The helpers
 * onEdt, onLoop and settle flush the Swing thread and the browser's OLE message loop so that
 * assertions see the effects of what came before.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.ie.command.BrowserCommand;
import com.jniwrapper.win32.ie.command.PrintCommand;
import com.jniwrapper.win32.ie.command.PrintPreviewCommand;
import com.jniwrapper.win32.ie.command.SaveAsCommand;
import com.jniwrapper.win32.ie.event.NavigationEventAdapter;
import com.jniwrapper.win32.ole.IOleInPlaceActiveObject;
import com.jniwrapper.win32.ole.types.OleCmdExecOpt;
import com.jniwrapper.win32.ole.types.OleCmdID;
import com.jniwrapper.win32.ui.Wnd;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;
import standin.browser.Hosting;
import standin.windows.User32Library;
import standin.windows.Windows;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.BorderLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The Swing Browser in a shown JFrame, on the stand-in control, behind the licence check. */
public class BrowserTest
{
    /**
     * Windows mouse message identifiers that mouse() posts to the page window.
     */
    private static final int WM_LBUTTONDOWN = 0x201, WM_LBUTTONUP = 0x202, WM_LBUTTONDBLCLK = 0x203, WM_RBUTTONUP = 0x205;
    /**
     * Every frame show() has made, in order; dispose() disposes all of them, and tests reach the
     * main browser's frame as frames.get(0).
     */
    private final List frames = new ArrayList();
    /**
     * Counts downloadCompleted events of the main browser; tests compare it before and after an
     * action to tell whether the page was reloaded.
     */
    private final AtomicInteger downloads = new AtomicInteger();
    private Browser browser;
    /**
     * Added only to the first frame; tests move focus to it to take focus away from the browser.
     */
    private JTextField field;

    /**
     * Condition polled by waitFor; if it throws, the wait ends with that exception.
     */
    interface Check
    {
        boolean ok() throws Exception;
    }

    /**
     * Work for onEdt that may throw checked exceptions, which a plain Runnable cannot.
     */
    interface Task
    {
        void run() throws Exception;
    }

    @Before
    public void open() throws Exception
    {
        browser = show(null);
        // The listener is added after show() returns, so it counts only downloads completed from
        // here on.
        browser.addNavigationListener(new NavigationEventAdapter()
        {
            public void downloadCompleted()
            {
                downloads.incrementAndGet();
            }
        });
    }

    @After
    public void dispose() throws Exception
    {
        // Frames are disposed on the EDT first; the browser is then closed unless a test already
        // closed it and set the field to null.
        onEdt(() -> {
            for (Object frame : frames)
            {
                ((JFrame) frame).dispose();
            }
        });
        if (browser != null)
        {
            browser.close();
        }
    }

    /** A Browser (on a loop, or on its own) in a shown frame, made behind the licence check; waits for activation. */
    private Browser show(com.jniwrapper.win32.automation.OleMessageLoop loop) throws Exception
    {
        // One-element array through which the EDT lambda hands the new browser back to the calling
        // thread.
        final Browser[] made = new Browser[1];
        onEdt(() -> {
            made[0] = LicenseCheckerTest.licensed(() -> loop == null ? new Browser() : new Browser(loop));
            JFrame frame = new JFrame("BrowserTest");
            frame.getContentPane().add(made[0]);
            // Only the first frame gets the text field, so frames for later browsers hold just
            // their browser.
            if (field == null)
            {
                frame.getContentPane().add(field = new JTextField("field"), BorderLayout.SOUTH);
            }
            // Each further frame is shifted 40 pixels right: the first sits at (30,20) and the
            // second at (70,20), both 400 by 300.
            frame.setBounds(30 + frames.size() * 40, 20, 400, 300);
            frames.add(frame);
            frame.setVisible(true);
        });
        // explorer() returns 0 until the page window exists, so a nonzero handle marks activation.
        waitFor("activation", () -> explorer(made[0]) != 0);
        waitFor("the frame focused", ((JFrame) frames.get(frames.size() - 1))::isFocused);
        // A browser built without a given loop ends up with focus moved to the field, so each test
        // starts with that browser unfocused; a child on a shared loop skips this step.
        if (loop == null)
        {
            onEdt(field::requestFocus);
            waitFor("the field focused", field::isFocusOwner);
        }
        return made[0];
    }

    /**
     * The task runs under invokeAndWait, and any Exception it throws is caught on the EDT and
     * rethrown here, so a failing step fails the test on its own thread and is not wrapped in an
     * InvocationTargetException.
     */
    private static void onEdt(Task task) throws Exception
    {
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                task.run();
            }
            catch (Exception e)
            {
                failure[0] = e;
            }
        });
        if (failure[0] != null)
        {
            throw failure[0];
        }
    }

    private static void waitFor(String what, Check check) throws Exception
    {
        // The check runs once before any sleep and then every 20 ms; the test fails once more than
        // 10 seconds have passed without it becoming true.
        for (long end = System.currentTimeMillis() + 10000; !check.ok(); Thread.sleep(20))
        {
            if (System.currentTimeMillis() > end)
            {
                fail("timed out waiting for " + what);
            }
        }
    }

    /** Runs on the browser's loop after what is queued there now. */
    private void onLoop(Runnable task) throws Exception
    {
        // Because this blocks, an empty task serves as a barrier: after it returns, work queued on
        // the loop before it has run.
        browser.getOleMessageLoop().doInvokeAndWait(task);
    }

    /**
     * Looks the page window up on the browser's own loop and returns its handle, or 0 while there
     * is no window yet; show() polls this to detect activation.
     */
    private static long explorer(Browser b) throws Exception
    {
        final Wnd[] wnd = new Wnd[1];
        b.getOleMessageLoop().doInvokeAndWait(() -> wnd[0] = Browsers.getBrowserWindow(b));
        return wnd[0] == null ? 0 : wnd[0].getValue();
    }

    private Hosting host()
    {
        // Unwraps the object behind the main browser's COM peer and returns its hosting record,
        // from which tests read rectangles, flags, ambient changes and the count of the control's
        // own menus.
        return ((standin.browser.WebBrowser) IUnknownImpl.objectOf(Browsers.getBrowserPeer(browser))).host;
    }

    /** The mouse in the page window at a point of it, as Windows posts it. */
    private void mouse(int message, int x, int y) throws Exception
    {
        // The lParam packs x into the low 16 bits and y into the high ones, so (20,20) gives 20 |
        // 20<<16 = 1310740. The empty onLoop then lets the loop get past the posted message before
        // returning.
        Windows.postMessage(explorer(browser), message, 0, x | (long) y << 16);
        onLoop(() -> { });
    }

    /**
     * A left press and release at one point, each handled by the loop before the next is posted.
     */
    private void click(int x, int y) throws Exception
    {
        mouse(WM_LBUTTONDOWN, x, y);
        mouse(WM_LBUTTONUP, x, y);
    }

    private boolean uiActive()
    {
        // The page counts as UI-active only while the control site holds an active object; a null
        // reference and a null COM pointer both mean inactive.
        IOleInPlaceActiveObject active = browser.browserImpl.getControlSite().getActiveObject();
        return active != null && !active.isNull();
    }

    @Test
    public void embeddingActivatesInTheCanvasAndFollowsTheSize() throws Exception
    {
        long explorer = explorer(browser);
        assertEquals("Internet Explorer_Server", Windows.getClassName(explorer));
        // The page window must belong to the browser's activation canvas, which shows the control
        // was activated in that canvas.
        assertTrue(Windows.getComponent(explorer) == browser.browserImpl.getActivationCanvas());
        assertTrue(browser.browserImpl.getControlSite().isModeless());
        // new Rectangle(Dimension) sits at the origin, so the control's object rectangle must
        // cover exactly the component.
        waitFor("rectangles of the shown size", () -> host().getObjectRect().equals(new Rectangle(browser.getSize())));
        onEdt(() -> ((JFrame) frames.get(0)).setSize(500, 380));
        // A width over 450 shows the frame's resize from 400 has reached the browser before the
        // rectangles are compared again.
        waitFor("rectangles of the new size", () -> browser.getWidth() > 450
                && host().getObjectRect().equals(new Rectangle(browser.getSize())));
        browser.navigate(Pages.page("<html><body><p>embedded page</p></body></html>"));
        // No waitReady here: the content is expected to be there as soon as navigate returns.
        assertTrue(browser.getContent().contains("embedded page"));
    }

    /** Waits until the canvas holds the AWT focus and the activation that this queues has run. */
    private void settle() throws Exception
    {
        waitFor("the canvas focused", browser.browserImpl.getActivationCanvas()::isFocusOwner);
        // The default loop, the EDT and the browser's loop are flushed in that order, so work that
        // one of them hands on to the next has run before the test goes on.
        com.jniwrapper.win32.automation.OleMessageLoop.getInstance().doInvokeAndWait(() -> { });
        onEdt(() -> { });
        onLoop(() -> { });
    }

    @Test
    public void focusActivatesAndFiresHasFocus() throws Exception
    {
        // Records every HAS_FOCUS value in order; the list is synchronized because the listener
        // may fire off the test thread.
        final List changes = Collections.synchronizedList(new ArrayList());
        browser.addPropertyChangeListener(WebBrowser.Properties.HAS_FOCUS, e -> changes.add(e.getNewValue()));
        onEdt(browser::requestFocus);
        // Focus counts as in the page only when TRUE was fired, the object is UI-active and
        // Windows focus is on the page window.
        waitFor("focus in the page", () -> changes.contains(Boolean.TRUE) && uiActive() && Windows.getFocusWindow() == explorer(browser));
        settle();
        onEdt(field::requestFocus);
        waitFor("focus gone", () -> Boolean.FALSE.equals(changes.get(changes.size() - 1)) && !uiActive());
        // Cleared so that the click must produce exactly one TRUE.
        changes.clear();
        click(20, 20);
        waitFor("a click focusing", () -> changes.equals(Arrays.asList(Boolean.TRUE)) && uiActive());
        settle();
        onEdt(field::requestFocus);
        waitFor("focus gone again", () -> changes.equals(Arrays.asList(Boolean.TRUE, Boolean.FALSE)) && !uiActive());
        // A wheel event on the Browser component at (30,30), scrolling 3 units by 1, must also put
        // Windows focus in the page and fire a third change after TRUE and FALSE.
        onEdt(() -> browser.dispatchEvent(new MouseWheelEvent(browser, MouseWheelEvent.MOUSE_WHEEL, System.currentTimeMillis(), 0,
                30, 30, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1)));
        waitFor("the wheel focusing", () -> Windows.getFocusWindow() == explorer(browser) && changes.size() == 3);
    }

    @Test
    public void theCanvasLeavesAndRejoinsItsFrame() throws Exception
    {
        final List changes = Collections.synchronizedList(new ArrayList());
        browser.addPropertyChangeListener(WebBrowser.Properties.HAS_FOCUS, e -> changes.add(e.getNewValue()));
        final JFrame frame = (JFrame) frames.get(0);
        // Removing and re-adding the browser within one EDT task takes its canvas out and back;
        // the wheel listener count must stay at one, so none was added twice.
        onEdt(() -> {
            frame.getContentPane().remove(browser);
            frame.getContentPane().add(browser);
            frame.validate();
        });
        assertEquals(1, browser.getMouseWheelListeners().length);
        onEdt(browser::requestFocus);
        waitFor("HasFocus after the canvas came back", () -> changes.contains(Boolean.TRUE));

        final Browser[] early = new Browser[1];
        onEdt(() -> { // taken out before its deferred activation has run
            // A second browser made on the EDT, added and removed before that task ends.
            early[0] = LicenseCheckerTest.licensed(Browser::new);
            frame.getContentPane().add(early[0], BorderLayout.NORTH);
            frame.getContentPane().remove(early[0]);
        });
        try
        {
            // The early browser's canvas is not displayable and has registered no wheel listener.
            assertFalse(early[0].browserImpl.getActivationCanvas().isDisplayable());
            assertEquals(0, early[0].getMouseWheelListeners().length);
        }
        finally
        {
            onEdt(() -> { }); // its deferred activation has run
            early[0].close();
        }
    }

    @Test
    public void propertiesReachTheControlAndRefresh() throws Exception
    {
        WebBrowser.Properties properties = browser.getProperties();
        final List fired = Collections.synchronizedList(new ArrayList());
        // Collects the name of each fired change, so that setting the same value twice can be
        // shown to fire only once.
        properties.addChangeListener(e -> fired.add(e.getPropertyName()));
        // The script writes its paragraph while the page loads, so the text is there only while
        // scripts are allowed.
        browser.navigate(Pages.page("<html><body><script>document.write('<p>script ' + 'ran</p>')</script></body></html>"));
        assertTrue(browser.getContent().contains("script ran"));
        properties.setAllowScripts(false);
        properties.setAllowScripts(false);
        assertEquals(Arrays.asList("AllowScripts"), fired);
        // With scripts off the page has been reloaded, and the script's text is gone.
        assertFalse(browser.getContent().contains("script ran"));
    }

    /** DLCONTROL for a combination, host flags, and which properties refresh with or without an ambient change. */
    @Test
    public void propertyRules() throws Exception
    {
        WebBrowser.Properties properties = browser.getProperties();
        assertEquals(0x70, host().getDownloadControl()); // images, videos, sounds
        assertEquals(0x40004, host().getHostFlags()); // no 3D border, theme
        String[] names = {"AllowVideos", "AllowSounds", "AllowJavaApplets", "AllowRunActiveX", "AllowDownloadActiveX",
            "ShowScrollBars", "Show3DBorder", "AllowContextMenu", "AllowNewWindow", "AllowImages", "AllowScripts"};
        // Per property, in the order of names: ambient is the expected number of ambient property
        // changes when it is flipped, refresh the number of completed downloads. For example,
        // ShowScrollBars (index 5) refreshes without an ambient change, and AllowContextMenu
        // (index 7) does neither.
        int[] ambient = {1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1}, refresh = {1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1};
        for (int i = 0; i < names.length; i++)
        {
            int changes = host().getAmbientChanges(), loads = downloads.get();
            // Each property is read and flipped by reflection through its is/set pair, so every
            // one is toggled exactly once from its starting value.
            boolean value = (Boolean) WebBrowser.Properties.class.getMethod("is" + names[i]).invoke(properties);
            WebBrowser.Properties.class.getMethod("set" + names[i], boolean.class).invoke(properties, !value);
            assertEquals(names[i], ambient[i], host().getAmbientChanges() - changes);
            assertEquals(names[i], refresh[i], downloads.get() - loads);
            // Index 4 is AllowDownloadActiveX; by then the first five properties have been
            // toggled.
            if (i == 4)
            {
                assertEquals(0x10 | 0x100 | 0x200 | 0x400, host().getDownloadControl()); // only images and scripts
            }
        }
        assertEquals(0x80 | 0x100 | 0x200 | 0x400, host().getDownloadControl());
        assertEquals(0x40008, host().getHostFlags());
    }

    @Test
    public void contextMenuOfTheProvider() throws Exception
    {
        // The box spans x 50 to 150 and y 40 to 100, so the point (70,50) lies inside it.
        browser.navigate(Pages.page("<html><body><div id='box' style='position:absolute; left:50px; top:40px; width:100px;"
                + " height:60px'>box</div></body></html>"));
        final JPopupMenu menu = new JPopupMenu();
        menu.add("Item");
        final List asked = Collections.synchronizedList(new ArrayList());
        browser.setContextMenuProvider(element -> {
            asked.add(element);
            return menu;
        });
        // Number of menus the control has shown by itself, used to prove the provider's menu took
        // their place.
        int own = host().getOwnMenus();
        mouse(WM_RBUTTONUP, 70, 50);
        waitFor("the menu", menu::isShowing);
        final Point[] at = new Point[2];
        onEdt(() -> {
            at[0] = menu.getLocationOnScreen();
            at[1] = browser.getLocationOnScreen();
        });
        // The menu must open at the click point, 70 right and 50 down from the browser's top-left
        // corner on screen.
        assertEquals(new Point(at[1].x + 70, at[1].y + 50), at[0]);
        assertEquals("box", ((Element) browser.getContextElement()).getAttribute("id"));
        // A left click elsewhere in the page hides the menu.
        click(5, 200);
        waitFor("the menu hidden", () -> !menu.isVisible());

        // With context menus off, the provider is not asked for a right click on the box. After a
        // double click selects text, a right click on the selection still shows the provider's
        // menu, and the control shows none of its own.
        browser.getProperties().setAllowContextMenu(false);
        asked.clear();
        mouse(WM_RBUTTONUP, 70, 50);
        onEdt(() -> { });
        assertTrue(asked.isEmpty() && !menu.isVisible());
        mouse(WM_LBUTTONDBLCLK, 70, 50);
        mouse(WM_RBUTTONUP, 70, 50);
        waitFor("the text selection menu", menu::isShowing);
        onEdt(() -> menu.setVisible(false));
        assertEquals(own, host().getOwnMenus());

        // With menus allowed and no provider, a right click makes the control show its own menu,
        // raising the count by one.
        browser.getProperties().setAllowContextMenu(true);
        browser.setContextMenuProvider(null);
        mouse(WM_RBUTTONUP, 70, 50);
        assertEquals(own + 1, host().getOwnMenus());
    }

    @Test
    public void keyFilterStopsKeysBeforeTheActiveObject() throws Exception
    {
        browser.navigate(Pages.page("<html><body><p>keys</p></body></html>"));
        // Click and settle make the page UI-active and focused, so the keyboard events reach the
        // browser.
        click(10, 10);
        settle();
        final List seen = Collections.synchronizedList(new ArrayList());
        // Records each key with a +ctrl mark when Control is held, and returns true, which stops
        // the key, only for those.
        browser.setKeyFilter(e -> {
            seen.add(e.getKeyCode() + (e.isControlPressed() ? "+ctrl" : ""));
            return e.isControlPressed();
        });
        int loads = downloads.get();
        // The filter records these as 17+ctrl and 116+ctrl (0x74 = 116); with Control held, F5 is
        // stopped and the page must not reload.
        User32Library.keybdEvent(17, true);
        User32Library.keybdEvent(0x74, true);
        waitFor("the filter", () -> seen.contains("116+ctrl"));
        User32Library.keybdEvent(0x74, false);
        User32Library.keybdEvent(17, false);
        // Flushes the loop so that any refresh would already be counted before the comparison.
        onLoop(() -> { });
        assertEquals(loads, downloads.get());
        User32Library.keybdEvent(0x74, true);
        User32Library.keybdEvent(0x74, false);
        waitFor("F5 refreshing", () -> downloads.get() == loads + 1);
        // The filter saw only these three key presses: Control itself, F5 with Control, then F5
        // alone.
        assertEquals(Arrays.asList("17+ctrl", "116+ctrl", "116"), seen);
    }

    @Test
    public void commandsPrintPreviewAndSave() throws Exception
    {
        File folder = Files.createTempDirectory("printed").toFile();
        // The hosting object writes printed, previewed and saved output into the folder this
        // property names.
        System.setProperty(Hosting.OUTPUT_PROPERTY, folder.getPath());
        try
        {
            browser.navigate(Pages.page("<html><body><p>printable page</p></body></html>"));
            PrintCommand print = new PrintCommand();
            print.setHeader("The header");
            print.setFooter("The footer");
            browser.execute(print);
            browser.execute(new PrintPreviewCommand());
            browser.execute(new SaveAsCommand());
            String[] names = folder.list();
            // Sorted, the names put preview- first, printed- second and saved- third, since "pre"
            // sorts before "pri" and both before "s".
            Arrays.sort(names);
            assertEquals(3, names.length);
            String printed = new String(Files.readAllBytes(new File(folder, names[1]).toPath()), "UTF-8");
            assertTrue(names[1], names[1].startsWith("printed-") && printed.startsWith("The header\n") && printed.endsWith("\nThe footer")
                    && printed.contains("printable page"));
            for (int i : new int[]{0, 2})
            {
                assertTrue(names[i], new String(Files.readAllBytes(new File(folder, names[i]).toPath()), "UTF-8").contains("printable page"));
            }
            assertTrue(names[0].startsWith("preview-") && names[2].startsWith("saved-"));
            // The first print is deleted, so the next one is the only file starting with printed-.
            new File(folder, names[1]).delete();
            // Without a footer, the output ends with the page's own closing html tag.
            print.setFooter(null);
            browser.execute(print);
            names = folder.list((dir, name) -> name.startsWith("printed-"));
            printed = new String(Files.readAllBytes(new File(folder, names[0]).toPath()), "UTF-8");
            assertTrue(printed, printed.startsWith("The header\n") && printed.endsWith("</html>"));
            // Two commands of wrong types: a String id with a valid option, and a valid id with a
            // String option; execute must refuse each with a message containing "should return".
            final Object[][] wrong = {{"id", new OleCmdExecOpt(0)}, {new OleCmdID(6), "option"}};
            for (final Object[] w : wrong)
            {
                try
                {
                    browser.execute(new BrowserCommand()
                    {
                        public Object getId()
                        {
                            return w[0];
                        }

                        public Object getOption()
                        {
                            return w[1];
                        }
                    });
                    fail("refused");
                }
                catch (RuntimeException expected)
                {
                    assertTrue(expected.getMessage().contains("should return"));
                }
            }
        }
        finally
        {
            // The property is cleared and the files removed even when an assertion fails.
            System.clearProperty(Hosting.OUTPUT_PROPERTY);
            for (File f : folder.listFiles())
            {
                f.delete();
            }
            folder.delete();
        }
    }

    @Test
    public void closeDeactivatesReleasesAndStopsTheLoop() throws Exception
    {
        // Keyboard focus manager listeners before the child exists; closing the child must remove
        // whatever it added.
        int focusListeners = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPropertyChangeListeners().length;
        // The child shares the main browser's loop, so closing it must leave that loop running.
        Browser child = show(browser.getOleMessageLoop());
        long childWindow = explorer(child);
        child.close();
        assertEquals(focusListeners, KeyboardFocusManager.getCurrentKeyboardFocusManager().getPropertyChangeListeners().length);
        assertTrue(browser.getOleMessageLoop().isStarted());
        assertFalse(Windows.isWindow(childWindow));
        // The main browser must still activate after the child is gone.
        click(10, 10);
        settle();
        assertTrue(uiActive());
        long explorer = explorer(browser);
        // The control and the site are captured before close, since they are checked after it.
        com.jniwrapper.win32.com.server.IUnknownServer control = IUnknownImpl.objectOf(Browsers.getBrowserPeer(browser));
        BrowserControlSite site = browser.browserImpl.getControlSite();
        browser.close();
        assertFalse(browser.getOleMessageLoop().isStarted());
        assertFalse(Windows.isWindow(explorer));
        assertTrue(site.getActiveObject().isNull());
        // addRef returns the new reference count; 1 means this call holds the only reference, so
        // the browser has released all of its own.
        assertEquals(1, control.addRef().getValue());
        // Nulling the field stops dispose() from closing the browser again.
        browser = null;
    }
}

// Stand-in for the Windows window manager: the table of windows (class name, parent, owning thread,
// visibility, optional AWT component, window procedure), keyboard focus (following the AWT focus owner) and
// attached thread input.
package standin.windows;

import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.automation.OleMessageLoop;

import javax.swing.JComponent;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Windows
{
    /** A window procedure. */
    public interface Procedure
    {
        long call(long hwnd, int msg, long wParam, long lParam);
    }

    public static final int WM_SETFOCUS = 7, WM_KILLFOCUS = 8;
    public static final long HWND_MESSAGE = -3;
    /** The thread id of the AWT toolkit, which owns the windows of AWT components. */
    public static final int AWT_THREAD_ID = Integer.MAX_VALUE;
    private static final long AWT_PARENT = Long.MIN_VALUE;
    private static final Map entries = new HashMap();
    private static final Map components = new HashMap();
    private static final Map attachments = new HashMap();
    private static long lastHandle = 0x10000, order, focus;
    private static boolean following;

    /**
     * DefWindowProc: a component's window hands the focus it gets on to its embedded (non-AWT) child window
     * unless the focus is in there already, or else to its component.
     */
    public static final Procedure DEFAULT = new Procedure()
    {
        public long call(long hwnd, int msg, long wParam, long lParam)
        {
            final Component component;
            long child, inside;
            synchronized (Windows.class)
            {
                Entry e = entry(hwnd);
                component = e == null ? null : e.component;
                Entry c = entry(getWindow(hwnd, 5));
                child = c == null || c.component != null ? 0 : c.hwnd;
                for (inside = focus == hwnd ? 0 : focus; inside != 0 && inside != hwnd; inside = getParent(inside))
                {
                }
            }
            if (msg == WM_SETFOCUS && component != null && child != 0)
            {
                if (inside == 0)
                {
                    setFocus(child);
                }
            }
            else if (msg == WM_SETFOCUS && component != null)
            {
                EventQueue.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        component.requestFocusInWindow();
                    }
                });
            }
            return 0;
        }
    };

    private static final class Entry
    {
        long hwnd, parent, z;
        String className;
        Thread owner; // null: the AWT toolkit
        boolean visible;
        Component component;
        Procedure procedure = DEFAULT;
    }

    private Windows()
    {
    }

    /** The id of the calling thread, as kernel32's GetCurrentThreadId. */
    public static int currentThreadId()
    {
        return EventQueue.isDispatchThread() ? AWT_THREAD_ID : (int) Thread.currentThread().getId();
    }

    private static Entry entry(long hwnd)
    {
        return (Entry) entries.get(new Long(hwnd));
    }

    private static Entry add(String className, long parent, Thread owner)
    {
        Entry e = new Entry();
        e.hwnd = lastHandle += 2;
        e.className = className;
        e.parent = parent;
        e.owner = owner;
        e.z = ++order;
        entries.put(new Long(e.hwnd), e);
        return e;
    }

    /** Creates a window owned by the calling thread; 0 when the parent is no window. */
    public static synchronized long createWindow(String className, long parent, boolean visible, Procedure procedure)
    {
        if (parent != 0 && parent != HWND_MESSAGE && entry(parent) == null)
        {
            return 0;
        }
        Entry e = add(className, parent, EventQueue.isDispatchThread() ? null : Thread.currentThread());
        e.visible = visible;
        if (procedure != null)
        {
            e.procedure = procedure;
        }
        return e.hwnd;
    }

    /** Destroys a window and its children. */
    public static synchronized void destroyWindow(long hwnd)
    {
        for (Iterator i = children(hwnd).iterator(); i.hasNext(); )
        {
            destroyWindow(((Entry) i.next()).hwnd);
        }
        Entry e = (Entry) entries.remove(new Long(hwnd));
        if (e != null && e.component != null)
        {
            components.remove(e.component);
        }
        if (focus == hwnd)
        {
            focus = 0;
        }
    }

    /** The window of an AWT component (registered on first use; class "SunAwt" + its AWT class). */
    public static synchronized long windowOf(Component component)
    {
        Long hwnd = (Long) components.get(component);
        if (hwnd == null)
        {
            Class awtClass = component.getClass();
            while (!awtClass.getName().startsWith("java.awt."))
            {
                awtClass = awtClass.getSuperclass();
            }
            Entry e = add("SunAwt" + awtClass.getSimpleName(), AWT_PARENT, null);
            e.component = component;
            e.visible = component.isVisible();
            components.put(component, hwnd = new Long(e.hwnd));
            User32Library.trackKeys();
            followFocus();
        }
        return hwnd.longValue();
    }

    private static long parentOf(Entry e)
    {
        if (e.parent != AWT_PARENT)
        {
            return e.parent;
        }
        for (Container p = e.component.getParent(); p != null; p = p.getParent())
        {
            if (!p.isLightweight() && !(p instanceof JComponent))
            {
                return windowOf(p);
            }
        }
        return 0;
    }

    /** Child windows of a window, the top of the z-order first. */
    private static List children(long parent)
    {
        List result = new ArrayList();
        for (Iterator i = new ArrayList(entries.values()).iterator(); i.hasNext(); )
        {
            Entry e = (Entry) i.next();
            if (parentOf(e) == parent)
            {
                result.add(e);
            }
        }
        Collections.sort(result, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return Long.compare(((Entry) b).z, ((Entry) a).z);
            }
        });
        return result;
    }

    public static synchronized boolean isWindow(long hwnd)
    {
        return entry(hwnd) != null;
    }

    public static synchronized long getParent(long hwnd)
    {
        Entry e = entry(hwnd);
        long parent = e == null ? 0 : parentOf(e);
        return parent == HWND_MESSAGE ? 0 : parent;
    }

    /** Moves a window under a new parent (0, HWND_MESSAGE or a window), on top; returns the old parent. */
    public static synchronized long setParent(long hwnd, long parent)
    {
        Entry e = entry(hwnd);
        if (e == null || parent != 0 && parent != HWND_MESSAGE && entry(parent) == null)
        {
            return 0;
        }
        long old = parentOf(e);
        e.parent = parent;
        e.z = ++order;
        return old;
    }

    /** GetWindow: GW_HWNDFIRST 0, GW_HWNDLAST 1, GW_HWNDNEXT 2, GW_HWNDPREV 3, GW_CHILD 5; 0 if none. */
    public static synchronized long getWindow(long hwnd, int cmd)
    {
        Entry e = entry(hwnd);
        if (e == null || cmd == 4 || cmd > 5)
        {
            return 0;
        }
        List list = children(cmd == 5 ? hwnd : parentOf(e));
        int index = cmd == 5 || cmd == 0 ? 0 : cmd == 1 ? list.size() - 1 : list.indexOf(e) + (cmd == 2 ? 1 : -1);
        return index >= 0 && index < list.size() ? ((Entry) list.get(index)).hwnd : 0;
    }

    public static synchronized String getClassName(long hwnd)
    {
        Entry e = entry(hwnd);
        return e == null ? null : e.className;
    }

    public static synchronized int getThreadId(long hwnd)
    {
        Entry e = entry(hwnd);
        return e == null ? 0 : e.owner == null ? AWT_THREAD_ID : (int) e.owner.getId();
    }

    /** The AWT component of the window or of its nearest ancestor that has one. */
    public static synchronized Component getComponent(long hwnd)
    {
        for (Entry e = entry(hwnd); e != null; e = entry(parentOf(e)))
        {
            if (e.component != null)
            {
                return e.component;
            }
        }
        return null;
    }

    /** ShowWindow: returns whether the window was visible before. */
    public static synchronized boolean setVisible(long hwnd, boolean visible)
    {
        Entry e = entry(hwnd);
        boolean was = e != null && e.visible;
        if (e != null)
        {
            e.visible = visible;
        }
        return was;
    }

    /** Replaces the window procedure; returns the previous one (null when hwnd is no window). */
    public static synchronized Procedure setProcedure(long hwnd, Procedure procedure)
    {
        Entry e = entry(hwnd);
        if (e == null)
        {
            return null;
        }
        Procedure old = e.procedure;
        e.procedure = procedure;
        return old;
    }

    /** SendMessage: runs the window procedure on the calling thread. */
    public static long sendMessage(long hwnd, int msg, long wParam, long lParam)
    {
        Procedure procedure;
        synchronized (Windows.class)
        {
            Entry e = entry(hwnd);
            if (e == null)
            {
                return 0;
            }
            procedure = e.procedure;
        }
        return procedure.call(hwnd, msg, wParam, lParam);
    }

    /**
     * PostMessage: queues the message to the owning thread's message loop (its listeners see it first),
     * or to the AWT event queue for AWT windows. False when there is no such window or loop.
     */
    public static boolean postMessage(final long hwnd, final int msg, final long wParam, final long lParam)
    {
        Thread owner;
        synchronized (Windows.class)
        {
            Entry e = entry(hwnd);
            if (e == null)
            {
                return false;
            }
            owner = e.owner;
        }
        Runnable dispatch = new Runnable()
        {
            public void run()
            {
                sendMessage(hwnd, msg, wParam, lParam);
            }
        };
        if (owner == null)
        {
            EventQueue.invokeLater(dispatch);
            return true;
        }
        OleMessageLoop loop = OleMessageLoop.getLoop(owner);
        if (loop == null)
        {
            return false;
        }
        loop.postMessage(new Msg(hwnd, msg, wParam, lParam), dispatch);
        return true;
    }

    /**
     * SetFocus: moves the focus and sends WM_KILLFOCUS to the old and WM_SETFOCUS to the new window
     * (on the calling thread); returns the window that had the focus. The AWT focus goes to the component
     * that holds a non-AWT window getting the focus (its frame window becoming active).
     */
    public static long setFocus(long hwnd)
    {
        return moveFocus(hwnd, true);
    }

    private static long moveFocus(long hwnd, boolean notify)
    {
        long old;
        final Component holder;
        synchronized (Windows.class)
        {
            if (hwnd != 0 && entry(hwnd) == null)
            {
                return 0;
            }
            old = focus;
            if (old == hwnd)
            {
                return old;
            }
            focus = hwnd;
            holder = hwnd == 0 || entry(hwnd).component != null ? null : getComponent(hwnd);
        }
        if (old != 0)
        {
            sendMessage(old, WM_KILLFOCUS, hwnd, 0);
        }
        if (hwnd != 0 && notify)
        {
            sendMessage(hwnd, WM_SETFOCUS, old, 0);
        }
        if (holder != null)
        {
            EventQueue.invokeLater(new Runnable()
            {
                public void run()
                {
                    if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != holder)
                    {
                        holder.requestFocus();
                    }
                }
            });
        }
        return old;
    }

    /** The native focus follows the AWT focus owner (its window, or the window holding it), as AWT sets it. */
    private static synchronized void followFocus()
    {
        if (following || GraphicsEnvironment.isHeadless())
        {
            return;
        }
        following = true;
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner", new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent event)
            {
                Component owner = (Component) event.getNewValue();
                while (owner != null && (owner.isLightweight() || owner instanceof JComponent))
                {
                    owner = owner.getParent();
                }
                long window = owner == null ? 0 : windowOf(owner);
                if (owner != null && getComponent(getFocusWindow()) != owner)
                {
                    moveFocus(window, false);
                }
            }
        });
    }

    /** The focus window, whatever thread asks. */
    public static synchronized long getFocusWindow()
    {
        return focus;
    }

    /** GetFocus: the focus window if it (or an ancestor) belongs to the calling thread or one attached to it. */
    public static synchronized long getFocus()
    {
        int current = currentThreadId();
        for (long w = focus; w != 0; w = getParent(w))
        {
            int owner = getThreadId(w);
            if (owner == current || attachments.containsKey(pair(owner, current)))
            {
                return focus;
            }
        }
        return 0;
    }

    private static Long pair(int a, int b)
    {
        return new Long(((long) Math.min(a, b) << 32) | (Math.max(a, b) & 0xFFFFFFFFL));
    }

    /** AttachThreadInput: attaches (counted) or detaches the input of two threads. */
    public static synchronized boolean attachThreadInput(int idAttach, int idAttachTo, boolean attach)
    {
        if (idAttach == idAttachTo)
        {
            return false;
        }
        Long key = pair(idAttach, idAttachTo);
        Integer count = (Integer) attachments.get(key);
        int n = (count == null ? 0 : count.intValue()) + (attach ? 1 : -1);
        if (n > 0)
        {
            attachments.put(key, new Integer(n));
        }
        else
        {
            attachments.remove(key);
        }
        return attach || count != null;
    }
}

// Stand-in for the Windows user32.dll functions the code calls by name: GetAsyncKeyState over a key-state
// table kept from the AWT key events of this JVM (Windows virtual-key codes); keybd_event as keyboard input to
// the focus window.
package standin.windows;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;

import java.awt.GraphicsEnvironment;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

public final class User32Library
{
    private static final boolean[] down = new boolean[256];
    private static final boolean[] pressed = new boolean[256];
    private static boolean tracking;

    private User32Library()
    {
    }

    /** Starts following the AWT key events (once). */
    public static synchronized void trackKeys()
    {
        if (tracking || GraphicsEnvironment.isHeadless())
        {
            return;
        }
        tracking = true;
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher()
        {
            public boolean dispatchKeyEvent(KeyEvent e)
            {
                if (e.getID() == KeyEvent.KEY_PRESSED || e.getID() == KeyEvent.KEY_RELEASED)
                {
                    int code = e.getKeyCode();
                    setKeyState(code == KeyEvent.VK_ENTER ? 13 : code == KeyEvent.VK_DELETE ? 46 : code == KeyEvent.VK_INSERT ? 45
                            : code == KeyEvent.VK_WINDOWS ? 91 : code == KeyEvent.VK_CONTEXT_MENU ? 93 : code, e.getID() == KeyEvent.KEY_PRESSED);
                }
                return false;
            }
        });
    }

    /** Records a key (Windows virtual-key code) going down or up. */
    public static synchronized void setKeyState(int virtualKey, boolean isDown)
    {
        if (virtualKey > 0 && virtualKey < down.length)
        {
            down[virtualKey] = isDown;
            pressed[virtualKey] |= isDown;
        }
    }

    /**
     * keybd_event: a key (virtual-key code) goes down or up: its state is kept and WM_KEYDOWN/WM_KEYUP
     * (WM_SYSKEYDOWN/WM_SYSKEYUP while Alt is down) is posted to the focus window.
     */
    public static void keybdEvent(int virtualKey, boolean isDown)
    {
        boolean alt;
        synchronized (User32Library.class)
        {
            setKeyState(virtualKey, isDown);
            alt = down[18] || virtualKey == 18;
        }
        Windows.postMessage(Windows.getFocusWindow(), (isDown ? 0x100 : 0x101) + (alt ? 4 : 0), virtualKey, isDown ? 1 : 0xC0000001L);
    }

    /** GetAsyncKeyState: 0x8000 while the key is down, bit 0 if it went down since the last call. */
    public static synchronized Integer getAsyncKeyState(Parameter virtualKey)
    {
        trackKeys();
        int key = (int) ((IntegerParameter) virtualKey).getValue();
        if (key <= 0 || key >= down.length)
        {
            return new Integer(0);
        }
        int state = (down[key] ? 0x8000 : 0) | (pressed[key] ? 1 : 0);
        pressed[key] = false;
        return new Integer(state);
    }
}

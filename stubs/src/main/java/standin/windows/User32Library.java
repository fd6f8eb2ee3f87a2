// Stand-in for the Windows user32.dll functions the code calls by name: GetAsyncKeyState over a key-state
// table kept from the AWT key events of this JVM (Windows virtual-key codes).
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

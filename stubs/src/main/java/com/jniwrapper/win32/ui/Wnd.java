// Replaces the outside Windows library's window handle; the windows are those of the stand-in window
// table standin.windows.Windows.
package com.jniwrapper.win32.ui;

import com.jniwrapper.win32.Handle;
import standin.windows.Windows;

import java.awt.Component;

public class Wnd extends Handle
{
    public Wnd()
    {
    }

    public Wnd(long hwnd)
    {
        super(hwnd);
    }

    /** The window of an AWT component. */
    public Wnd(Component component)
    {
        super(Windows.windowOf(component));
    }

    public static Wnd getFocus()
    {
        return new Wnd(Windows.getFocus());
    }

    public Wnd getParent()
    {
        return new Wnd(Windows.getParent(getValue()));
    }

    public void setParent(Wnd parent)
    {
        Windows.setParent(getValue(), parent.getValue());
    }

    public int getThreadId()
    {
        return Windows.getThreadId(getValue());
    }

    /** GetWindow, e.g. GW_CHILD = 5. */
    public Wnd getWindow(int cmd)
    {
        return new Wnd(Windows.getWindow(getValue(), cmd));
    }

    public String getWindowClassName()
    {
        return Windows.getClassName(getValue());
    }

    public void postMessage(int msg, long wParam, long lParam)
    {
        Windows.postMessage(getValue(), msg, wParam, lParam);
    }

    public void setFocus()
    {
        Windows.setFocus(getValue());
    }

    public void setVisible(boolean visible)
    {
        Windows.setVisible(getValue(), visible);
    }
}

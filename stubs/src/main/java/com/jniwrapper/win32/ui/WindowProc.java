// Replaces the outside Windows library's window subclassing: a procedure of the stand-in window table
// that offers each message to the listeners, then passes it to the original procedure.
package com.jniwrapper.win32.ui;

import standin.windows.Windows;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WindowProc
{
    private final List listeners = new CopyOnWriteArrayList();
    private Wnd wnd;
    private Windows.Procedure original;

    public WindowProc()
    {
    }

    public void setWnd(Wnd wnd)
    {
        this.wnd = wnd;
    }

    public void addMessageListener(WindowMessageListener listener)
    {
        listeners.add(listener);
    }

    public void substitute()
    {
        original = Windows.setProcedure(wnd.getValue(), new Windows.Procedure()
        {
            public long call(long hwnd, int msg, long wParam, long lParam)
            {
                WindowMessage message = new WindowMessage(msg);
                for (Iterator i = listeners.iterator(); i.hasNext(); )
                {
                    WindowMessageListener listener = (WindowMessageListener) i.next();
                    if (listener.canHandle(message, true))
                    {
                        listener.handle(message);
                    }
                }
                return original.call(hwnd, msg, wParam, lParam);
            }
        });
    }

    public void restoreNative()
    {
        if (original != null)
        {
            Windows.setProcedure(wnd.getValue(), original);
        }
    }
}

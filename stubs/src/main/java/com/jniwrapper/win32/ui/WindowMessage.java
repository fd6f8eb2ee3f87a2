// Replaces the outside Windows library's window message as seen by a substituted window procedure.
package com.jniwrapper.win32.ui;

public class WindowMessage
{
    private final int msg;
    private final long wParam;
    private final long lParam;

    public WindowMessage(int msg, long wParam, long lParam)
    {
        this.msg = msg;
        this.wParam = wParam;
        this.lParam = lParam;
    }

    public int getMsg()
    {
        return msg;
    }
}

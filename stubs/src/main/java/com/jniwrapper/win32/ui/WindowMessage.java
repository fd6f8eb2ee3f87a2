// Replaces the outside Windows library's window message as seen by a substituted window procedure.
package com.jniwrapper.win32.ui;

public class WindowMessage
{
    private final int msg;

    public WindowMessage(int msg)
    {
        this.msg = msg;
    }

    public int getMsg()
    {
        return msg;
    }
}

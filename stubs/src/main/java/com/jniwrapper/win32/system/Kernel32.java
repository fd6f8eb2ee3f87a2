// Replaces the outside Windows library's kernel32 helpers: thread ids of the Windows stand-in.
package com.jniwrapper.win32.system;

import standin.windows.Windows;

public class Kernel32
{
    public static int getCurrentThreadId()
    {
        return Windows.currentThreadId();
    }
}

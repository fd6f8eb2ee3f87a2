// Replaces the outside Windows library's user32 function cache (functions of standin.windows.User32Library)
// and its thread-input helpers.
package com.jniwrapper.win32.ui;

import com.jniwrapper.win32.WinFunctionCache;
import standin.windows.Windows;

public class User32 extends WinFunctionCache
{
    private static final User32 instance = new User32();

    private User32()
    {
        super("user32");
    }

    public static User32 getInstance()
    {
        return instance;
    }

    public static void attachThreadInput(int idAttach, int idAttachTo)
    {
        Windows.attachThreadInput(idAttach, idAttachTo, true);
    }

    public static void detachThreadInput(int idAttach, int idAttachTo)
    {
        Windows.attachThreadInput(idAttach, idAttachTo, false);
    }
}

/*
 * Holds the window type that is passed to IShellWindows.register, registerPending and
 * findWindowSW.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class ShellWindowTypeConstants extends ComEnumeration
{
    /**
     * SWC_EXPLORER is 0 and the others are 1, 2 and 4. The value 3 has no name here.
     */
    public static final int SWC_EXPLORER = 0;
    public static final int SWC_BROWSER = 1;
    public static final int SWC_3RDPARTY = 2;
    public static final int SWC_CALLBACK = 4;

    public ShellWindowTypeConstants()
    {
        super();
    }

    public ShellWindowTypeConstants(long value)
    {
        super(value);
    }

    public ShellWindowTypeConstants(IntegerParameter value)
    {
        super(value);
    }

    public Object clone()
    {
        return new ShellWindowTypeConstants(this);
    }
}

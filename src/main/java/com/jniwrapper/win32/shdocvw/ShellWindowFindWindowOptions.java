/*
 * Holds the option bits that are passed as the last argument of IShellWindows.findWindowSW.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class ShellWindowFindWindowOptions extends ComEnumeration
{
    /**
     * Each option is a separate bit, so options combine with OR. For example, SWFO_NEEDDISPATCH |
     * SWFO_INCLUDEPENDING gives 3.
     */
    public static final int SWFO_NEEDDISPATCH = 0x00000001;
    public static final int SWFO_INCLUDEPENDING = 0x00000002;
    public static final int SWFO_COOKIEPASSED = 0x00000004;

    public ShellWindowFindWindowOptions()
    {
    }

    public ShellWindowFindWindowOptions(long value)
    {
        super(value);
    }

    public ShellWindowFindWindowOptions(IntegerParameter value)
    {
        super(value);
    }

    public Object clone()
    {
        return new ShellWindowFindWindowOptions(this);
    }
}

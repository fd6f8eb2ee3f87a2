/*
 * Wraps a lock-icon security state as a COM enumeration value, which can be built from a long or
 * from another IntegerParameter. The named values are consecutive, from 0 to 6.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class SecureLockIconConstants extends ComEnumeration
{
    /**
     * 0 means unsecure and 1 means mixed content. The secure states start at 2, where the strength
     * is unknown.
     */
    public static final int secureLockIconUnsecure            = 0;
    public static final int secureLockIconMixed               = 1;
    public static final int secureLockIconSecureUnknownBits   = 2;
    public static final int secureLockIconSecure40Bit         = 3;
    public static final int secureLockIconSecure56Bit         = 4;
    public static final int secureLockIconSecureFortezza      = 5;
    public static final int secureLockIconSecure128Bit        = 6;

    public SecureLockIconConstants()
    {
        super();
    }

    public SecureLockIconConstants(long value)
    {
        super(value);
    }

    public SecureLockIconConstants(IntegerParameter value)
    {
        super(value);
    }

    public Object clone()
    {
        // Goes through the IntegerParameter constructor, so the copy carries the same value.
        return new SecureLockIconConstants(this);
    }
}

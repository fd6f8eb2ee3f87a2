// Replaces the outside COM library's locale identifier.
package com.jniwrapper.win32.com.types;

import com.jniwrapper.UInt32;

public class LocaleID extends UInt32
{
    public LocaleID()
    {
    }

    public LocaleID(long value)
    {
        super(value);
    }
}

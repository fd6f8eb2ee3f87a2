// Replaces the outside automation library's DISPID.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Int32;

public class DispID extends Int32
{
    public DispID()
    {
    }

    public DispID(long value)
    {
        super(value);
    }
}

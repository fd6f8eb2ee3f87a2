// Replaces the outside COM library's enumeration value.
package com.jniwrapper.win32.com.types;

import com.jniwrapper.Int32;
import com.jniwrapper.IntegerParameter;

public abstract class ComEnumeration extends Int32
{
    public ComEnumeration()
    {
    }

    public ComEnumeration(long value)
    {
        super(value);
    }

    public ComEnumeration(IntegerParameter value)
    {
        super(value.getValue());
    }
}

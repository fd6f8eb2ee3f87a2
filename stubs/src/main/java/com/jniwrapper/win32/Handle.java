// Replaces the outside Windows library's handle value.
package com.jniwrapper.win32;

import com.jniwrapper.IntegerParameter;

public class Handle extends IntegerParameter
{
    public Handle()
    {
    }

    public Handle(long value)
    {
        super(value);
    }

    public boolean isNull()
    {
        return getValue() == 0;
    }
}

// Replaces the outside native-interop library's 32-bit boolean (Windows BOOL): non-zero is true.
package com.jniwrapper;

public class IntBool extends Int32
{
    public IntBool()
    {
    }

    public boolean getBooleanValue()
    {
        return getValue() != 0;
    }
}

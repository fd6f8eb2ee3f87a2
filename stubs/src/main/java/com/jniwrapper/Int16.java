// Replaces the outside native-interop library's 16-bit signed integer.
package com.jniwrapper;

public class Int16 extends IntegerParameter
{
    public Int16()
    {
    }

    public Int16(long value)
    {
        super(value);
    }

    protected int getBits()
    {
        return 16;
    }

    protected boolean isSigned()
    {
        return true;
    }
}

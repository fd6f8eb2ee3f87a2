// Replaces the outside native-interop library's 32-bit signed integer.
package com.jniwrapper;

public class Int32 extends IntegerParameter
{
    public Int32()
    {
    }

    public Int32(IntegerParameter value)
    {
        super(value.getValue());
    }

    public Int32(long value)
    {
        super(value);
    }

    protected int getBits()
    {
        return 32;
    }

    protected boolean isSigned()
    {
        return true;
    }
}

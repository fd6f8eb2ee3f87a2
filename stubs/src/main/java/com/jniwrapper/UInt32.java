// Replaces the outside native-interop library's 32-bit unsigned integer.
package com.jniwrapper;

public class UInt32 extends IntegerParameter
{
    public UInt32()
    {
    }

    public UInt32(long value)
    {
        super(value);
    }

    protected int getBits()
    {
        return 32;
    }

    protected boolean isSigned()
    {
        return false;
    }
}

// Replaces the outside native-interop library's 16-bit unsigned integer.
package com.jniwrapper;

public class UInt16 extends IntegerParameter
{
    public UInt16()
    {
    }

    public UInt16(long value)
    {
        super(value);
    }

    protected int getBits()
    {
        return 16;
    }

    protected boolean isSigned()
    {
        return false;
    }
}

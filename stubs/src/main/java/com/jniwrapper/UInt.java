// Replaces the outside native-interop library's 32-bit unsigned integer.
package com.jniwrapper;

public class UInt extends IntegerParameter
{
    public UInt()
    {
    }

    public UInt(long value)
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

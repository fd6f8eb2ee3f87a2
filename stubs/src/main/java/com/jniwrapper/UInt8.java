// Replaces the outside native-interop library's 8-bit unsigned integer.
package com.jniwrapper;

public class UInt8 extends IntegerParameter
{
    public UInt8()
    {
    }

    public UInt8(short value)
    {
        super(value);
    }

    protected int getBits()
    {
        return 8;
    }

    protected boolean isSigned()
    {
        return false;
    }
}

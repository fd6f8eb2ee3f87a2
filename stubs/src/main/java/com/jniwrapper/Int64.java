// Replaces the outside native-interop library's 64-bit signed integer.
package com.jniwrapper;

public class Int64 extends IntegerParameter
{
    public Int64()
    {
    }

    protected int getBits()
    {
        return 64;
    }

    protected boolean isSigned()
    {
        return true;
    }
}

// Replaces the outside native-interop library's 32-bit signed integer.
package com.jniwrapper;

public class Bool extends IntegerParameter
{
    public Bool()
    {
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

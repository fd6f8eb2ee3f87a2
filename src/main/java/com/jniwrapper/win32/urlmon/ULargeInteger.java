/*
 * Maps the 64-bit unsigned integer as two unsigned 32-bit halves. The value is high × 2^32 + low,
 * so 2^32 is low 0 with high 1.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;

/**
 * ULARGE_INTEGER (the LowPart/HighPart form of the union)
 */
public class ULargeInteger extends Structure
{
    public ULargeInteger()
    {
        init(new Parameter[] {new UInt32(), new UInt32()}, (short) 8);
    }

    public Object clone()
    {
        // clone builds a fresh structure and fills it from this one through assignFrom.
        ULargeInteger copy = new ULargeInteger();
        copy.assignFrom(this);
        return copy;
    }
}

/*
 * Maps the 64-bit signed integer as two 32-bit fields: an unsigned low half, then a signed high
 * half. The value is high × 2^32 + low, so -1 is low 0xFFFFFFFF with high -1.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;

/**
 * LARGE_INTEGER (the LowPart/HighPart form of the union)
 */
public class LargeInteger extends Structure
{
    public LargeInteger()
    {
        init(new Parameter[] {new UInt32(), new Int32()}, (short) 8);
    }

    public Object clone()
    {
        // clone builds a fresh structure and fills it from this one through assignFrom.
        LargeInteger copy = new LargeInteger();
        copy.assignFrom(this);
        return copy;
    }
}

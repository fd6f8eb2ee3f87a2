// Replaces the outside native-interop library's array of bytes.
package com.jniwrapper;

public class PrimitiveArray extends Parameter
{
    private byte[] bytes;

    public PrimitiveArray(byte[] bytes)
    {
        this.bytes = bytes;
    }

    public byte[] getBytes()
    {
        return bytes;
    }
}

// Replaces the outside native-interop library's read-only argument wrapper.
package com.jniwrapper;

public class Const extends Pointer.Const
{
    public Const(Parameter referenced)
    {
        super(referenced);
    }
}

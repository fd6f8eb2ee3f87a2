// Replaces the outside native-interop library's ANSI string (or a buffer of a given size): holds a Java string.
package com.jniwrapper;

public class Str extends StringParameter
{
    public Str()
    {
    }

    /** A buffer of the given size in characters, empty. */
    public Str(int size)
    {
        super("");
    }

    public Str(String value)
    {
        super(value);
    }
}

// Replaces the outside native-interop library's ANSI string: holds a Java string.
package com.jniwrapper;

public class AnsiString extends StringParameter
{
    public AnsiString()
    {
    }

    public AnsiString(String value)
    {
        super(value);
    }
}

// Replaces the outside native-interop library's wide string: holds a Java string.
package com.jniwrapper;

public class WideString extends StringParameter
{
    public WideString()
    {
    }

    public WideString(String value)
    {
        super(value);
    }
}

// Replaces the outside Windows library's function name: the ANSI ("A") export of a Windows API function.
package com.jniwrapper.win32;

public class FunctionName
{
    private final String name;

    public FunctionName(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name + "A";
    }
}

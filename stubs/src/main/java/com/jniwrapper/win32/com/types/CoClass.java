// Replaces the outside COM library's base of a COM class description.
package com.jniwrapper.win32.com.types;

public abstract class CoClass implements Cloneable
{
    public CoClass()
    {
    }

    public CoClass(CoClass source)
    {
    }

    public abstract CLSID getCLSID();
}

// Replaces the outside COM library's GUID: held as its registry text form.
package com.jniwrapper.win32.com.types;

import com.jniwrapper.Structure;

public class GUID extends Structure
{
    private String value = "{00000000-0000-0000-0000-000000000000}";

    public GUID()
    {
    }

    protected GUID(String value)
    {
        this.value = value.trim().toUpperCase();
    }

    public int getLength()
    {
        return 16;
    }

    public void assignFrom(Object other)
    {
        value = ((GUID) other).value;
    }

    public boolean equals(Object o)
    {
        return o instanceof GUID && ((GUID) o).value.equals(value);
    }

    public int hashCode()
    {
        return value.hashCode();
    }

    public String toString()
    {
        return value;
    }
}

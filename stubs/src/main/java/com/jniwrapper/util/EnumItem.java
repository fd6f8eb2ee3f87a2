// Replaces the outside library's base of an enumeration value.
package com.jniwrapper.util;

public abstract class EnumItem
{
    private final long value;

    protected EnumItem(long value)
    {
        this.value = value;
    }

    public long getValue()
    {
        return value;
    }

    public boolean equals(Object o)
    {
        return o != null && o.getClass() == getClass() && ((EnumItem) o).value == value;
    }

    public int hashCode()
    {
        return (int) value;
    }
}

// Replaces the outside native-interop library's integer value: holds a long, truncated to the type's width.
package com.jniwrapper;

public abstract class IntegerParameter extends Parameter
{
    private long value;

    protected IntegerParameter()
    {
    }

    protected IntegerParameter(long value)
    {
        setValue(value);
    }

    /** Width in bits, 64 by default; a signed type sign-extends on read. */
    protected int getBits()
    {
        return 64;
    }

    protected boolean isSigned()
    {
        return true;
    }

    public long getValue()
    {
        return value;
    }

    public void setValue(long value)
    {
        int bits = getBits();
        if (bits < 64)
        {
            long mask = (1L << bits) - 1;
            value &= mask;
            if (isSigned() && (value & (1L << (bits - 1))) != 0)
            {
                value |= ~mask;
            }
        }
        this.value = value;
    }

    public void assignFrom(Object value)
    {
        if (value instanceof IntegerParameter)
        {
            setValue(((IntegerParameter) value).getValue());
        }
        else if (value instanceof Number)
        {
            setValue(((Number) value).longValue());
        }
        else if (value instanceof Boolean)
        {
            setValue(((Boolean) value).booleanValue() ? 1 : 0);
        }
        else
        {
            super.assignFrom(value);
        }
    }

    public boolean equals(Object o)
    {
        return o != null && o.getClass() == getClass() && ((IntegerParameter) o).value == value;
    }

    public int hashCode()
    {
        return (int) value;
    }

    public String toString()
    {
        return String.valueOf(getValue());
    }
}

// Replaces the outside native-interop library's 32-bit float.
package com.jniwrapper;

public class SingleFloat extends Parameter
{
    private float value;

    public SingleFloat()
    {
    }

    public double getValue()
    {
        return value;
    }

    public void setValue(double value)
    {
        this.value = (float) value;
    }

    public void assignFrom(Object value)
    {
        if (value instanceof SingleFloat)
        {
            setValue(((SingleFloat) value).getValue());
        }
        else if (value instanceof Number)
        {
            setValue(((Number) value).doubleValue());
        }
        else
        {
            super.assignFrom(value);
        }
    }

    public String toString()
    {
        return String.valueOf(value);
    }
}

// Replaces the outside automation library's VARIANT_BOOL: true is -1, false 0.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Int16;

public class VariantBool extends Int16
{
    public VariantBool()
    {
    }

    public VariantBool(boolean value)
    {
        setBooleanValue(value);
    }

    public VariantBool(short value)
    {
        super(value);
    }

    public boolean getBooleanValue()
    {
        return getValue() != 0;
    }

    public void setBooleanValue(boolean value)
    {
        setValue(value ? -1 : 0);
    }

    /** "true" or "false", as callers print a VARIANT_BOOL (e.g. an element's "checked" property). */
    public String toString()
    {
        return String.valueOf(getBooleanValue());
    }

    public void assignFrom(Object value)
    {
        if (value instanceof Boolean)
        {
            setBooleanValue(((Boolean) value).booleanValue());
        }
        else
        {
            super.assignFrom(value);
        }
    }
}

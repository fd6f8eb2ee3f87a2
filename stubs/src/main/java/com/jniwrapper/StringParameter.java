// Replaces the outside native-interop library's string value: holds a Java string.
package com.jniwrapper;

public abstract class StringParameter extends Parameter
{
    private String value;

    protected StringParameter()
    {
    }

    protected StringParameter(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public void assignFrom(Object value)
    {
        if (value == null || value instanceof String)
        {
            setValue((String) value);
        }
        else if (value instanceof StringParameter)
        {
            setValue(((StringParameter) value).getValue());
        }
        else
        {
            super.assignFrom(value);
        }
    }

    public String toString()
    {
        return value;
    }
}

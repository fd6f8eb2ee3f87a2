// Replaces the outside native-interop library's array of values.
package com.jniwrapper;

public class ComplexArray extends Parameter
{
    private Parameter[] elements;

    public ComplexArray(Parameter[] elements)
    {
        this.elements = elements;
    }

    public Parameter getElement(int index)
    {
        return elements[index];
    }

    public void setElement(int index, Parameter value)
    {
        if (elements[index] != null)
        {
            elements[index].assignFrom(value);
        }
        else
        {
            elements[index] = value;
        }
    }
}

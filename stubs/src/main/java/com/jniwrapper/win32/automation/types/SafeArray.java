// Replaces the outside automation library's SAFEARRAY: a one-dimensional array of values.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.UInt8;

public class SafeArray extends Parameter
{
    private Parameter[] elements;
    private final Class elementType;

    public SafeArray(int size, Class elementType)
    {
        this.elements = new Parameter[size];
        this.elementType = elementType;
    }

    /** The type code of the elements: VT_UI1 for bytes, VT_VARIANT otherwise. */
    int getElementVt()
    {
        return elementType == UInt8.class ? Variant.VT_UI1 : Variant.VT_VARIANT;
    }

    public int getLength()
    {
        return elements.length;
    }

    public Parameter get(int index)
    {
        return elements[index];
    }

    public void set(int index, Parameter value)
    {
        elements[index] = value;
    }

    /** The elements as bytes (an array of UI1 values). */
    public byte[] getBytes()
    {
        byte[] bytes = new byte[elements.length];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = elements[i] == null ? 0 : (byte) ((IntegerParameter) elements[i]).getValue();
        }
        return bytes;
    }

    public Object clone()
    {
        SafeArray copy = (SafeArray) super.clone();
        copy.elements = (Parameter[]) elements.clone();
        return copy;
    }
}

// Replaces the outside native-interop library's base of every native value: here a value is a plain Java object.
package com.jniwrapper;

public abstract class Parameter implements Cloneable
{
    /** Copy of this value (fields of structures are copied too). */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Makes this receiver hold the given value; used by the COM runtime and the Windows stand-in to
     * write a result into an out-parameter. Subclasses take the kinds of value they can hold.
     */
    public void assignFrom(Object value)
    {
        throw new IllegalArgumentException(getClass().getName() + " cannot take " + value);
    }
}

// Replaces the outside native-interop library's callback: a Java function that native code calls back.
package com.jniwrapper;

public abstract class Callback extends Parameter
{
    private Parameter[] arguments = new Parameter[0];

    /** A subclass names the objects that receive the arguments of each call. */
    protected void init(Parameter[] arguments, Parameter returnValue)
    {
        this.arguments = arguments;
    }

    public abstract void callback();

    /** Called by the Windows stand-in: hands the values to the argument objects, then runs callback(). */
    public void invoke(Object[] values)
    {
        for (int i = 0; i < arguments.length && i < values.length; i++)
        {
            arguments[i].assignFrom(values[i]);
        }
        callback();
    }
}

// Replaces the outside native-interop library's native function: calls the public static Java method of
// the Windows stand-in class that has the function's name (an A/W suffix aside) and number of arguments.
package com.jniwrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Function
{
    private static final ThreadLocal lastError = new ThreadLocal();
    private final Class implementation;
    private final String name;

    Function(Class implementation, String name)
    {
        this.implementation = implementation;
        this.name = name;
    }

    /** Called by a stand-in function to report its error, as SetLastError does. */
    public static void setLastError(long error)
    {
        lastError.set(new Long(error));
    }

    public long invoke(Parameter returnValue, Parameter argument)
    {
        return invoke(returnValue, new Parameter[]{argument});
    }

    /** Runs the function, writes its result into returnValue and returns the last error it set. */
    public long invoke(Parameter returnValue, Parameter[] arguments)
    {
        Method method = find(arguments.length);
        lastError.set(new Long(0));
        try
        {
            Object result = method.invoke(null, (Object[]) arguments);
            if (returnValue != null && result != null)
            {
                returnValue.assignFrom(result);
            }
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
        catch (IllegalAccessException e)
        {
            throw new FunctionExecutionException(e.toString());
        }
        return ((Long) lastError.get()).longValue();
    }

    private Method find(int argumentCount)
    {
        String plain = name.matches(".*[a-z][AW]$") ? name.substring(0, name.length() - 1) : name;
        Method[] methods = implementation.getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            String n = methods[i].getName();
            if ((n.equalsIgnoreCase(name) || n.equalsIgnoreCase(plain)) && methods[i].getParameterTypes().length == argumentCount)
            {
                return methods[i];
            }
        }
        throw new FunctionExecutionException("Function not found: " + name);
    }
}

// Replaces the outside native-interop library's error of a failed native call.
package com.jniwrapper;

public class FunctionExecutionException extends RuntimeException
{
    public FunctionExecutionException()
    {
    }

    public FunctionExecutionException(String message)
    {
        super(message);
    }
}

// Replaces the outside Windows library's exception for a failed Windows API call and its last error code.
package com.jniwrapper.win32;

public class LastErrorException extends RuntimeException
{
    public LastErrorException(long errorCode)
    {
        super("Windows API call failed, last error " + errorCode);
    }
}

// Replaces the outside COM library's exception: a failed call with its HRESULT.
package com.jniwrapper.win32.com;

public class ComException extends RuntimeException
{
    private final int hresult;

    public ComException(int hresult)
    {
        this(hresult, null);
    }

    public ComException(int hresult, String message)
    {
        super("COM error 0x" + Integer.toHexString(hresult) + (message == null ? "" : ": " + message));
        this.hresult = hresult;
    }

    public int getHResult()
    {
        return hresult;
    }

    /** The same failure reported with another HRESULT. */
    public static ComException createComException(ComException cause, int hresult)
    {
        ComException e = new ComException(hresult, cause.getMessage());
        e.initCause(cause);
        return e;
    }
}

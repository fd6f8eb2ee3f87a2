// Replaces the outside Windows library's HRESULT value.
package com.jniwrapper.win32;

import com.jniwrapper.Int32;

public class HResult extends Int32
{
    public HResult()
    {
    }

    public HResult(long value)
    {
        super(value);
    }
}

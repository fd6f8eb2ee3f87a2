// Replaces the outside OLE library's OLECLOSE enumeration value.
package com.jniwrapper.win32.ole.types;

import com.jniwrapper.win32.com.types.ComEnumeration;

public class OleClose extends ComEnumeration
{
    public OleClose()
    {
    }

    public OleClose(long value)
    {
        super(value);
    }
}

// Replaces the outside OLE library's OLECMDID enumeration value.
package com.jniwrapper.win32.ole.types;

import com.jniwrapper.win32.com.types.ComEnumeration;

public class OleCmdID extends ComEnumeration
{
    public OleCmdID()
    {
    }

    public OleCmdID(long value)
    {
        super(value);
    }
}

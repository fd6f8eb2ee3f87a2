// Replaces the outside OLE library's OLEWHICHMK enumeration value.
package com.jniwrapper.win32.ole.types;

import com.jniwrapper.win32.com.types.ComEnumeration;

public class OleWhichMk extends ComEnumeration
{
    public OleWhichMk()
    {
    }
}

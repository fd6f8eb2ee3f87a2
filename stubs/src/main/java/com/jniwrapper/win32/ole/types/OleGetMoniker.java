// Replaces the outside OLE library's OLEGETMONIKER enumeration value.
package com.jniwrapper.win32.ole.types;

import com.jniwrapper.win32.com.types.ComEnumeration;

public class OleGetMoniker extends ComEnumeration
{
    public OleGetMoniker()
    {
    }
}

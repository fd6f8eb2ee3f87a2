// Replaces the outside OLE library's OLECMDF enumeration value.
package com.jniwrapper.win32.ole.types;

import com.jniwrapper.win32.com.types.ComEnumeration;

public class OleCmdFlags extends ComEnumeration
{
    public OleCmdFlags()
    {
    }
}

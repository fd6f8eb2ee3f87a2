// Replaces the outside OLE library's OLECMDEXECOPT enumeration value.
package com.jniwrapper.win32.ole.types;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OleCmdExecOpt extends ComEnumeration
{
    public OleCmdExecOpt()
    {
    }

    public OleCmdExecOpt(long value)
    {
        super(value);
    }

    public OleCmdExecOpt(IntegerParameter value)
    {
        super(value);
    }
}

// Replaces the outside automation library's OLE string.
package com.jniwrapper.win32.automation;

import com.jniwrapper.StringParameter;

public class OleStr extends StringParameter
{
    public OleStr()
    {
    }

    public OleStr(String value)
    {
        super(value);
    }
}

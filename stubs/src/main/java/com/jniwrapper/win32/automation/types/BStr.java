// Replaces the outside automation library's BSTR string.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.StringParameter;

public class BStr extends StringParameter
{
    public BStr()
    {
    }

    public BStr(String value)
    {
        super(value);
    }
}

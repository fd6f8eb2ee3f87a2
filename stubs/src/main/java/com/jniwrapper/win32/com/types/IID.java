// Replaces the outside COM library's interface identifier.
package com.jniwrapper.win32.com.types;

public class IID extends GUID
{
    public IID()
    {
    }

    private IID(String value)
    {
        super(value);
    }

    public static IID create(String value)
    {
        return new IID(value);
    }
}

/*
 * Typed ComEnumeration for selection-type values; it declares no named values, so callers build
 * one from a raw long or from another IntegerParameter.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/** The _SELECTION_TYPE enumeration of the selection services. */
public class _SELECTION_TYPE extends ComEnumeration
{
    public _SELECTION_TYPE()
    {
        super();
    }

    public _SELECTION_TYPE(long value)
    {
        super(value);
    }

    public _SELECTION_TYPE(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, which compiles only because the superclass
     * is itself an IntegerParameter.
     */
    public Object clone()
    {
        return new _SELECTION_TYPE(this);
    }
}

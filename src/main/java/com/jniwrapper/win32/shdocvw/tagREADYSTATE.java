/*
 * Wraps one browser ready state as a COM enumeration value. Each constructor only forwards its
 * argument to ComEnumeration. clone goes through the IntegerParameter constructor, because that is
 * the only overload that accepts this object.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Ready states of the browser, 0 to 4 in loading order.
 */
public class tagREADYSTATE extends ComEnumeration
{
    public tagREADYSTATE()
    {
        super();
    }

    public tagREADYSTATE(long value)
    {
        super(value);
    }

    public tagREADYSTATE(IntegerParameter value)
    {
        super(value);
    }

    public Object clone()
    {
        return new tagREADYSTATE(this);
    }
}

// Replaces the outside Windows library's POINT.
package com.jniwrapper.win32;

import com.jniwrapper.Int32;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;

public class Point extends Structure
{
    public Point()
    {
        super(new Parameter[]{new Int32(), new Int32()});
    }

    public Point(long x, long y)
    {
        this();
        ((IntegerParameter) getFields()[0]).setValue(x);
        ((IntegerParameter) getFields()[1]).setValue(y);
    }

    public long getX()
    {
        return ((IntegerParameter) getFields()[0]).getValue();
    }

    public long getY()
    {
        return ((IntegerParameter) getFields()[1]).getValue();
    }
}

// Replaces the outside Windows library's MSG: a window message with its parameters.
package com.jniwrapper.win32;

import com.jniwrapper.Int32;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;

public class Msg extends Structure
{
    public Msg()
    {
        super(new Parameter[]{new Handle(), new UInt32(), new UInt32(), new Int32(), new UInt32(), new Point()});
    }

    public Msg(long hwnd, int message, long wParam, long lParam)
    {
        this();
        ((IntegerParameter) getFields()[0]).setValue(hwnd);
        getMessage().setValue(message);
        getWParam().setValue(wParam);
        getLParam().setValue(lParam);
    }

    public IntegerParameter getMessage()
    {
        return (IntegerParameter) getFields()[1];
    }

    public IntegerParameter getWParam()
    {
        return (IntegerParameter) getFields()[2];
    }

    public IntegerParameter getLParam()
    {
        return (IntegerParameter) getFields()[3];
    }
}

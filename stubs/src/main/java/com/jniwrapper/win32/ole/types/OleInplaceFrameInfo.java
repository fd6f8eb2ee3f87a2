// Replaces the outside OLE library's OLEINPLACEFRAMEINFO: the in-place frame's description.
package com.jniwrapper.win32.ole.types;

import com.jniwrapper.IntBool;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.Handle;

public class OleInplaceFrameInfo extends Structure
{
    public OleInplaceFrameInfo()
    {
        init(new Parameter[]{new UInt(), new IntBool(), new Handle(), new Handle(), new UInt()}, (short) 8);
    }

    private IntegerParameter field(int i)
    {
        return (IntegerParameter) getFields()[i];
    }

    public void setCb(long value)
    {
        field(0).setValue(value);
    }

    public void setFMDIApp(long value)
    {
        field(1).setValue(value);
    }

    public void setHwndFrame(long value)
    {
        field(2).setValue(value);
    }

    public void setHaccel(long value)
    {
        field(3).setValue(value);
    }

    public void setCAccelEntries(long value)
    {
        field(4).setValue(value);
    }
}

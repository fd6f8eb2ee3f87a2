// Replaces the outside Windows library's RECT: left, top, right and bottom edges.
package com.jniwrapper.win32;

import com.jniwrapper.Int32;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;

public class Rect extends Structure
{
    public Rect()
    {
        super(new Parameter[]{new Int32(), new Int32(), new Int32(), new Int32()});
    }

    private IntegerParameter field(int i)
    {
        return (IntegerParameter) getFields()[i];
    }

    public long getLeft() { return field(0).getValue(); }

    public long getTop() { return field(1).getValue(); }

    public long getRight() { return field(2).getValue(); }

    public long getBottom() { return field(3).getValue(); }

    public void setLeft(long value) { field(0).setValue(value); }

    public void setTop(long value) { field(1).setValue(value); }

    public void setRight(long value) { field(2).setValue(value); }

    public void setBottom(long value) { field(3).setValue(value); }
}

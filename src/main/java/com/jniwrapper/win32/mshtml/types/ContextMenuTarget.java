package com.jniwrapper.win32.mshtml.types;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/** Kind of the context menu the browser asks to show (IDocHostUIHandler.ShowContextMenu). */
public class ContextMenuTarget extends ComEnumeration
{
    public ContextMenuTarget()
    {
        super();
    }

    public ContextMenuTarget(long value)
    {
        super(value);
    }

    public ContextMenuTarget(IntegerParameter value)
    {
        super(value);
    }

    public Object clone()
    {
        return new ContextMenuTarget(this);
    }
}

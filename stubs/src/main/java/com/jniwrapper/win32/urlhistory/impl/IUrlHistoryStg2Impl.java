// Replaces the outside URL-history library's IUrlHistoryStg2 pointer: calls the object's slots.
package com.jniwrapper.win32.urlhistory.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlhistory.IUrlHistoryStg2;

public class IUrlHistoryStg2Impl extends IUrlHistoryStgImpl implements IUrlHistoryStg2
{
    private static final IID iid = IID.create(IUrlHistoryStg2.INTERFACE_IDENTIFIER);

    public IUrlHistoryStg2Impl()
    {
    }

    public IUrlHistoryStg2Impl(IUnknown host)
    {
        super(host);
    }

    protected IUrlHistoryStg2Impl(IUnknownImpl host)
    {
        super(host);
    }

    /**
     * ClearHistory is slot 9, after AddUrlAndNotify (slot 8), which this stub does not wrap.
     */
    public void clearHistory()
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IUrlHistoryStg2Impl(this);
    }
}

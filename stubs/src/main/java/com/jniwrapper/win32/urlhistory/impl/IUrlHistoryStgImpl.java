// Replaces the outside URL-history library's IUrlHistoryStg pointer: calls the object's slots.
package com.jniwrapper.win32.urlhistory.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlhistory.IEnumStatUrl;
import com.jniwrapper.win32.urlhistory.IUrlHistoryStg;

public class IUrlHistoryStgImpl extends IUnknownImpl implements IUrlHistoryStg
{
    private static final IID iid = IID.create(IUrlHistoryStg.INTERFACE_IDENTIFIER);

    public IUrlHistoryStgImpl()
    {
    }

    public IUrlHistoryStgImpl(IUnknown host)
    {
        super(host);
    }

    protected IUrlHistoryStgImpl(IUnknownImpl host)
    {
        super(host);
    }

    /**
     * EnumUrls is IUrlHistoryStg slot 7; this stub wraps none of AddUrl, DeleteUrl, QueryUrl or
     * BindToObject (slots 3-6).
     */
    public void enumUrls(IEnumStatUrl ppEnum)
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer((Parameter) ppEnum)});
    }

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new IUrlHistoryStgImpl(this);
    }
}

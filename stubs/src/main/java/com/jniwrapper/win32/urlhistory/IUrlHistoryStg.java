// Replaces the outside URL-history library's IUrlHistoryStg interface.
package com.jniwrapper.win32.urlhistory;

import com.jniwrapper.win32.com.IUnknown;

public interface IUrlHistoryStg extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{3C374A41-BAE4-11CF-BF7D-00AA006946EE}";

    void enumUrls(IEnumStatUrl ppEnum);
}

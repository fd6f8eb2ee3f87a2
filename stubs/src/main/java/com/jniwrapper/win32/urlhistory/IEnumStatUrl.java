// Replaces the outside URL-history library's IEnumSTATURL interface.
package com.jniwrapper.win32.urlhistory;

import com.jniwrapper.UInt32;
import com.jniwrapper.win32.com.IUnknown;

public interface IEnumStatUrl extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{3C374A42-BAE4-11CF-BF7D-00AA006946EE}";

    void next(UInt32 celt, StatUrl rgelt, UInt32 pceltFetched);
}

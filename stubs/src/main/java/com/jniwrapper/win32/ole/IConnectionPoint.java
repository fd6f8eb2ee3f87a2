// Replaces the outside OLE library's IConnectionPoint interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.IUnknown;

public interface IConnectionPoint extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{B196B286-BAB4-101A-B69C-00AA00341D07}";

    Int32 advise(IUnknown sink);

    void unadvise(Int32 cookie);
}

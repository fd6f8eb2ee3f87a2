// Replaces the outside OLE library's IConnectionPointContainer interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.IID;

/**
 * Lacks enumConnectionPoints, which the library's interface also declares.
 */
public interface IConnectionPointContainer extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{B196B284-BAB4-101A-B69C-00AA00341D07}";

    IConnectionPoint findConnectionPoint(IID riid);
}

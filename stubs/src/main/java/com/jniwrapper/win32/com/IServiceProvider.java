// Replaces the outside COM library's IServiceProvider interface.
package com.jniwrapper.win32.com;

import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.com.types.IID;

public interface IServiceProvider extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{6D5140C1-7436-11CE-8034-00AA006009FA}";

    void queryService(GUID guidService, IID riid, IUnknown ppvObject);
}

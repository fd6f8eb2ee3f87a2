// Replaces the outside OLE library's IDropTarget interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.com.IUnknown;

public interface IDropTarget extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{00000122-0000-0000-C000-000000000046}";
}

// Replaces the outside OLE library's IBindCtx interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.com.IUnknown;

public interface IBindCtx extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{0000000E-0000-0000-C000-000000000046}";
}

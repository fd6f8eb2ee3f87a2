// Replaces the outside OLE library's IOleCommandTarget interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.com.IUnknown;

public interface IOleCommandTarget extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{B722BCCB-4E68-101B-A2BC-00AA00404770}";
}

// Replaces the outside OLE library's IOleInPlaceActiveObject interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.Msg;

public interface IOleInPlaceActiveObject extends IOleWindow
{
    String INTERFACE_IDENTIFIER = "{00000117-0000-0000-C000-000000000046}";

    HResult translateAccelerator(Msg lpmsg);
}

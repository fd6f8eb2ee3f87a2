// Replaces the outside OLE library's IOleObject interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.LongInt;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.ole.types.OleClose;
import com.jniwrapper.win32.ui.Wnd;

/**
 * Declares four methods; the library's interface declares every IOleObject method.
 */
public interface IOleObject extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{00000112-0000-0000-C000-000000000046}";

    void setClientSite(IOleClientSite pClientSite);

    void close(OleClose dwSaveOption);

    void doVerb(LongInt iVerb, Msg lpmsg, IOleClientSite pActiveSite, LongInt lindex, Wnd hwndParent, Rect lprcPosRect);

    void update();
}

// Replaces the outside OLE library's IOleClientSite interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.IMoniker;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.ole.types.OleGetMoniker;
import com.jniwrapper.win32.ole.types.OleWhichMk;

public interface IOleClientSite extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{00000118-0000-0000-C000-000000000046}";

    void saveObject();

    IMoniker getMoniker(OleGetMoniker dwAssign, OleWhichMk dwWhichMoniker);

    IOleContainer getContainer();

    void showObject();

    void onShowWindow(VariantBool fShow);

    void requestNewObjectLayout();
}

// Replaces the outside OLE library's IOleInPlaceFrame interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.Int16;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.ole.types.OleMenuGroupWidths;

public interface IOleInPlaceFrame extends IOleInPlaceUIWindow
{
    String INTERFACE_IDENTIFIER = "{00000116-0000-0000-C000-000000000046}";

    void insertMenus(Int32 hmenuShared, OleMenuGroupWidths lpMenuWidths);

    void setMenu(Int32 hmenuShared, Int32 holemenu, Int32 hwndActiveObject);

    void removeMenus(Int32 hmenuShared);

    void setStatusText(OleStr pszStatusText);

    void enableModeless(VariantBool fEnable);

    void translateAccelerator(Msg lpMsg, Int16 wID);
}

// Replaces the outside OLE library's IOleInPlaceUIWindow interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.automation.OleStr;

public interface IOleInPlaceUIWindow extends IOleWindow
{
    String INTERFACE_IDENTIFIER = "{00000115-0000-0000-C000-000000000046}";

    Rect getBorder();

    void requestBorderSpace(Rect pBW);

    void setBorderSpace(Rect pBW);

    void setActiveObject(IOleInPlaceActiveObject pActiveObject, OleStr pszObjName);
}

// Replaces the outside OLE library's IOleInPlaceSite interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.ole.types.OleInplaceFrameInfo;

public interface IOleInPlaceSite extends IOleWindow
{
    String INTERFACE_IDENTIFIER = "{00000119-0000-0000-C000-000000000046}";

    void canInPlaceActivate();

    void onInPlaceActivate();

    void onUIActivate();

    void getWindowContext(IOleInPlaceFrame ppFrame, IOleInPlaceUIWindow ppDoc, Rect lpPosRect, Rect lpClipRect, OleInplaceFrameInfo lpFrameInfo);

    void scroll(Int32 scrollExtantX, Int32 scrollExtantY);

    void onUIDeactivate(VariantBool fUndoable);

    void onInPlaceDeactivate();

    void discardUndoState();

    void deactivateAndUndo();

    void onPosRectChange(Rect lprcPosRect);
}

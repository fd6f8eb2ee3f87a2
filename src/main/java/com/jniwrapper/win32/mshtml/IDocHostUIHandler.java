/*
 * Declares the callbacks the HTML renderer makes on its host to shape its UI: context menus,
 * toolbars and borders, activation, keyboard accelerators, drag and drop, the script external
 * object, URL translation and clipboard data. Every method throws ComException on failure, and
 * native structures arrive as wrapper objects such as Rect, Point and Msg.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.Point;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.mshtml.types.ContextMenuTarget;
import com.jniwrapper.win32.mshtml.types.DocHostUIInfo;
import com.jniwrapper.win32.ole.IDataObject;
import com.jniwrapper.win32.ole.IDropTarget;
import com.jniwrapper.win32.ole.IOleCommandTarget;
import com.jniwrapper.win32.ole.IOleInPlaceActiveObject;
import com.jniwrapper.win32.ole.IOleInPlaceFrame;
import com.jniwrapper.win32.ole.IOleInPlaceUIWindow;

/** The IDocHostUIHandler COM interface, implemented by the browser's host site. */
public interface IDocHostUIHandler extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{BD3F23C0-D43E-11CF-893B-00AA00BDCE1A}";

    /**
     * dwID tells what kind of element the menu was requested on, and ppt gives the screen point of
     * the request.
     */
    public void showContextMenu(ContextMenuTarget dwID, Point ppt, IOleCommandTarget pcmdtReserved, IDispatch pdispReserved) throws ComException;
    /**
     * Fills the passed DocHostUIInfo in place, so the host's settings are read from the argument
     * because nothing is returned.
     */
    public void getHostInfo(DocHostUIInfo pInfo) throws ComException;
    public void showUI(Int32 dwID, IOleInPlaceActiveObject pActiveObject, IOleCommandTarget pCommandTarget, IOleInPlaceFrame pFrame, IOleInPlaceUIWindow pDoc) throws ComException;
    public void hideUI() throws ComException;
    public void updateUI() throws ComException;
    public void enableModeless(VariantBool fEnable) throws ComException;
    public void onDocWindowActivate(VariantBool fActivate) throws ComException;
    public void onFrameWindowActivate(VariantBool fActivate) throws ComException;
    public void resizeBorder(Rect prcBorder, IOleInPlaceUIWindow pUIWindow, VariantBool fFrameWindow) throws ComException;
    public void translateAccelerator(Msg lpMsg, GUID pguidCmdGroup, Int32 nCmdID) throws ComException;
    public void getOptionKeyPath(Int32 pbstrKey, Int32 dw) throws ComException;
    /**
     * Receives the renderer's own drop target and returns the one to use, which may be that same
     * object.
     */
    public IDropTarget getDropTarget(IDropTarget pDropTarget) throws ComException;
    /**
     * Returns the dispatch object that page scripts reach as window.external.
     */
    public IDispatch getExternal() throws ComException;
    public Int32 translateUrl(Int32 dwTranslate, Int32 pchURLIn) throws ComException;
    /**
     * Receives the data object bound for the clipboard or a drop and returns the one to use
     * instead.
     */
    public IDataObject filterDataObject(IDataObject pDO) throws ComException;
}

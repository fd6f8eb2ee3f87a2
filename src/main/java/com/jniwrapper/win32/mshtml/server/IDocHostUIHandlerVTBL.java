/*
 * Describes, for a COM object implemented in Java, the fifteen IDocHostUIHandler callbacks that
 * native code may call, appended through addMembers to what IUnknownVTBL provides. Each
 * VirtualMethodCallback pairs a name with an HResult return type and prototype parameter objects
 * that give the native argument layout. The order of the entries decides which slot each name
 * occupies, so reordering them changes which callback a native call reaches.
 */
package com.jniwrapper.win32.mshtml.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.Point;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.mshtml.types.ContextMenuTarget;
import com.jniwrapper.win32.mshtml.types.DocHostUIInfo;
import com.jniwrapper.win32.ole.impl.IOleInPlaceFrameImpl;

/** Virtual method table of IDocHostUIHandler: slots 3 to 17 in the SDK's order. */
public class IDocHostUIHandlerVTBL extends IUnknownVTBL
{
    /**
     * coClassMetaInfo goes to IUnknownVTBL unchanged before the handler entries are added.
     */
    public IDocHostUIHandlerVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // The parameter objects are type templates, not values: showContextMenu, for example,
        // takes a ContextMenuTarget, a Pointer to a Point and two interface wrappers, in that
        // order. Pointer.Const wraps the Rect of resizeBorder and the GUID of
        // translateAccelerator, while a plain Pointer wraps the DocHostUIInfo of getHostInfo and
        // the IDispatchImpl of getExternal.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("showContextMenu", new HResult(), new Parameter[]{
                new ContextMenuTarget(), new Pointer(new Point()), new IUnknownImpl(), new IDispatchImpl()}),
            new VirtualMethodCallback("getHostInfo", new HResult(), new Parameter[]{
                new Pointer(new DocHostUIInfo())}),
            new VirtualMethodCallback("showUI", new HResult(), new Parameter[]{
                new Int32(), new IUnknownImpl(), new IUnknownImpl(), new IOleInPlaceFrameImpl(), new IUnknownImpl()}),
            new VirtualMethodCallback("hideUI", new HResult(), new Parameter[]{}),
            new VirtualMethodCallback("updateUI", new HResult(), new Parameter[]{}),
            new VirtualMethodCallback("enableModeless", new HResult(), new Parameter[]{
                new VariantBool()}),
            new VirtualMethodCallback("onDocWindowActivate", new HResult(), new Parameter[]{
                new VariantBool()}),
            new VirtualMethodCallback("onFrameWindowActivate", new HResult(), new Parameter[]{
                new VariantBool()}),
            new VirtualMethodCallback("resizeBorder", new HResult(), new Parameter[]{
                new Pointer.Const(new Rect()), new IUnknownImpl(), new VariantBool()}),
            new VirtualMethodCallback("translateAccelerator", new HResult(), new Parameter[]{
                new Pointer(new Msg()), new Pointer.Const(new GUID()), new Int32()}),
            new VirtualMethodCallback("getOptionKeyPath", new HResult(), new Parameter[]{
                new Int32(), new Int32()}),
            new VirtualMethodCallback("getDropTarget", new HResult(), new Parameter[]{
                new IUnknownImpl(), new Pointer(new IUnknownImpl())}),
            new VirtualMethodCallback("getExternal", new HResult(), new Parameter[]{
                new Pointer(new IDispatchImpl())}),
            new VirtualMethodCallback("translateUrl", new HResult(), new Parameter[]{
                new Int32(), new Int32(), new Pointer(new Int32())}),
            new VirtualMethodCallback("filterDataObject", new HResult(), new Parameter[]{
                new IUnknownImpl(), new Pointer(new IUnknownImpl())}),
        });
    }
}

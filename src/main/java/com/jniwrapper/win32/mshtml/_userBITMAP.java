/*
 * Native structure for a bitmap passed by value: four Int32 fields, two UInt16 fields, a UInt32
 * and a pointer to UInt8 data. Both constructors register these fields with the base Structure in
 * one fixed order, and that order sets the native memory layout. clone goes through the copy
 * constructor, so a copy has the same layout as its source.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt16;
import com.jniwrapper.UInt32;
import com.jniwrapper.UInt8;

/** The userBITMAP structure (a bitmap marshalled by value). */
public class _userBITMAP extends Structure
{
    /**
     * Each field starts as a new parameter object; the copy constructor replaces all of them
     * before it calls init.
     */
    private Int32 bmType = new Int32();
    private Int32 bmWidth = new Int32();
    private Int32 bmHeight = new Int32();
    private Int32 bmWidthBytes = new Int32();
    private UInt16 bmPlanes = new UInt16();
    private UInt16 bmBitsPixel = new UInt16();
    private UInt32 cbSize = new UInt32();
    private Pointer pBuffer = new Pointer(new UInt8());

    public _userBITMAP()
    {
        // init registers the fields in exactly this order, with the second argument 4; reordering
        // the array changes the native layout.
        init(new Parameter[] {bmType, bmWidth, bmHeight, bmWidthBytes, bmPlanes, bmBitsPixel, cbSize, pBuffer}, (short) 4);
    }

    public _userBITMAP(_userBITMAP struct)
    {
        // Every field is replaced by the source field's clone() before init runs. This ensures the
        // structure registers the copied objects rather than the ones the field initializers
        // created.
        bmType = (Int32) struct.bmType.clone();
        bmWidth = (Int32) struct.bmWidth.clone();
        bmHeight = (Int32) struct.bmHeight.clone();
        bmWidthBytes = (Int32) struct.bmWidthBytes.clone();
        bmPlanes = (UInt16) struct.bmPlanes.clone();
        bmBitsPixel = (UInt16) struct.bmBitsPixel.clone();
        cbSize = (UInt32) struct.cbSize.clone();
        pBuffer = (Pointer) struct.pBuffer.clone();
        init(new Parameter[] {bmType, bmWidth, bmHeight, bmWidthBytes, bmPlanes, bmBitsPixel, cbSize, pBuffer}, (short) 4);
    }

    public Object clone()
    {
        return new _userBITMAP(this);
    }
}

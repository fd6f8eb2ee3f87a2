/*
 * Describes the DOCHOSTUIINFO memory layout as five 32-bit fields for native calls. The flag and
 * double-click fields are handed out as live parameters to write into, and the two string pointers
 * are set as raw addresses.
 */
package com.jniwrapper.win32.mshtml.types;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;

/** The DOCHOSTUIINFO structure; the two string pointers are held as 32-bit addresses. */
public class DocHostUIInfo extends Structure
{
    private UInt32 cbSize = new UInt32();
    private UInt32 dwFlags = new UInt32();
    private UInt32 dwDoubleClick = new UInt32();
    private UInt32 pchHostCss = new UInt32();
    private UInt32 pchHostNS = new UInt32();

    public DocHostUIInfo()
    {
        // Field order in the array is the native layout order, and 4 is the alignment handed to
        // init.
        init(new Parameter[] {cbSize, dwFlags, dwDoubleClick, pchHostCss, pchHostNS}, (short) 4);
    }

    public DocHostUIInfo(DocHostUIInfo struct)
    {
        // Each field is cloned before init, so the copy and the source never share a field object.
        cbSize = (UInt32) struct.cbSize.clone();
        dwFlags = (UInt32) struct.dwFlags.clone();
        dwDoubleClick = (UInt32) struct.dwDoubleClick.clone();
        pchHostCss = (UInt32) struct.pchHostCss.clone();
        pchHostNS = (UInt32) struct.pchHostNS.clone();
        init(new Parameter[] {cbSize, dwFlags, dwDoubleClick, pchHostCss, pchHostNS}, (short) 4);
    }

    /**
     * Returns the field itself, so calling setValue on the result changes this structure.
     */
    public IntegerParameter getDwFlags()
    {
        return dwFlags;
    }

    public IntegerParameter getDwDoubleClick()
    {
        return dwDoubleClick;
    }

    public void setPchHostCss(long address)
    {
        pchHostCss.setValue(address);
    }

    public void setPchHostNS(long address)
    {
        pchHostNS.setValue(address);
    }

    public Object clone()
    {
        return new DocHostUIInfo(this);
    }
}

// Replaces the outside OLE library's OLEMENUGROUPWIDTHS: six menu group widths.
package com.jniwrapper.win32.ole.types;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;

public class OleMenuGroupWidths extends Structure
{
    public OleMenuGroupWidths()
    {
        init(new Parameter[]{new Int32(), new Int32(), new Int32(), new Int32(), new Int32(), new Int32()}, (short) 8);
    }
}

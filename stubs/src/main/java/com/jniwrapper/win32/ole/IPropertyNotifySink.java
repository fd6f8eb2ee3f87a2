// Replaces the outside OLE library's IPropertyNotifySink interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.IUnknown;

public interface IPropertyNotifySink extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{9BFBBC02-EFF1-101A-84ED-00AA00341D07}";

    void onChanged(Int32 dispID);

    void onRequestEdit(Int32 dispID);
}

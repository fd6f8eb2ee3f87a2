// Replaces the outside OLE library's IOleWindow interface.
package com.jniwrapper.win32.ole;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.IUnknown;

public interface IOleWindow extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{00000114-0000-0000-C000-000000000046}";

    Int32 getWindow();

    void contextSensitiveHelp(VariantBool fEnterMode);
}

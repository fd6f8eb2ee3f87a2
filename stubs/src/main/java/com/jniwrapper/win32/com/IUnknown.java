// Replaces the outside COM library's IUnknown interface.
package com.jniwrapper.win32.com;

import com.jniwrapper.UInt32;
import com.jniwrapper.win32.com.types.IID;

public interface IUnknown
{
    String INTERFACE_IDENTIFIER = "{00000000-0000-0000-C000-000000000046}";

    void queryInterface(IID iid, IUnknown target) throws ComException;

    UInt32 addRef();

    UInt32 release();

    boolean isNull();

    void setNull();

    /**
     * Ignored by IUnknownImpl here; library wrappers auto-release when set.
     */
    void setAutoDelete(boolean autoDelete);

    IID getIID();
}

// Replaces the outside COM library's IClassFactory interface.
package com.jniwrapper.win32.com;

import com.jniwrapper.win32.com.types.IID;

/**
 * Only createInstance is declared; COM's IClassFactory also has LockServer.
 */
public interface IClassFactory extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{00000001-0000-0000-C000-000000000046}";

    void createInstance(IUnknown outer, IID iid, IUnknown target) throws ComException;

    void createInstance(IUnknown outer, String iid, IUnknown target) throws ComException;
}

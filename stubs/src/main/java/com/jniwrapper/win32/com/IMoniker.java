// Replaces the outside COM library's IMoniker interface.
package com.jniwrapper.win32.com;

public interface IMoniker extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{0000000F-0000-0000-C000-000000000046}";
}

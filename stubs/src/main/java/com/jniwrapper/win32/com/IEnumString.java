// Replaces the outside COM library's IEnumString interface.
package com.jniwrapper.win32.com;

public interface IEnumString extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{00000101-0000-0000-C000-000000000046}";
}

// Replaces the outside automation library's ITypeInfo interface (type-only use).
package com.jniwrapper.win32.automation;

import com.jniwrapper.win32.com.IUnknown;

public interface ITypeInfo extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{00020401-0000-0000-C000-000000000046}";
}

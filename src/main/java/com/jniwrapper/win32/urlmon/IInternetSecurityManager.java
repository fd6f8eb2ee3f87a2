/*
 * Declares this COM interface by its identifier string alone, with no methods of its own.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.win32.com.IUnknown;

public interface IInternetSecurityManager extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{79EAC9EE-BAF9-11CE-8C82-00AA004BA90B}";
}

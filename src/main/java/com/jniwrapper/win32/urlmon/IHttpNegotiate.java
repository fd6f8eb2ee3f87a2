/*
 * Declares this COM interface by its identifier string alone, with no methods.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.win32.com.IUnknown;

public interface IHttpNegotiate extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{79EAC9D2-BAF9-11CE-8C82-00AA004BA90B}";
}

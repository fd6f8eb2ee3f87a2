/*
 * Marker COM interface for a markup container; it extends IUnknown, not IDispatch, and adds only
 * its identifier.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.com.IUnknown;

/** The IMarkupContainer COM interface. */
public interface IMarkupContainer extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{3050F5F9-98B5-11CF-BB82-00AA00BDCE0B}";
}

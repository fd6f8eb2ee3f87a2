/*
 * Marker COM interface for a markup pointer, built on IUnknown alone, with no methods beyond its
 * identifier.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.com.IUnknown;

/** The IMarkupPointer COM interface. */
public interface IMarkupPointer extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{3050F49F-98B5-11CF-BB82-00AA00BDCE0B}";
}

/*
 * Declares a COM interface that adds nothing to IUnknown except its identifier.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.com.IUnknown;

/** The IElementSegment COM interface. */
public interface IElementSegment extends IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{3050F68F-98B5-11CF-BB82-00AA00BDCE0B}";
}

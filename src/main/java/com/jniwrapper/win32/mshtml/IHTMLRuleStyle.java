/*
 * Marker COM interface for a rule style: it adds only its identifier string to IDispatch.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.IDispatch;

/** The IHTMLRuleStyle COM interface. */
public interface IHTMLRuleStyle extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{3050F3CF-98B5-11CF-BB82-00AA00BDCE0B}";
}

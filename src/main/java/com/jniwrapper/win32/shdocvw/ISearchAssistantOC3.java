/*
 * Declares a COM dispatch interface that carries only its interface identifier string.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.win32.automation.IDispatch;

public interface ISearchAssistantOC3 extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{72423E8F-8011-11D2-BE79-00A0C9A83DA3}";
}

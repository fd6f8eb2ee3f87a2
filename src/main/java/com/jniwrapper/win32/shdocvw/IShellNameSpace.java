/*
 * Declares a COM dispatch interface whose only member is its identifier string.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.win32.automation.IDispatch;

public interface IShellNameSpace extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{E572D3C9-37BE-4AE2-825D-D521763E3108}";
}

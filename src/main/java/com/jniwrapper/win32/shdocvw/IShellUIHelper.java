/*
 * Declares a COM dispatch interface that adds nothing but its identifier string.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.win32.automation.IDispatch;

public interface IShellUIHelper extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{729FE2F8-1EA8-11D1-8F85-00C04FC2FBE1}";
}

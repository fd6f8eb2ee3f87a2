/*
 * Declares a COM interface with one setter, setGenericParse, which takes a VariantBool flag and
 * may throw ComException.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * <p>IXMLGenericParse interface</p>
 */
public interface IXMLGenericParse extends IUnknown
{

	/**
	 * Interface ID in braced GUID text form; it has to match the native interface.
	 */
	static final String INTERFACE_IDENTIFIER = "{E4E23071-4D07-11D2-AE76-0080C73BC199}";


	/**
	 * 
	 * @param f
	 * @throws ComException
	 */
	public void setGenericParse( VariantBool f )throws ComException;
}

/*
 * Declares a COM interface with one call, getSequenceNumber, which takes two Int32 holders and
 * reports failure through ComException.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * <p>ISequenceNumber interface</p>
 */
public interface ISequenceNumber extends IUnknown
{

	/**
	 * Interface ID in braced GUID text form; it has to match the native interface that this type
	 * stands for.
	 */
	static final String INTERFACE_IDENTIFIER = "{3050F6C1-98B5-11CF-BB82-00AA00BDCE0B}";


	/**
	 * 
	 * @param int32_1
	 * @param int32_2
	 * @throws ComException
	 */
	public void getSequenceNumber( Int32 int32_1,Int32 int32_2 )throws ComException;
}

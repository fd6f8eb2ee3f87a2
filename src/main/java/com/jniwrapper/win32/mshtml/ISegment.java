/*
 * Declares a COM interface with a single call, getPointers, which takes two markup pointers, s and
 * e, and may throw ComException.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * <p>ISegment interface</p>
 */
public interface ISegment extends IUnknown
{

	/**
	 * Interface ID in braced GUID text form; it has to match the native interface that this Java
	 * type stands for.
	 */
	static final String INTERFACE_IDENTIFIER = "{3050F683-98B5-11CF-BB82-00AA00BDCE0B}";


	/**
	 * 
	 * @param s
	 * @param e
	 * @throws ComException
	 */
	public void getPointers( IMarkupPointer s,IMarkupPointer e )throws ComException;
}

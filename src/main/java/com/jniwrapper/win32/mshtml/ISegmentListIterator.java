/*
 * Declares a COM iterator interface over segments. first, isDone and advance take no arguments and
 * return nothing in Java. current takes an ISegment argument, and any of the four calls may throw
 * ComException.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * <p>ISegmentListIterator interface</p>
 */
public interface ISegmentListIterator extends IUnknown
{

	/**
	 * Interface ID in braced GUID text form; it has to match the native interface that this type
	 * stands for.
	 */
	static final String INTERFACE_IDENTIFIER = "{3050F692-98B5-11CF-BB82-00AA00BDCE0B}";


	/**
	 * 
	 * @param face
	 * @throws ComException
	 */
	public void current( ISegment face )throws ComException;


	/**
	 * 
	 * @throws ComException
	 */
	public void first() throws ComException;


	/**
	 * 
	 * @throws ComException
	 */
	public void isDone() throws ComException;


	/**
	 * 
	 * @throws ComException
	 */
	public void advance() throws ComException;
}

package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * <p>ISegmentList interface</p>
 */
public interface ISegmentList extends IUnknown
{

	/**
	 * COM interface ID for this interface. Every method returns void, so any result can only come
	 * back through the object passed in, such as the Int32 given to isEmpty.
	 */
	static final String INTERFACE_IDENTIFIER = "{3050F605-98B5-11CF-BB82-00AA00BDCE0B}";


	/**
	 * 
	 * @param face
	 * @throws ComException
	 */
	public void createIterator( ISegmentListIterator face )throws ComException;


	/**
	 * 
	 * @param SELECTION_TYPE
	 * @throws ComException
	 */
	public void getType( _SELECTION_TYPE SELECTION_TYPE )throws ComException;


	/**
	 * 
	 * @param int32
	 * @throws ComException
	 */
	public void isEmpty( Int32 int32 )throws ComException;
}

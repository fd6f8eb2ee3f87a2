package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * <p>ISelectionServices interface</p>
 */
public interface ISelectionServices extends IUnknown
{

	/**
	 * COM interface ID for this interface. Every method returns void, so anything produced comes
	 * back only through the object arguments. A failed native call surfaces as a ComException
	 * rather than as a status value.
	 */
	static final String INTERFACE_IDENTIFIER = "{3050F684-98B5-11CF-BB82-00AA00BDCE0B}";


	/**
	 * 
	 * @param SELECTION_TYPE
	 * @param face
	 * @throws ComException
	 */
	public void setSelectionType( _SELECTION_TYPE SELECTION_TYPE,ISelectionServicesListener face )throws ComException;


	/**
	 * 
	 * @param face
	 * @throws ComException
	 */
	public void getMarkupContainer( IMarkupContainer face )throws ComException;


	/**
	 * 
	 * @param s
	 * @param e
	 * @param face
	 * @throws ComException
	 */
	public void addSegment( IMarkupPointer s,IMarkupPointer e,ISegment face )throws ComException;


	/**
	 * 
	 * @param pElement
	 * @param face
	 * @throws ComException
	 */
	public void addElementSegment( IHTMLElement pElement,IElementSegment face )throws ComException;


	/**
	 * 
	 * @param face
	 * @throws ComException
	 */
	public void removeSegment( ISegment face )throws ComException;


	/**
	 * 
	 * @param face
	 * @throws ComException
	 */
	public void getSelectionServicesListener( ISelectionServicesListener face )throws ComException;
}

package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * <p>ISelectionServicesListener interface</p>
 */
public interface ISelectionServicesListener extends IUnknown
{

	/**
	 * COM interface ID for this interface. getTypeDetail returns void, so the text can only come
	 * back through the BStr passed in. onChangeType takes a listener of this same interface type.
	 */
	static final String INTERFACE_IDENTIFIER = "{3050F699-98B5-11CF-BB82-00AA00BDCE0B}";


	/**
	 * 
	 * @throws ComException
	 */
	public void beginSelectionUndo() throws ComException;


	/**
	 * 
	 * @throws ComException
	 */
	public void endSelectionUndo() throws ComException;


	/**
	 * 
	 * @param s
	 * @param e
	 * @param slaveStart
	 * @param slaveEnd
	 * @throws ComException
	 */
	public void onSelectedElementExit( IMarkupPointer s,IMarkupPointer e,IMarkupPointer slaveStart,IMarkupPointer slaveEnd )
		throws ComException;


	/**
	 * 
	 * @param SELECTION_TYPE
	 * @param face
	 * @throws ComException
	 */
	public void onChangeType( _SELECTION_TYPE SELECTION_TYPE,ISelectionServicesListener face )throws ComException;


	/**
	 * 
	 * @param str
	 * @throws ComException
	 */
	public void getTypeDetail( BStr str )throws ComException;
}

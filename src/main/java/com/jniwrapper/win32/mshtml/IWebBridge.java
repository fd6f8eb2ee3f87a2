package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * <p>IWebBridge interface</p>
 */
public interface IWebBridge extends IDispatch
{

	/**
	 * COM interface ID for this interface, which extends IDispatch. url, scrollbar and embed can
	 * be read and written. event and readyState have only getters. readyState comes back as an
	 * Int32 wrapper, not as a Java int.
	 */
	static final String INTERFACE_IDENTIFIER = "{AE24FDAD-03C6-11D1-8B76-0080C744F389}";


	/**
	 * 
	 * @param string
	 * @throws ComException
	 */
	public void setUrl( BStr string )throws ComException;


	/**
	 * 
	 * @return BStr
	 * @throws ComException
	 */
	public BStr getUrl() throws ComException;


	/**
	 * 
	 * @param object
	 * @throws ComException
	 */
	public void setScrollbar( VariantBool object )throws ComException;


	/**
	 * 
	 * @return VariantBool
	 * @throws ComException
	 */
	public VariantBool getScrollbar() throws ComException;


	/**
	 * 
	 * @param object
	 * @throws ComException
	 */
	public void setEmbed( VariantBool object )throws ComException;


	/**
	 * 
	 * @return VariantBool
	 * @throws ComException
	 */
	public VariantBool getEmbed() throws ComException;


	/**
	 * 
	 * @return IDispatch
	 * @throws ComException
	 */
	public IDispatch getEvent() throws ComException;


	/**
	 * 
	 * @return Int32
	 * @throws ComException
	 */
	public Int32 getReadyState() throws ComException;


	/**
	 * 
	 * @throws ComException
	 */
	public void aboutBox() throws ComException;
}

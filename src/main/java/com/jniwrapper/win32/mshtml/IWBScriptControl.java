package com.jniwrapper.win32.mshtml;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * <p>IWBScriptControl interface</p>
 */
public interface IWBScriptControl extends IDispatch
{

	/**
	 * COM interface ID for this interface. Because it extends IDispatch, it can also be reached
	 * through automation. Properties come as get and set pairs. Frozen, version and visibility
	 * have only getters here, so this interface cannot change them. The onvisibilitychange handler
	 * is both set and read as a Variant.
	 */
	static final String INTERFACE_IDENTIFIER = "{A5170870-0CF8-11D1-8B91-0080C744F389}";


	/**
	 * 
	 * @param name
	 * @param p_kwargs
	 * @throws ComException
	 */
	public void raiseEvent( BStr name,Variant p_kwargs )throws ComException;


	/**
	 * 
	 * @throws ComException
	 */
	public void bubbleEvent() throws ComException;


	/**
	 * 
	 * @param bstr_spec
	 * @throws ComException
	 */
	public void setContextMenu( Variant bstr_spec )throws ComException;


	/**
	 * 
	 * @param object
	 * @throws ComException
	 */
	public void setSelectableContent( VariantBool object )throws ComException;


	/**
	 * 
	 * @return VariantBool
	 * @throws ComException
	 */
	public VariantBool getSelectableContent() throws ComException;


	/**
	 * 
	 * @return VariantBool
	 * @throws ComException
	 */
	public VariantBool getFrozen() throws ComException;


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
	 * @return BStr
	 * @throws ComException
	 */
	public BStr getVersion() throws ComException;


	/**
	 * 
	 * @return VariantBool
	 * @throws ComException
	 */
	public VariantBool getVisibility() throws ComException;


	/**
	 * 
	 * @param bstr_spec
	 * @throws ComException
	 */
	public void setOnvisibilitychange( Variant bstr_spec )throws ComException;


	/**
	 * 
	 * @return Variant
	 * @throws ComException
	 */
	public Variant getOnvisibilitychange() throws ComException;
}

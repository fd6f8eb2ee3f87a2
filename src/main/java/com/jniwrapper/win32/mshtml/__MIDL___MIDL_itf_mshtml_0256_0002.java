/*
 * Mirrors the ANSI variant but points to wide strings: two pointers, lpReading and lpWord, with
 * 4-byte packing. The constructors create or clone both pointers and then register them through
 * initParameters. The getters hand back the live Pointer objects without checking for null, so
 * callers dereference and test for null themselves.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.WideString;

/**
 * <p>__MIDL___MIDL_itf_mshtml_0256_0002 structure</p>
 */
public class __MIDL___MIDL_itf_mshtml_0256_0002 extends Structure
{

	private Pointer lpReading;

	private Pointer lpWord;


	/**
	 * __MIDL___MIDL_itf_mshtml_0256_0002 constructor
	 */
	public __MIDL___MIDL_itf_mshtml_0256_0002()
	{
		super();
		// Each pointer starts out aimed at an empty WideString placeholder.
		lpReading = new Pointer( new WideString() );
		lpWord = new Pointer( new WideString() );
		initParameters();
	}


	/**
	 * __MIDL___MIDL_itf_mshtml_0256_0002 constructor
	 */
	public __MIDL___MIDL_itf_mshtml_0256_0002(__MIDL___MIDL_itf_mshtml_0256_0002 struct)
	{
		super();
		lpReading = (Pointer) struct.lpReading.clone();
		lpWord = (Pointer) struct.lpWord.clone();
		// Registration comes after both clones so that init binds the copies and not the source's
		// pointers.
		initParameters();
	}


	/**
	 * initializes parameters
	 */
	private void initParameters()
	{
		// Order lpReading, then lpWord, fixes their native offsets.
		init( new Parameter[] { lpReading,lpWord }, (short) 4 );
	}


	/**
	 * 
	 * @return Pointer
	 */
	public Pointer getLpReading()
	{
		return lpReading;
	}


	/**
	 * 
	 * @return Pointer
	 */
	public Pointer getLpWord()
	{
		// Returns the member pointer itself, so writes through it change this structure.
		return lpWord;
	}


	/**
	 * __MIDL___MIDL_itf_mshtml_0256_0002 clone
	 */
	public Object clone()
	{
		return new __MIDL___MIDL_itf_mshtml_0256_0002( this );
	}
}

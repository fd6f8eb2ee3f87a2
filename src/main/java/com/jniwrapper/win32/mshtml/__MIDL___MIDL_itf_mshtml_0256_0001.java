/*
 * Maps a native structure of two pointers to ANSI strings, lpReading and lpWord, with 4-byte
 * packing. Each constructor creates or clones both pointers and then registers them through
 * initParameters. The getters return the Pointer objects themselves with no null handling, so
 * callers check for null and reach the strings through those objects.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.AnsiString;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;

/**
 * <p>__MIDL___MIDL_itf_mshtml_0256_0001 structure</p>
 */
public class __MIDL___MIDL_itf_mshtml_0256_0001 extends Structure
{

	private Pointer lpReading;

	private Pointer lpWord;


	/**
	 * __MIDL___MIDL_itf_mshtml_0256_0001 constructor
	 */
	public __MIDL___MIDL_itf_mshtml_0256_0001()
	{
		super();
		// Each pointer starts out aimed at an empty AnsiString placeholder.
		lpReading = new Pointer( new AnsiString() );
		lpWord = new Pointer( new AnsiString() );
		initParameters();
	}


	/**
	 * __MIDL___MIDL_itf_mshtml_0256_0001 constructor
	 */
	public __MIDL___MIDL_itf_mshtml_0256_0001(__MIDL___MIDL_itf_mshtml_0256_0001 struct)
	{
		super();
		lpReading = (Pointer) struct.lpReading.clone();
		lpWord = (Pointer) struct.lpWord.clone();
		// init must follow both assignments so that it records the cloned pointers.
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
		// Returns the live pointer; changes made through it land in this structure.
		return lpReading;
	}


	/**
	 * 
	 * @return Pointer
	 */
	public Pointer getLpWord()
	{
		return lpWord;
	}


	/**
	 * __MIDL___MIDL_itf_mshtml_0256_0001 clone
	 */
	public Object clone()
	{
		return new __MIDL___MIDL_itf_mshtml_0256_0001( this );
	}
}

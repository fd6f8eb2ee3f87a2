/*
 * Maps a native structure of two signed 32-bit values, a GUID and a Rect, with 4-byte packing. The
 * constructors create or clone the four members and then register them in that order through
 * initParameters. The two integers are read and written through int accessors. The GUID and Rect
 * are returned as the live member objects, so changing them changes this structure directly.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.com.types.GUID;

/**
 * <p>_HTML_PAINTER_INFO structure</p>
 */
public class _HTML_PAINTER_INFO extends Structure
{

	private Int32 lFlags;

	private Int32 lZOrder;

	private GUID iidDrawObject;

	private Rect rcExpand;


	/**
	 * _HTML_PAINTER_INFO constructor
	 */
	public _HTML_PAINTER_INFO()
	{
		super();
		lFlags = new Int32();
		lZOrder = new Int32();
		iidDrawObject = new GUID();
		rcExpand = new Rect();
		initParameters();
	}


	/**
	 * _HTML_PAINTER_INFO constructor
	 */
	public _HTML_PAINTER_INFO( _HTML_PAINTER_INFO struct )
	{
		super();
		lFlags = (Int32) struct.lFlags.clone();
		lZOrder = (Int32) struct.lZOrder.clone();
		iidDrawObject = (GUID) struct.iidDrawObject.clone();
		rcExpand = (Rect) struct.rcExpand.clone();
		// Registration comes last so that init sees the cloned objects and not the source's
		// members.
		initParameters();
	}


	/**
	 * initializes parameters
	 */
	private void initParameters()
	{
		// Array order sets the native field order; any reordering changes the layout passed to
		// native code.
		init( new Parameter[] { lFlags,lZOrder,iidDrawObject,rcExpand }, (short) 4 );
	}


	/**
	 * 
	 * @return int
	 */
	public int getLFlags()
	{
		// Int32 holds a signed 32-bit value, so narrowing the long it returns to int loses
		// nothing.
		return (int) lFlags.getValue();
	}


	/**
	 * 
	 * @param newLFlags
	 */
	public void setLFlags( int newLFlags )
	{
		lFlags.setValue( newLFlags );
	}


	/**
	 * 
	 * @return int
	 */
	public int getLZOrder()
	{
		return (int) lZOrder.getValue();
	}


	/**
	 * 
	 * @param newLZOrder
	 */
	public void setLZOrder( int newLZOrder )
	{
		lZOrder.setValue( newLZOrder );
	}


	/**
	 * 
	 * @return GUID
	 */
	public GUID getIidDrawObject()
	{
		// Returns the member object itself rather than a copy, so edits to it land in this
		// structure.
		return iidDrawObject;
	}


	/**
	 * 
	 * @return Rect
	 */
	public Rect getRcExpand()
	{
		// Also returns the live member, so changing its coordinates changes this structure.
		return rcExpand;
	}


	/**
	 * _HTML_PAINTER_INFO clone
	 */
	public Object clone()
	{
		return new _HTML_PAINTER_INFO( this );
	}
}

/*
 * Maps a native structure made of a Rect, an untyped pointer and a nested _HTML_PAINT_XFORM, with
 * 4-byte packing. The nested structure is registered as a member itself rather than through a
 * Pointer, so its six floats sit inline in the layout. Every getter returns the live member
 * object, and there are no setters, so callers change values through the returned objects.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.win32.Rect;

/**
 * <p>_HTML_PAINT_DRAW_INFO structure</p>
 */
public class _HTML_PAINT_DRAW_INFO extends Structure
{

	private Rect rcViewport;

	private Pointer.Void hrgnUpdate;

	private _HTML_PAINT_XFORM xform;


	/**
	 * _HTML_PAINT_DRAW_INFO constructor
	 */
	public _HTML_PAINT_DRAW_INFO()
	{
		super();
		rcViewport = new Rect();
		// An untyped pointer, so this class never dereferences or interprets what it points to.
		hrgnUpdate = new Pointer.Void();
		xform = new _HTML_PAINT_XFORM();
		initParameters();
	}


	/**
	 * _HTML_PAINT_DRAW_INFO constructor
	 */
	public _HTML_PAINT_DRAW_INFO( _HTML_PAINT_DRAW_INFO struct )
	{
		super();
		rcViewport = (Rect) struct.rcViewport.clone();
		hrgnUpdate = (Pointer.Void) struct.hrgnUpdate.clone();
		// The cast is valid because _HTML_PAINT_XFORM.clone returns a new instance built by its
		// own copy constructor.
		xform = (_HTML_PAINT_XFORM) struct.xform.clone();
		initParameters();
	}


	/**
	 * initializes parameters
	 */
	private void initParameters()
	{
		// Order is rcViewport, hrgnUpdate, xform; init records these objects, so they must not be
		// reassigned afterwards.
		init( new Parameter[] { rcViewport,hrgnUpdate,xform }, (short) 4 );
	}


	/**
	 * 
	 * @return Rect
	 */
	public Rect getRcViewport()
	{
		return rcViewport;
	}


	/**
	 * 
	 * @return Pointer.Void
	 */
	public Pointer.Void getHrgnUpdate()
	{
		return hrgnUpdate;
	}


	/**
	 * 
	 * @return _HTML_PAINT_XFORM
	 */
	public _HTML_PAINT_XFORM getXform()
	{
		return xform;
	}


	/**
	 * _HTML_PAINT_DRAW_INFO clone
	 */
	public Object clone()
	{
		return new _HTML_PAINT_DRAW_INFO( this );
	}
}

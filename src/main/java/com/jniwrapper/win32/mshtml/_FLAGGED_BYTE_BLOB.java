/*
 * Maps a native structure made of two unsigned 32-bit values followed by a pointer to byte data,
 * with 4-byte packing. Both constructors create the three member objects and then register them
 * with the Structure base through initParameters. The copy constructor builds its members from
 * clones of the source's members instead of reusing the source's objects. getAbData and setAbData
 * turn the pointer's null state into Java null and back.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;
import com.jniwrapper.UInt8;

/**
 * <p>_FLAGGED_BYTE_BLOB structure</p>
 */
public class _FLAGGED_BYTE_BLOB extends Structure
{

	private UInt32 fFlags;

	private UInt32 clSize;

	/**
	 * Typed as a pointer to a single UInt8, so getAbData reaches only the first byte it refers to.
	 */
	private Pointer abData;


	/**
	 * _FLAGGED_BYTE_BLOB constructor
	 */
	public _FLAGGED_BYTE_BLOB()
	{
		super();
		fFlags = new UInt32();
		clSize = new UInt32();
		abData = new Pointer( new UInt8() );
		// This call must come after the field assignments, because init records these exact
		// objects; a field replaced later would not be part of the native layout.
		initParameters();
	}


	/**
	 * _FLAGGED_BYTE_BLOB constructor
	 */
	public _FLAGGED_BYTE_BLOB( _FLAGGED_BYTE_BLOB struct )
	{
		super();
		fFlags = (UInt32) struct.fFlags.clone();
		clSize = (UInt32) struct.clSize.clone();
		abData = (Pointer) struct.abData.clone();
		initParameters();
	}


	/**
	 * initializes parameters
	 */
	private void initParameters()
	{
		// The array order fixes the native field order (fFlags, clSize, abData), and 4 is the
		// packing passed to the base.
		init( new Parameter[] { fFlags,clSize,abData }, (short) 4 );
	}


	/**
	 * 
	 * @return long
	 */
	public long getFFlags()
	{
		return fFlags.getValue();
	}


	/**
	 * 
	 * @param newFFlags
	 */
	public void setFFlags( long newFFlags )
	{
		fFlags.setValue( newFFlags );
	}


	/**
	 * 
	 * @return long
	 */
	public long getClSize()
	{
		return clSize.getValue();
	}


	/**
	 * 
	 * @param newClSize
	 */
	public void setClSize( long newClSize )
	{
		clSize.setValue( newClSize );
	}


	/**
	 * 
	 * @return UInt8
	 */
	public UInt8 getAbData()
	{
		// A null pointer yields Java null rather than the placeholder UInt8 created in the
		// constructor.
		if( abData.isNull() )
		{
			return null;
		}
		return (UInt8) abData.getReferencedObject();
	}


	/**
	 * 
	 * @param newAbData
	 */
	public void setAbData( UInt8 newAbData )
	{
		if( newAbData == null )
		{
			abData.setNull( true );
		}
		else
		{
			// The null flag is cleared before the target is set, so a pointer that was previously
			// null becomes live again.
			abData.setNull( false );
			abData.setReferencedObject( newAbData );
		}
	}


	/**
	 * _FLAGGED_BYTE_BLOB clone
	 */
	public Object clone()
	{
		return new _FLAGGED_BYTE_BLOB( this );
	}
}

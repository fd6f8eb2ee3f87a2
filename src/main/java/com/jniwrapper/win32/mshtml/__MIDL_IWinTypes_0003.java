/*
 * Maps a native union whose three members share one storage area: a signed 32-bit value, a pointer
 * to _FLAGGED_BYTE_BLOB and a signed 64-bit value. Every getter and setter first calls
 * setActiveMember for its member, so the last accessor used decides which member the union treats
 * as active. Even a read switches the active member. The copy constructor takes its members from
 * the base copy by position, so that order has to stay in step with initParameters.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.Int64;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Union;

/**
 * <p>__MIDL_IWinTypes_0003 structure</p>
 */
public class __MIDL_IWinTypes_0003 extends Union
{

	private Int32 hInproc;

	private Pointer hRemote;

	private Int64 hInproc64;


	/**
	 * __MIDL_IWinTypes_0003 constructor
	 */
	public __MIDL_IWinTypes_0003()
	{
		super();
		hInproc = new Int32();
		// The pointer's target starts as a fresh placeholder blob, which getHRemote returns only
		// while the pointer is not null.
		hRemote = new Pointer( new _FLAGGED_BYTE_BLOB() );
		hInproc64 = new Int64();
		initParameters();
	}


	/**
	 * __MIDL_IWinTypes_0003 constructor
	 */
	public __MIDL_IWinTypes_0003( __MIDL_IWinTypes_0003 struct )
	{
		// The base copy constructor supplies the members, so the fields are bound by index
		// afterwards instead of being built anew.
		super( struct );
		Parameter[] fields = getMembers();
		// Indexes 0, 1 and 2 follow the array order in initParameters; reordering either one would
		// break these casts.
		hInproc = (Int32) fields[0];
		hRemote = (Pointer) fields[1];
		hInproc64 = (Int64) fields[2];
	}


	/**
	 * initializes parameters
	 */
	private void initParameters()
	{
		// Unlike the structures, this init call passes no packing value.
		init( new Parameter[] { hInproc,hRemote,hInproc64 } );
	}


	/**
	 * 
	 * @return int
	 */
	public int getHInproc()
	{
		// Even a getter switches the union to this member before reading it.
		setActiveMember( hInproc, true );
		return (int) hInproc.getValue();
	}


	/**
	 * 
	 * @param newHInproc
	 */
	public void setHInproc( int newHInproc )
	{
		setActiveMember( hInproc, true );
		hInproc.setValue( newHInproc );
	}


	/**
	 * 
	 * @return _FLAGGED_BYTE_BLOB
	 */
	public _FLAGGED_BYTE_BLOB getHRemote()
	{
		setActiveMember( hRemote, true );
		// A null pointer yields Java null rather than the placeholder blob.
		if( hRemote.isNull() )
		{
			return null;
		}
		return (_FLAGGED_BYTE_BLOB) hRemote.getReferencedObject();
	}


	/**
	 * 
	 * @param newHRemote
	 */
	public void setHRemote( _FLAGGED_BYTE_BLOB newHRemote )
	{
		setActiveMember( hRemote, true );
		if( newHRemote == null )
		{
			hRemote.setNull( true );
		}
		else
		{
			// The null flag is cleared before the target is set, so a pointer that was null
			// becomes live again.
			hRemote.setNull( false );
			hRemote.setReferencedObject( newHRemote );
		}
	}


	/**
	 * 
	 * @return long
	 */
	public long getHInproc64()
	{
		setActiveMember( hInproc64, true );
		return hInproc64.getValue();
	}


	/**
	 * 
	 * @param newHInproc64
	 */
	public void setHInproc64( long newHInproc64 )
	{
		setActiveMember( hInproc64, true );
		hInproc64.setValue( newHInproc64 );
	}


	/**
	 * __MIDL_IWinTypes_0003 clone
	 */
	public Object clone()
	{
		return new __MIDL_IWinTypes_0003( this );
	}
}

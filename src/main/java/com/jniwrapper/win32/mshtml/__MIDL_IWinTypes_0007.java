/*
 * Maps a native union whose three members share storage: a signed 32-bit value, a pointer to
 * _userBITMAP and a signed 64-bit value. Each accessor calls setActiveMember for its own member
 * before reading or writing, so the most recent access decides the active member, even when that
 * access is a read. The copy constructor re-binds the fields by position from the base copy's
 * members, which ties it to the array order in initParameters.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Int32;
import com.jniwrapper.Int64;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Union;

/**
 * <p>__MIDL_IWinTypes_0007 structure</p>
 */
public class __MIDL_IWinTypes_0007 extends Union
{

	private Int32 hInproc;

	private Pointer hRemote;

	private Int64 hInproc64;


	/**
	 * __MIDL_IWinTypes_0007 constructor
	 */
	public __MIDL_IWinTypes_0007()
	{
		super();
		hInproc = new Int32();
		// A fresh placeholder target; getHRemote returns it only while the pointer is not null.
		hRemote = new Pointer( new _userBITMAP() );
		hInproc64 = new Int64();
		initParameters();
	}


	/**
	 * __MIDL_IWinTypes_0007 constructor
	 */
	public __MIDL_IWinTypes_0007( __MIDL_IWinTypes_0007 struct )
	{
		// The members come from the base copy constructor, so no new member objects are created
		// here.
		super( struct );
		Parameter[] fields = getMembers();
		// Positions 0, 1 and 2 match the order given in initParameters; changing one without the
		// other breaks these casts.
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
	 * @return _userBITMAP
	 */
	public _userBITMAP getHRemote()
	{
		setActiveMember( hRemote, true );
		// Null maps to Java null; otherwise the pointer's current target is returned.
		if( hRemote.isNull() )
		{
			return null;
		}
		return (_userBITMAP) hRemote.getReferencedObject();
	}


	/**
	 * 
	 * @param newHRemote
	 */
	public void setHRemote( _userBITMAP newHRemote )
	{
		setActiveMember( hRemote, true );
		if( newHRemote == null )
		{
			hRemote.setNull( true );
		}
		else
		{
			// The null flag is cleared before the new target is set, which re-enables a pointer
			// that was null.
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
	 * __MIDL_IWinTypes_0007 clone
	 */
	public Object clone()
	{
		return new __MIDL_IWinTypes_0007( this );
	}
}

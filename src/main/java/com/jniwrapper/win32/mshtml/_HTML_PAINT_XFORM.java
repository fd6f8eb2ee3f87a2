/*
 * Maps a native structure of six single-precision floats with 4-byte packing, in the order em11,
 * em12, em21, em22, eDx, eDy. The constructors create or clone the six SingleFloat members and
 * then register them through initParameters. Every getter and setter uses double in Java while the
 * structure stores float. A value therefore loses precision on the way in, and reading it back
 * returns the float widened to double.
 */
package com.jniwrapper.win32.mshtml;

import com.jniwrapper.Parameter;
import com.jniwrapper.SingleFloat;
import com.jniwrapper.Structure;

/**
 * <p>_HTML_PAINT_XFORM structure</p>
 */
public class _HTML_PAINT_XFORM extends Structure
{

	private SingleFloat em11;

	private SingleFloat em12;

	private SingleFloat em21;

	private SingleFloat em22;

	private SingleFloat eDx;

	private SingleFloat eDy;


	/**
	 * _HTML_PAINT_XFORM constructor
	 */
	public _HTML_PAINT_XFORM()
	{
		super();
		em11 = new SingleFloat();
		em12 = new SingleFloat();
		em21 = new SingleFloat();
		em22 = new SingleFloat();
		eDx = new SingleFloat();
		eDy = new SingleFloat();
		initParameters();
	}


	/**
	 * _HTML_PAINT_XFORM constructor
	 */
	public _HTML_PAINT_XFORM( _HTML_PAINT_XFORM struct )
	{
		super();
		em11 = (SingleFloat) struct.em11.clone();
		em12 = (SingleFloat) struct.em12.clone();
		em21 = (SingleFloat) struct.em21.clone();
		em22 = (SingleFloat) struct.em22.clone();
		eDx = (SingleFloat) struct.eDx.clone();
		eDy = (SingleFloat) struct.eDy.clone();
		// This must run after all six assignments so that init records the cloned objects and not
		// the source's.
		initParameters();
	}


	/**
	 * initializes parameters
	 */
	private void initParameters()
	{
		// The array order is the native field order; moving an entry changes which value lands at
		// which offset.
		init( new Parameter[] { em11,em12,em21,em22,eDx,eDy }, (short) 4 );
	}


	/**
	 * 
	 * @return double
	 */
	public double getEM11()
	{
		// Returns the stored float widened to double; for example, after setEM11(0.1) this returns
		// about 0.10000000149, not 0.1.
		return em11.getValue();
	}


	/**
	 * 
	 * @param newEM11
	 */
	public void setEM11( double newEM11 )
	{
		// Stores at float precision, so doubles beyond the float range or with finer digits are
		// not kept exactly.
		em11.setValue( newEM11 );
	}


	/**
	 * 
	 * @return double
	 */
	public double getEM12()
	{
		return em12.getValue();
	}


	/**
	 * 
	 * @param newEM12
	 */
	public void setEM12( double newEM12 )
	{
		em12.setValue( newEM12 );
	}


	/**
	 * 
	 * @return double
	 */
	public double getEM21()
	{
		return em21.getValue();
	}


	/**
	 * 
	 * @param newEM21
	 */
	public void setEM21( double newEM21 )
	{
		em21.setValue( newEM21 );
	}


	/**
	 * 
	 * @return double
	 */
	public double getEM22()
	{
		return em22.getValue();
	}


	/**
	 * 
	 * @param newEM22
	 */
	public void setEM22( double newEM22 )
	{
		em22.setValue( newEM22 );
	}


	/**
	 * 
	 * @return double
	 */
	public double getEDx()
	{
		return eDx.getValue();
	}


	/**
	 * 
	 * @param newEDx
	 */
	public void setEDx( double newEDx )
	{
		// The same float narrowing applies here as in setEM11.
		eDx.setValue( newEDx );
	}


	/**
	 * 
	 * @return double
	 */
	public double getEDy()
	{
		return eDy.getValue();
	}


	/**
	 * 
	 * @param newEDy
	 */
	public void setEDy( double newEDy )
	{
		eDy.setValue( newEDy );
	}


	/**
	 * _HTML_PAINT_XFORM clone
	 */
	public Object clone()
	{
		return new _HTML_PAINT_XFORM( this );
	}
}

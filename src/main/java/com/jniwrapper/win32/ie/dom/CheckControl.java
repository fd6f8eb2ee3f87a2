/*
 * Adds a boolean value getter and setter to the FormControl contract.
 */
package com.jniwrapper.win32.ie.dom;

public interface CheckControl extends FormControl
{
    public void setValue(boolean value);

    public boolean getValue();
}

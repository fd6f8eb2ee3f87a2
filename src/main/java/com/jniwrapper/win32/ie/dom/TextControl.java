/*
 * Form control whose string value can be read and replaced.
 */
package com.jniwrapper.win32.ie.dom;

public interface TextControl extends FormControl
{
    void setValue(String value);

    String getValue();
}

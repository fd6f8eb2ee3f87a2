/*
 * Typed enumeration of five font sizes, SMALLEST to LARGEST, carrying the values 0 to 4. The
 * private constructor stops other code from creating further sizes.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.util.EnumItem;

/**
 * Represents font sizes for the displayed DHTML page
 */
public class FontSize extends EnumItem
{
    public static final FontSize SMALLEST = new FontSize(0);
    public static final FontSize SMALLER = new FontSize(1);
    public static final FontSize MEDIUM = new FontSize(2);
    public static final FontSize LARGER = new FontSize(3);
    public static final FontSize LARGEST = new FontSize(4);

    private FontSize(int value)
    {
        super(value);
    }

}

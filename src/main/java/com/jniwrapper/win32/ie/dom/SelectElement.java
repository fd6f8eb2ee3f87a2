/*
 * HTMLElement subtype whose only added member returns its options as a List.
 */
package com.jniwrapper.win32.ie.dom;

import java.util.List;

public interface SelectElement extends HTMLElement
{
    List getOptions();
}

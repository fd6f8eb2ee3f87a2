/*
 * Form view exposing its controls, action and method. It is not an HTMLElement subtype.
 */
package com.jniwrapper.win32.ie.dom;

import java.util.List;

public interface HTMLForm
{
    List getControls();

    String getAction();

    String getMethod();
}

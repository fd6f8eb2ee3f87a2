/*
 * Shows a context menu at a screen point for the element behind a native dispatch.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.Point;
import com.jniwrapper.win32.automation.IDispatch;

public interface ContextMenuStrategy {
    void show(Point point, IDispatch iDispatch);
}

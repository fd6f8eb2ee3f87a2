package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.OleMessageLoop;

/**
 * Indicate components that have threading restrictions and do not work in multi-thread mode.
 */
public interface SingleThreadedComponent
{
    /**
     * Returns message loop that corresponds to STA thread where component was created.
     * 
     * @return OleMessageLoop object associated with this object.
     */
    OleMessageLoop getOleMessageLoop();
}

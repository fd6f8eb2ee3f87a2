/*
 * Lists the two search assistant events as a dispatch interface, with a DISPID constant for each
 * event.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;

/**
 * Search Assistant events
 */
public interface _SearchAssistantEvents extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{1611FDDA-445B-11D2-85DE-00C04FA35C89}";

    /**
     * Each DISPID must match the number that the event source sends for the method of the same
     * name.
     */
    public final static int DISPID_onNextMenuSelect    = 0x00000001;
    public final static int DISPID_onNewSearch         = 0x00000002;

    public void onNextMenuSelect(Int32 arg1);

    public void onNewSearch();    
}

package com.jniwrapper.win32.ie;

import com.jniwrapper.util.EnumItem;
import com.jniwrapper.util.Enums;

/**
 * Enumerated values of browser readiness
 *
 */
public class ReadyState extends EnumItem
{
    /** The control is not loaded. */
    public static final ReadyState READYSTATE_UNINITIALIZED
            = new ReadyState("READYSTATE_UNINITIALIZED", 0);
    /** The control is actively loading its properties. */
    public static final ReadyState READYSTATE_LOADING
            = new ReadyState("READYSTATE_LOADING", 1);
    /** The control has been fully loaded. */
    public static final ReadyState READYSTATE_LOADED
            = new ReadyState("READYSTATE_LOADED", 2);
    /** Enough data has been loaded to display the control's user interface (UI); */
    public static final ReadyState READYSTATE_INTERACTIVE
            = new ReadyState("READYSTATE_INTERACTIVE", 3);
    /** Data loading is complete. */
    public static final ReadyState READYSTATE_COMPLETE
            = new ReadyState("READYSTATE_COMPLETE", 4);

    /**
     * Returned by toString; it matches the constant's field name.
     */
    private final String name;

    // for internal use only
    private ReadyState(String name, int value)
    {
        super(value);
        this.name = name;
    }

    public String toString()
    {
        return name;
    }

    /**
     * Maps a native ready state value (0 to 4 here) to one of the constants above.
     */
    public static ReadyState fromInt(int value)
    {
        return (ReadyState) Enums.getItem(ReadyState.class, value);
    }
}

/*
 * Supplies the save-as command id and keeps the default option and parameter.
 */
package com.jniwrapper.win32.ie.command;

import com.jniwrapper.win32.ole.types.OleCmdID;

public class SaveAsCommand extends BrowserCommand
{
    public Object getId()
    {
        // OLECMDID_SAVEAS
        return new OleCmdID(4L);
    }
}

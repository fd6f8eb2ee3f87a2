/*
 * Supplies the print-preview command id and keeps the default option and parameter.
 */
package com.jniwrapper.win32.ie.command;

import com.jniwrapper.win32.ole.types.OleCmdID;

public class PrintPreviewCommand extends BrowserCommand
{
    public Object getId()
    {
        // OLECMDID_PRINTPREVIEW
        return new OleCmdID(7L);
    }
}

/*
 * Describes a browser command as an id, an execution option and a parameter; subclasses supply the
 * id and may replace the do-default option and the unspecified parameter.
 */
package com.jniwrapper.win32.ie.command;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.ole.types.OleCmdExecOpt;

public abstract class BrowserCommand
{
    protected BrowserCommand()
    {
    }

    public abstract Object getId();

    public Object getOption()
    {
        // OLECMDEXECOPT_DODEFAULT
        return new OleCmdExecOpt(0L);
    }

    public Object getParameter()
    {
        return Variant.createUnspecifiedParameter();
    }
}

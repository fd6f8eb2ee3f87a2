/*
 * Builds the print command, whose option depends on whether the user is prompted. Its parameter
 * stays the inherited unspecified value until a header or footer is set. After that it becomes a
 * two-element Variant array holding the header and then the footer.
 */
package com.jniwrapper.win32.ie.command;

import com.jniwrapper.win32.automation.types.SafeArray;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.ole.types.OleCmdExecOpt;
import com.jniwrapper.win32.ole.types.OleCmdID;

public class PrintCommand extends BrowserCommand
{
    private boolean prompt = false;
    private String header;
    private String footer;

    public PrintCommand()
    {
    }

    public PrintCommand(boolean prompt)
    {
        setPrompt(prompt);
    }

    public Object getId()
    {
        // OLECMDID_PRINT
        return new OleCmdID(6L);
    }

    public Object getOption()
    {
        // OLECMDEXECOPT_PROMPTUSER or OLECMDEXECOPT_DONTPROMPTUSER
        int option = prompt ? 1 : 2;
        // true gives 1 and false gives 2, so the default field value false prints without a
        // dialog.
        return new OleCmdExecOpt(option);
    }

    public Object getParameter()
    {
        // Setting either the header or the footer switches to the array form; the one that was not
        // set is passed as a Variant built from null.
        if (header == null && footer == null)
        {
            return super.getParameter();
        }

        Variant headerVariant = new Variant(header);
        Variant footerVariant = new Variant(footer);
        // Order matters: index 0 holds the header and index 1 the footer.
        SafeArray array = new SafeArray(2, Variant.class);
        array.set(0, headerVariant);
        array.set(1, footerVariant);
        Variant parameter = new Variant(array);
        // VT_ARRAY | VT_BYREF
        parameter.getVt().setValue(24576L);
        return parameter;
    }

    public boolean isPrompt()
    {
        return prompt;
    }

    public void setPrompt(boolean prompt)
    {
        this.prompt = prompt;
    }

    public String getHeader()
    {
        return header;
    }

    public void setHeader(String header)
    {
        this.header = header;
    }

    public String getFooter()
    {
        return footer;
    }

    public void setFooter(String footer)
    {
        this.footer = footer;
    }
}

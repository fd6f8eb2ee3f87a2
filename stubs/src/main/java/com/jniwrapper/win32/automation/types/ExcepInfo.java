// Replaces the outside automation library's EXCEPINFO: the error a dispatch call reports.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Structure;

public class ExcepInfo extends Structure
{
    private String description;

    public void setDescription(String description)
    {
        this.description = description;
    }
}

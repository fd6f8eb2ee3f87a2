// Replaces the outside automation library's DISPPARAMS: the arguments of a dispatch call, last first.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;

public class DispParams extends Structure
{
    private Parameter[] args;

    public DispParams(Parameter[] args)
    {
        this.args = args;
    }

    public Parameter[] getArgs()
    {
        return args;
    }
}

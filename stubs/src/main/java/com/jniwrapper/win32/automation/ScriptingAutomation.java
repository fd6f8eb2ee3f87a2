// Replaces the outside automation library's late-bound access to a dispatch object's properties by name.
package com.jniwrapper.win32.automation;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Parameter;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt16;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.ExcepInfo;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;

public class ScriptingAutomation
{
    private static final int DISPATCH_PROPERTYGET = 2, DISPATCH_PROPERTYPUT = 4;
    private final IDispatch dispatch;

    public ScriptingAutomation(IDispatch dispatch, boolean addRef)
    {
        this.dispatch = dispatch;
        if (addRef)
        {
            dispatch.addRef();
        }
    }

    private DispID idOf(String name)
    {
        DispID id = new DispID();
        dispatch.getIDsOfNames(new IID(), new ComplexArray(new Parameter[]{new BStr(name)}), new UInt(1),
                new LocaleID(0), new ComplexArray(new Parameter[]{id}));
        return id;
    }

    /** The property's value: a Java string, number or boolean, or the dispatch pointer it holds. */
    public Object getProperty(String name)
    {
        Variant result = new Variant();
        dispatch.invoke(idOf(name), new IID(), new LocaleID(0), new UInt16(DISPATCH_PROPERTYGET),
                new DispParams(new Parameter[0]), result, new ExcepInfo(), new UInt());
        Object value = result.getValue();
        if (value instanceof BStr)
        {
            return ((BStr) value).getValue();
        }
        if (value instanceof com.jniwrapper.win32.automation.types.VariantBool)
        {
            return Boolean.valueOf(((com.jniwrapper.win32.automation.types.VariantBool) value).getBooleanValue());
        }
        if (value instanceof com.jniwrapper.IntegerParameter)
        {
            return new Long(((com.jniwrapper.IntegerParameter) value).getValue());
        }
        return value;
    }

    public void setProperty(String name, Object value)
    {
        Variant argument = new Variant();
        argument.setValue(value);
        dispatch.invoke(idOf(name), new IID(), new LocaleID(0), new UInt16(DISPATCH_PROPERTYPUT),
                new DispParams(new Parameter[]{argument}), new Variant(), new ExcepInfo(), new UInt());
    }

    public void release()
    {
        dispatch.release();
    }
}

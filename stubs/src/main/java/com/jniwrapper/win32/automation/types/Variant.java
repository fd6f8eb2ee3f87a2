// Replaces the outside automation library's VARIANT: a type code (live: setting it retypes the value)
// and the value member of that type.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Int32;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.StringParameter;
import com.jniwrapper.UInt16;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class Variant extends Parameter
{
    public static final int VT_EMPTY = 0, VT_NULL = 1, VT_I4 = 3, VT_R8 = 5, VT_BSTR = 8,
            VT_DISPATCH = 9, VT_ERROR = 10, VT_BOOL = 11, VT_VARIANT = 12, VT_UNKNOWN = 13, VT_UI1 = 17,
            VT_ARRAY = 0x2000, VT_BYREF = 0x4000;
    private UInt16 vt = new UInt16();
    private Parameter value;

    public Variant()
    {
    }

    public Variant(String value)
    {
        setValue(new BStr(value), VT_BSTR);
    }

    public Variant(long value)
    {
        setValue(new Int32(value), VT_I4);
    }

    public Variant(boolean value)
    {
        setValue(new VariantBool(value), VT_BOOL);
    }

    public Variant(SafeArray value)
    {
        setValue(value, VT_ARRAY | value.getElementVt());
    }

    /** An optional argument left out (VT_ERROR, DISP_E_PARAMNOTFOUND). */
    public static Variant createUnspecifiedParameter()
    {
        Variant v = new Variant();
        v.setValue(new Int32(0x80020004), VT_ERROR);
        return v;
    }

    public IntegerParameter getVt()
    {
        return vt;
    }

    /**
     * Asking for a member of another type discards the current value and returns a new empty one,
     * whereas a native VARIANT is a union whose members all read the same bytes.
     */
    private Parameter member(Class type)
    {
        if (!type.isInstance(value))
        {
            try
            {
                value = (Parameter) type.newInstance();
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }
        return value;
    }

    public BStr getBstrVal()
    {
        return (BStr) member(BStr.class);
    }

    public IntegerParameter getIntVal()
    {
        return value instanceof IntegerParameter ? (IntegerParameter) value : (IntegerParameter) member(Int32.class);
    }

    public VariantBool getBoolVal()
    {
        return (VariantBool) member(VariantBool.class);
    }

    public IDispatch getPdispVal()
    {
        return (IDispatch) member(IDispatchImpl.class);
    }

    public Pointer getPvarVal()
    {
        return (Pointer) (value instanceof Pointer ? value : (value = new Pointer(new Variant())));
    }

    public SafeArray getSafeArray()
    {
        return (SafeArray) value;
    }

    /** The value member for the type code; null when EMPTY or NULL. */
    public Object getValue()
    {
        long type = vt.getValue();
        return type == VT_EMPTY || type == VT_NULL ? null : value;
    }

    /** Takes a Java or native value and sets the type code from it. */
    public void setValue(Object v)
    {
        if (v instanceof Variant)
        {
            assignFrom(v);
        }
        else if (v == null)
        {
            setValue(null, VT_NULL);
        }
        else if (v instanceof String || v instanceof StringParameter)
        {
            setValue(v, VT_BSTR);
        }
        else if (v instanceof Boolean || v instanceof VariantBool)
        {
            setValue(v, VT_BOOL);
        }
        else if (v instanceof Double || v instanceof Float)
        {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE)
            {
                setValue(new Long((long) d), VT_I4);
            }
            else
            {
                setValue(v, VT_R8);
            }
        }
        else if (v instanceof Number || v instanceof IntegerParameter)
        {
            setValue(v, VT_I4);
        }
        else if (v instanceof IDispatch)
        {
            setValue(v, VT_DISPATCH);
        }
        else if (v instanceof IUnknown)
        {
            setValue(v, VT_UNKNOWN);
        }
        else if (v instanceof SafeArray)
        {
            setValue(v, VT_ARRAY | ((SafeArray) v).getElementVt());
        }
        else
        {
            throw new IllegalArgumentException("Not a variant value: " + v);
        }
    }

    /** Sets the type code and the value of that type. */
    public void setValue(Object v, int type)
    {
        vt.setValue(type);
        int base = type & 0xFFF;
        if ((type & VT_BYREF) != 0 && base == VT_VARIANT)
        {
            value = v instanceof Pointer ? (Parameter) v : new Pointer((Parameter) v);
        }
        else if ((type & VT_ARRAY) != 0 || v instanceof SafeArray)
        {
            value = (Parameter) v;
        }
        else if (base == VT_BSTR)
        {
            value = new BStr(v == null ? null : v.toString());
        }
        else if (base == VT_BOOL)
        {
            value = v instanceof VariantBool ? (Parameter) v : new VariantBool(Boolean.TRUE.equals(v) || v instanceof Number && ((Number) v).longValue() != 0);
        }
        else if (base == VT_DISPATCH || base == VT_UNKNOWN)
        {
            IUnknownImpl pointer = base == VT_DISPATCH ? new IDispatchImpl() : new IUnknownImpl();
            if (v instanceof IUnknown)
            {
                pointer.attach(IUnknownImpl.objectOf((IUnknown) v));
            }
            value = pointer;
        }
        else if (base == VT_R8)
        {
            value = new Real(((Number) v).doubleValue());
        }
        else if (v instanceof IntegerParameter && base != VT_EMPTY && base != VT_NULL)
        {
            value = (Parameter) v;
        }
        else if (v instanceof Number)
        {
            value = new Int32(((Number) v).longValue());
        }
        else
        {
            value = null;
        }
    }

    public void assignFrom(Object v)
    {
        if (v instanceof Variant)
        {
            Variant source = (Variant) v;
            vt.setValue(source.vt.getValue());
            value = source.value == null ? null : (Parameter) source.value.clone();
        }
        else
        {
            setValue(v);
        }
    }

    public Object clone()
    {
        Variant copy = new Variant();
        copy.assignFrom(this);
        return copy;
    }

    public String toString()
    {
        return String.valueOf(getValue());
    }

    /** A VT_R8 value. */
    public static class Real extends Parameter
    {
        private final double value;

        public Real(double value)
        {
            this.value = value;
        }

        public double getValue()
        {
            return value;
        }

        public String toString()
        {
            return String.valueOf(value);
        }
    }
}

// Replaces the outside native-interop library's pointer: refers to a Java value object.
package com.jniwrapper;

public class Pointer extends Parameter
{
    private Parameter referenced;
    private boolean isNull;

    public Pointer(Parameter referenced)
    {
        this.referenced = referenced;
        this.isNull = referenced == null;
    }

    public Pointer(Parameter referenced, boolean isNull)
    {
        this.referenced = referenced;
        this.isNull = isNull || referenced == null;
    }

    public Parameter getReferencedObject()
    {
        return referenced;
    }

    public void setReferencedObject(Parameter referenced)
    {
        this.referenced = referenced;
        this.isNull = referenced == null;
    }

    public boolean isNull()
    {
        return isNull;
    }

    public void setNull(boolean isNull)
    {
        this.isNull = isNull;
    }

    /** Makes the given void pointer refer to what this pointer refers to. */
    public void asVoidPointer(Void pointer)
    {
        pointer.setObject(referenced);
    }

    public void assignFrom(Object value)
    {
        if (value instanceof Pointer)
        {
            setReferencedObject(((Pointer) value).getReferencedObject());
        }
        else if (referenced != null)
        {
            referenced.assignFrom(value);
        }
        else
        {
            setReferencedObject((Parameter) value);
        }
    }

    public Object clone()
    {
        Pointer copy = (Pointer) super.clone();
        if (referenced != null)
        {
            copy.referenced = (Parameter) referenced.clone();
        }
        return copy;
    }

    /** A pointer of no declared type: an address, or a Java object it refers to. */
    public static class Void extends Parameter
    {
        private long address;
        private Object object;

        public Void()
        {
        }

        public Void(long address)
        {
            this.address = address;
        }

        public long getValue()
        {
            return address;
        }

        public Object getObject()
        {
            return object;
        }

        public void setObject(Object object)
        {
            this.object = object;
        }

        public void assignFrom(Object value)
        {
            if (value instanceof Number)
            {
                address = ((Number) value).longValue();
            }
            else if (value instanceof IntegerParameter)
            {
                address = ((IntegerParameter) value).getValue();
            }
            else
            {
                object = value;
            }
        }
    }

    /** A pointer to a value the callee only reads. */
    public static class Const extends Pointer
    {
        public Const(Parameter referenced)
        {
            super(referenced);
        }
    }

    /** A pointer to a value the callee only writes. */
    public static class OutOnly extends Pointer
    {
        public OutOnly(Parameter referenced)
        {
            super(referenced);
        }
    }
}

// Replaces the outside native-interop library's structure: holds its fields in declaration order.
package com.jniwrapper;

public class Structure extends Parameter
{
    private Parameter[] fields = new Parameter[0];

    public Structure()
    {
    }

    protected Structure(Parameter[] fields)
    {
        init(fields, (short) 8);
    }

    /**
     * Alignment is ignored here; the real library pads fields by it.
     */
    public void init(Parameter[] fields, short alignment)
    {
        this.fields = fields;
    }

    protected Parameter[] getFields()
    {
        return fields;
    }

    /** Size in bytes of the 32-bit native layout, without padding. */
    public int getLength()
    {
        int length = 0;
        for (int i = 0; i < fields.length; i++)
        {
            Parameter p = fields[i];
            if (p instanceof IntegerParameter)
            {
                length += Math.max(1, ((IntegerParameter) p).getBits() / 8);
            }
            else if (p instanceof Structure)
            {
                length += ((Structure) p).getLength();
            }
            else
            {
                // Other fields count as 4 bytes here; the real library asks each field for its own
                // length.
                length += 4;
            }
        }
        return length;
    }

    public void assignFrom(Object value)
    {
        if (value instanceof Structure && ((Structure) value).fields.length == fields.length)
        {
            Parameter[] source = ((Structure) value).fields;
            for (int i = 0; i < fields.length; i++)
            {
                fields[i].assignFrom(source[i]);
            }
        }
        else
        {
            super.assignFrom(value);
        }
    }

    public Object clone()
    {
        Structure copy = (Structure) super.clone();
        copy.fields = new Parameter[fields.length];
        for (int i = 0; i < fields.length; i++)
        {
            copy.fields[i] = (Parameter) fields[i].clone();
        }
        return copy;
    }
}

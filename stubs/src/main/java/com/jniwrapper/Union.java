// Replaces the outside native-interop library's union: holds its members and which one is active.
package com.jniwrapper;

/**
 * Members are separate objects without shared storage, unlike a native union, whose members
 * overlay the same memory.
 */
public class Union extends Parameter
{
    private Parameter[] members = new Parameter[0];
    private Parameter active;

    public Union()
    {
    }

    public Union(Union source)
    {
        members = new Parameter[source.members.length];
        for (int i = 0; i < members.length; i++)
        {
            members[i] = (Parameter) source.members[i].clone();
            if (source.members[i] == source.active)
            {
                active = members[i];
            }
        }
    }

    public void init(Parameter[] members)
    {
        this.members = members;
    }

    public Parameter[] getMembers()
    {
        return members;
    }

    public void setActiveMember(Parameter member, boolean active)
    {
        if (active)
        {
            this.active = member;
        }
        else if (this.active == member)
        {
            this.active = null;
        }
    }
}

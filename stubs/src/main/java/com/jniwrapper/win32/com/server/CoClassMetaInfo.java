// Replaces the outside COM library's description of a Java COM class: its interfaces and their tables.
package com.jniwrapper.win32.com.server;

import com.jniwrapper.win32.com.types.IID;

import java.util.HashMap;
import java.util.Map;

public class CoClassMetaInfo
{
    private final Map tables = new HashMap();

    public void registerInterface(Class interfaceClass, IUnknownVTBL table)
    {
        tables.put(iidOf(interfaceClass), table);
    }

    /** Registers a table under an IID (for interfaces with no Java type here). */
    public void registerTable(IID iid, IUnknownVTBL table)
    {
        tables.put(iid, table);
    }

    /** Nothing here depends on the default interface: a caller always names the interface it asks for. */
    public void setDefaultInterface(Class interfaceClass)
    {
    }

    /** The table registered for the interface, or null. */
    public IUnknownVTBL getTable(IID iid)
    {
        return (IUnknownVTBL) tables.get(iid);
    }

    /** The IID of a COM interface type: its INTERFACE_IDENTIFIER. */
    public static IID iidOf(Class interfaceClass)
    {
        try
        {
            return IID.create((String) interfaceClass.getField("INTERFACE_IDENTIFIER").get(null));
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Not a COM interface: " + interfaceClass.getName());
        }
    }
}

// Replaces the outside library's enumeration lookup: finds the public static item of a class by value.
package com.jniwrapper.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Enums
{
    public static EnumItem getItem(Class enumClass, long value)
    {
        Field[] fields = enumClass.getFields();
        for (int i = 0; i < fields.length; i++)
        {
            try
            {
                if (Modifier.isStatic(fields[i].getModifiers()) && enumClass.isAssignableFrom(fields[i].getType()))
                {
                    EnumItem item = (EnumItem) fields[i].get(null);
                    if (item != null && item.getValue() == value)
                    {
                        return item;
                    }
                }
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
        return null;
    }
}

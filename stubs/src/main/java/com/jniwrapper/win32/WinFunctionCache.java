// Replaces the outside Windows library's cache of the functions of one DLL.
package com.jniwrapper.win32;

import com.jniwrapper.Function;
import com.jniwrapper.Library;

import java.util.HashMap;
import java.util.Map;

public class WinFunctionCache
{
    private final Library library;
    private final Map functions = new HashMap();

    public WinFunctionCache(String libraryName)
    {
        library = new Library(libraryName);
    }

    public synchronized Function getFunction(String name)
    {
        Function function = (Function) functions.get(name);
        if (function == null)
        {
            function = library.getFunction(name);
            functions.put(name, function);
        }
        return function;
    }
}

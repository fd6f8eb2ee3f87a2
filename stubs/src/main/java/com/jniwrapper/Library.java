// Replaces the outside native-interop library's DLL handle: a DLL of the Windows stand-in is the Java
// class standin.windows.<Name>Library (e.g. wininet -> standin.windows.WininetLibrary).
package com.jniwrapper;

public class Library
{
    private static final LibraryLoader defaultLoader = new LibraryLoader();
    private final String name;
    private Class implementation;

    public Library(String name)
    {
        this.name = name;
    }

    public static LibraryLoader getDefaultLibraryLoader()
    {
        return defaultLoader;
    }

    public Function getFunction(String functionName)
    {
        // Instead of loading a DLL, the class is resolved on the first getFunction call; a missing
        // one throws FunctionExecutionException.
        if (implementation == null)
        {
            String base = name.toLowerCase().replaceAll("\\.dll$", "");
            String className = "standin.windows." + Character.toUpperCase(base.charAt(0)) + base.substring(1) + "Library";
            try
            {
                implementation = Class.forName(className);
            }
            catch (ClassNotFoundException e)
            {
                throw new FunctionExecutionException("Library not found: " + name);
            }
        }
        return new Function(implementation, functionName);
    }
}

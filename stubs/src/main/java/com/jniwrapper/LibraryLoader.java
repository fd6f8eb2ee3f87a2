// Replaces the outside native-interop library's loader: finds a native library file on the library path.
package com.jniwrapper;

import java.io.File;

public class LibraryLoader
{
    /**
     * Searches the folders of java.library.path for the library's file; when none holds it, answers
     * the file's place in the working folder, where it was expected.
     */
    public File findLibrary(String name)
    {
        String[] names = {name + ".dll", System.mapLibraryName(name)};
        String[] folders = System.getProperty("java.library.path", "").split(File.pathSeparator);
        for (int i = 0; i < folders.length; i++)
        {
            for (int j = 0; j < names.length; j++)
            {
                File file = new File(folders[i], names[j]);
                if (folders[i].length() > 0 && file.isFile())
                {
                    return file.getAbsoluteFile();
                }
            }
        }
        return new File(System.getProperty("user.dir"), names[0]).getAbsoluteFile();
    }
}

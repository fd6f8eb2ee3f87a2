/*
 * Tests the refusal path of LicenseChecker when no licence is present. Before each test the
 * private static licenseValid flag is forced to false by reflection, and System.out is redirected
 * to a buffer so the checker's printed report can be read; @After puts the real stream back. The
 * licensed helper sets the flag to true around one Callable, so other tests can build objects that
 * run the check, and resets it even if the call throws.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.FunctionExecutionException;
import com.jniwrapper.Library;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class LicenseCheckerTest
{
    /**
     * Captured when the instance is created, before clearCachedResult redirects System.out, so
     * restoreOut can put it back.
     */
    private final PrintStream out = System.out;
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty buffer.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /** Starts with no cached result, as in a fresh process. */
    @Before
    public void clearCachedResult() throws Exception
    {
        setLicenseValid(false);
        // Autoflush is on, so the report is in the buffer as soon as it is printed.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restoreOut()
    {
        System.setOut(out);
    }

    private static void setLicenseValid(boolean valid) throws Exception
    {
        // Looked up by name, so renaming licenseValid makes this throw NoSuchFieldException. The
        // null target in setBoolean works because the field is static.
        Field field = LicenseChecker.class.getDeclaredField("licenseValid");
        field.setAccessible(true);
        field.setBoolean(null, valid);
    }

    /** What make returns, made behind the licence check as a passed check leaves it. */
    static <T> T licensed(Callable<T> make) throws Exception
    {
        setLicenseValid(true);
        try
        {
            return make.call();
        }
        finally
        {
            setLicenseValid(false);
        }
    }

    @Test
    public void refusesWithoutLicenceAndNamesTheFolder()
    {
        try
        {
            // The constructor runs the check; with the flag false and no licence it has to throw.
            new LicenseChecker();
            fail("no licence is present, the check must refuse");
        }
        catch (FunctionExecutionException expected)
        {
        }
        String report = printed.toString();
        // The expected folder is the directory that holds the jniwrap native library, as the
        // default loader finds it.
        String folder = Library.getDefaultLibraryLoader().findLibrary("jniwrap").getParentFile().toString();
        assertTrue(report, report.contains("license not found."));
        assertTrue(report, report.contains("folder: " + folder));
    }
}

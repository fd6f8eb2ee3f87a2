/*
 * Checks for a product license before the calling code may proceed, and caches success in a static
 * flag so that later constructions skip the work. checkLicense gathers candidate sources and reads
 * each one as Cp1252 lines. The candidates are every META-INF/jexplorer.lic resource visible to
 * the library loader's class loader, plus files in the folder holding the jniwrap library whose
 * path contains jexplorer.lic. Each text is loaded into a JExplorerLicense, which checks a modular
 * signature over a SHA-1-based number, then the version, product name and running platform, and
 * finally the expiry date. The first license that is valid and not expired ends the search;
 * otherwise one of three exceptions is thrown, and each prints a report of the sources it tried.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.FunctionExecutionException;
import com.jniwrapper.Library;
import com.jniwrapper.LibraryLoader;
import com.jniwrapper.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * Description: This class checks the JExplorer license.
 *
 * @exclude
 */
public final class LicenseChecker
{
    /**
     * Creates new instance of LicenseChecker. On creation it validates JExplorer license
     * unless a valid license has already been found.
     *
     * @throws com.jniwrapper.win32.ie.LicenseChecker.LicenseExpiredException
     *          when JExplorer license has expired.
     * @throws com.jniwrapper.win32.ie.LicenseChecker.LicenseNotFoundException
     *          when JExplorer license was not found.
     * @throws com.jniwrapper.win32.ie.LicenseChecker.LicenseException
     *          when JExplorer license could not be checked.
     */
    public LicenseChecker()
    {
        // The flag is static and is set only once a valid, unexpired license has been found, so a
        // failed check runs again on the next construction.
        if (!LicenseChecker.licenseValid)
        {
            checkLicense();
        }
    }

    /**
     * This method checks existence of license file
     * and validity of JExplorer license.
     *
     * @throws com.jniwrapper.win32.ie.LicenseChecker.LicenseExpiredException
     *          when JExplorer license has expired.
     * @throws com.jniwrapper.win32.ie.LicenseChecker.LicenseNotFoundException
     *          when JExplorer license was not found.
     * @throws com.jniwrapper.win32.ie.LicenseChecker.LicenseException
     *          when JExplorer license could not be checked.
     */
    private final void checkLicense()
    {
        // Declared outside the try so that the generic failure branch can still report the folder;
        // it stays null if locating the library failed.
        File jniwrapperLibDir = null;
        // Collects one "source - outcome" text per license that got as far as validation, for the
        // exception report.
        List checkedLicenses = new ArrayList();
        try
        {
            LibraryLoader libraryLoader = Library.getDefaultLibraryLoader();
            // find jniwrapper.dll library directory
            jniwrapperLibDir = libraryLoader.
                    findLibrary("jniwrap").getParentFile();
            // read license file
            boolean licenseFound = false;
            boolean licenseIsExpired = false;

            String jexplorerLic = "META-INF/jexplorer.lic";
            // Resources are looked up through the library loader's class loader, so every jar or
            // folder on that loader's path that carries this entry becomes a candidate, in the
            // order the loader returns them.
            Enumeration licensesUrlEnumeration = libraryLoader.
                    getClass().getClassLoader().getResources(jexplorerLic);
            List allLicenses = new ArrayList();
            for (; licensesUrlEnumeration.hasMoreElements();)
            {
                URL url = (URL)licensesUrlEnumeration.nextElement();
                allLicenses.add(url);
            }

            // Search the library folder for files whose path contains the license file path
            final File jexlicFile = new File(jniwrapperLibDir, "jexplorer.lic");
            // listFiles looks only at direct children of the folder. The match is a
            // case-insensitive containment test: with the folder C:\lib, both
            // "C:\lib\jexplorer.lic" and "C:\lib\JExplorer.lic.old" are accepted.
            File[] jexLicenses = jniwrapperLibDir.listFiles(new FileFilter()
            {
                public boolean accept(File file)
                {
                    return (file.getAbsolutePath().toLowerCase().indexOf(jexlicFile.getAbsolutePath().toLowerCase()) != -1);
                }
            });
            // Folder files are appended after the class-path resources, so the resources are tried
            // first.
            for (int i = 0; i < jexLicenses.length; i++)
            {
                allLicenses.add(jexLicenses[i]);
            }
            // Sources are tried in list order. An expired license does not stop the loop, so a
            // later license that is still current can win.
            for (int i = 0; i < allLicenses.size(); i++)
            {
                // Any failure on one source is swallowed so the next source is still tried, and
                // that source then gets no entry in checkedLicenses. Examples are an unreadable
                // stream, fewer than eleven lines, a bad base-36 signature, or an unknown os.name.
                try
                {
                    InputStream istr = null;
                    // Read license from location and keep result in lines.
                    Object iStreamSource = allLicenses.get(i);
                    if (iStreamSource instanceof File)
                    {
                        File jniwrapperJexLic = (File)iStreamSource;
                        istr = new FileInputStream(jniwrapperJexLic);
                    }
                    else if (iStreamSource instanceof URL)
                    {
                        istr = ((URL)iStreamSource).openStream();
                    }

                    String[] lines = readLines(istr);
                    istr.close();
                    // Check if license is valid for this platform, not expired, and has proper signature.
                    license = new JExplorerLicense();
                    license.loadFields(lines);

                    int licenseValidatity = license.validate();
                    if (licenseValidatity == LICENSE_VALID)
                    {
                        licenseFound = true;
                        if (!license.isExpired())
                        {
                            // license is ok
                            checkedLicenses.add(iStreamSource + " - valid");
                            // Reset because an earlier source may have left the flag true; the
                            // current unexpired license decides the outcome.
                            licenseIsExpired = false;
                            break;
                        }
                        else
                        {
                            licenseIsExpired = true;
                            checkedLicenses.add(iStreamSource + " - expired");
                        }
                    }
                    else
                    {
                        String reason = null;
                        // Indexed by the validation code: 1 signature, 2 version, 3 product, 4 OS.
                        // Slot 0 is not read, because code 0 takes the other branch.
                        String[] reasons = new String[]
                                {
                                    null,
                                    "signature",
                                    "version",
                                    "product",
                                    "OS"};
                        try
                        {
                            // A code outside 0–4 falls back to the number itself; for example,
                            // code 7 is reported as "not valid 7".
                            reason = reasons[licenseValidatity];
                        }
                        catch (IndexOutOfBoundsException e)
                        {
                            reason = "" + licenseValidatity;
                        }
                        checkedLicenses.add(iStreamSource + " - not valid " + reason);
                    }
                }
                catch (Exception ignore)
                {
                }
            }
            // There are three outcomes. A valid, unexpired license sets the cached flag. If only
            // expired licenses passed validation, LicenseExpiredException is thrown. If nothing
            // passed validation, LicenseNotFoundException is thrown, even when files were found
            // but failed their checks.
            if (licenseFound)
            {
                if (licenseIsExpired)
                {
                    throw new LicenseExpiredException(jniwrapperLibDir, checkedLicenses);
                }
                else
                {
                    LicenseChecker.licenseValid = true;
                }
            }
            else
            {
                throw new LicenseNotFoundException(jniwrapperLibDir, checkedLicenses);
            }
        }
        catch (LicenseNotFoundException e)
        {
            // rethrow
            throw e;
        }
        catch (LicenseExpiredException e)
        {
            // rethrow
            throw e;
        }
        catch (Exception e)
        {
            // break and report
            throw new LicenseException(jniwrapperLibDir, checkedLicenses);
        }
    }

    /**
     * Holds the eleven fields of one license text and judges them: validate checks the signature,
     * version, product and platform, while isExpired checks the date separately.
     */
    private static final class JExplorerLicense
    {
        /**
         * Expiry text is read as day-month-year; for example, "31-12-2030" parses to the start of
         * that day in the default time zone.
         */
        public final static SimpleDateFormat dateFormat =
                new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        /**
         * The logger's class is resolved by name on first use and cached in the outer loggerClass
         * field.
         */
        private final static Logger logger = Logger.
                getInstance(loggerClass != null ? loggerClass : (loggerClass = loadClass("com.jniwrapper.win32.ie.LicenseChecker")));

        // signature parameters
        private final static BigInteger modulus = new BigInteger(
                "34051811835788252902797885733156696286414897221750775263783399829125079614056933876807669964513495918712211128108375406963673");
        /**
         * Together with the modulus above, generator and publicKey are the fixed public values in
         * the equation that verifySignature tests.
         */
        private final static BigInteger generator = new BigInteger(
                "33851717214292305582010417393402727812830176472733550790920844148355988054130010499992971193003524512509240474673101724848384");
        private final static BigInteger publicKey = new BigInteger(
                "256671126845173799481852963893869253077825986732507" +
                        "42557116530456931377273936147127185145251019629808" +
                        "4814958794542127679" +
                        "59902");

        /**
         * Bounds for the range checks in verifySignature.
         */
        private final static BigInteger one = new BigInteger("1");
        private final static BigInteger zero = new BigInteger("0");

        private String product = null;
        private String version = null;
        private String licenseKey = null;
        private String owner = null;
        private String licensee = null;
        private String expiry = null;
        private String issuer = null;
        private String serialNumber = null;
        private String platforms = null;
        /**
         * Both signature parts are parsed from base-36 text in loadFields.
         */
        private BigInteger signatureR = null;
        private BigInteger signatureS = null;

        final String getProduct()
        {
            return product;
        }

        final void setProduct(String product)
        {
            this.product = product;
        }

        final String getVersion()
        {
            return version;
        }

        final void setVersion(String version)
        {
            this.version = version;
        }

        final String getOwner()
        {
            return owner;
        }

        final void setOwner(String owner)
        {
            this.owner = owner;
        }

        final String getLicensee()
        {
            return licensee;
        }

        final void setLicensee(String licensee)
        {
            this.licensee = licensee;
        }

        final String getExpiry()
        {
            return expiry;
        }

        final void setExpiry(String expiry)
        {
            this.expiry = expiry;
        }

        final boolean isExpired()
        {
            // Only the exact text "NEVER" means no expiry; any other value is parsed as a date.
            if ("NEVER".equals(getExpiry()))
            {
                return false;
            }

            try
            {
                Date expirationDate = dateFormat.parse(getExpiry());
                // A date earlier than now counts as expired. For example, "01-01-2000" gives true,
                // while today's date counts as expired once its midnight has passed.
                if (expirationDate.getTime() < System.currentTimeMillis())
                {
                    return true;
                }
            }
            catch (ParseException e)
            {
                // Any parse exception is treated as indication that license has already expired
                return true;
            }
            return false;
        }

        final String getPlatforms()
        {
            return platforms;
        }

        final void setPlatforms(String platforms)
        {
            this.platforms = platforms;
        }

        final String getLicenseKey()
        {
            return licenseKey;
        }

        final void setLicenseKey(String licenseKey)
        {
            this.licenseKey = licenseKey;
        }

        final String getIssuer()
        {
            return issuer;
        }

        final void setIssuer(String issuer)
        {
            this.issuer = issuer;
        }

        final String getSerialNumber()
        {
            return serialNumber;
        }

        final void setSerialNumber(String serialNumber)
        {
            this.serialNumber = serialNumber;
        }

        final BigInteger getSignatureR()
        {
            return signatureR;
        }

        final BigInteger getSignatureS()
        {
            return signatureS;
        }

        private final void setSignatureR(BigInteger signatureR)
        {
            this.signatureR = signatureR;
        }

        private final void setSignatureS(BigInteger signatureS)
        {
            this.signatureS = signatureS;
        }

        /**
         * Concatenates expiry, owner and licensee with only letters and digits kept, then the
         * first character of the serial number, then the stripped issuer. For example, expiry
         * "31-12-2030", owner "A B", licensee "C", serial "X12" and issuer "I" give
         * "31122030ABCXI". An empty serial number throws StringIndexOutOfBoundsException.
         */
        private final String buildDataString()
        {
            return stripNonAlphanumeric(getExpiry()) +
                    stripNonAlphanumeric(getOwner()) +
                    stripNonAlphanumeric(getLicensee()) +
                    getSerialNumber().charAt(0) +
                    stripNonAlphanumeric(getIssuer());
        }

        /**
         * Expects at least eleven lines in a fixed order: key, owner, licensee, expiry, serial,
         * issuer, platforms, signature r, signature s, version, product. Fewer lines throw
         * ArrayIndexOutOfBoundsException; extra lines are ignored.
         */
        final void loadFields(String[] lines)
        {
            int i = 0;
            setLicenseKey(lines[i++]);
            setOwner(lines[i++]);
            setLicensee(lines[i++]);
            setExpiry(lines[i++]);
            setSerialNumber(lines[i++]);
            setIssuer(lines[i++]);
            setPlatforms(lines[i++]);
            setSignatureR(new BigInteger(lines[i++], 36));
            setSignatureS(new BigInteger(lines[i++], 36));
            setVersion(lines[i++]);
            setProduct(lines[i]);
        }

        /**
         * Keeps only characters for which Character.isLetterOrDigit is true; for example,
         * "31-12-2030" becomes "31122030". Non-ASCII letters and digits are kept as well.
         */
        private final String stripNonAlphanumeric(String input)
        {
            char[] chars = input.toCharArray();
            StringBuffer buffer = new StringBuffer(chars.length);
            for (int i = 0; i < chars.length; i++)
            {
                char c = chars[i];
                if (Character.isLetterOrDigit(c))
                {
                    buffer.append(c);
                }
            }
            return buffer.toString();
        }

        final BigInteger computeHash()
        {
            return computeHash(true);
        }

        /**
         * Builds a 50-byte number. The first 20 bytes are the SHA-1 digest of owner, licensee,
         * key, serial, issuer, platforms, version, product and expiry, in that order, all as
         * Cp1252 bytes. As much of the data string as fits then fills the remaining 30 bytes, and
         * a shorter string leaves trailing zero bytes. Any failure, such as a null field, is
         * logged and rethrown as a RuntimeException.
         */
        final BigInteger computeHash(boolean truncate)
        {
            try
            {
                MessageDigest sha1Digest = MessageDigest.getInstance("SHA");
                sha1Digest.update(getOwner().getBytes("Cp1252"));
                sha1Digest.update(getLicensee().getBytes("Cp1252"));
                sha1Digest.update(getLicenseKey().getBytes("Cp1252"));
                sha1Digest.update(getSerialNumber().getBytes("Cp1252"));
                sha1Digest.update(getIssuer().getBytes("Cp1252"));
                sha1Digest.update(getPlatforms().getBytes("Cp1252"));
                sha1Digest.update(getVersion().getBytes("Cp1252"));
                sha1Digest.update(getProduct().getBytes("Cp1252"));
                byte[] sha1Hash = sha1Digest.digest(getExpiry().getBytes("Cp1252"));
                byte[] dataBytes = buildDataString().getBytes("Cp1252");
                byte[] hashData = new byte[50];
                System.arraycopy(sha1Hash, 0, hashData, 0, sha1Hash.length);
                System.arraycopy(dataBytes, 0, hashData, sha1Hash.length,
                        Math.min(hashData.length - sha1Hash.length, dataBytes.length));
                // Signum 1 reads the bytes as an unsigned big-endian value, so the result is never
                // negative, even when the first digest byte has its top bit set.
                return new BigInteger(1, hashData);
            }
            catch (Exception e)
            {
                logger.error("", e);
                throw new RuntimeException(e.toString());
            }
        }

        /**
         * Determines validity of the license.
         *
         * @return LICENSE_VALID if license is ok, or the reason in any other case.
         */
        final int validate()
        {
            // Checks run in a fixed order and the first failure is returned, so a bad signature
            // hides any version, product or platform mismatch.
            if (!verifySignature())
            {
                return LICENSE_INCORRECT_SIGNATURE;
            }
            // The version line must match this text exactly, including case and spacing.
            if (!"Version: 1.x".equals(getVersion()))
            {
                return LICENSE_VERSION_MISMATCH;
            }
            if (!isJExplorerProduct())
            {
                return LICENSE_PRODUCT_MISMATCH;
            }
            String osNameValue = System.getProperty("os.name");
            String osName = null; // Should be win32 or linux
            if (osNameValue.startsWith("Windows"))
            {
                osName = "win32";
            }
            else if (osNameValue.equals("Linux"))
            {
                osName = "linux";
            }
            else
            {
                // An operating system other than Windows or Linux throws instead of returning a
                // code; checkLicense swallows that exception for the source.
                throw new UnsupportedOperationException("Unknown os.name: " + osNameValue);
            }
            String osArch = System.getProperty("os.arch");
            // Any architecture ending in "86", such as "i386" or "x86", becomes "x86". Others stay
            // unchanged, so Windows on amd64 looks for "win32/amd64".
            if (osArch.endsWith("86"))
            {
                osArch = "x86";
            }
            String platform = osName + "/" + osArch;
            // Substring test on the platforms line; for example, "win32/x86,linux/x86" matches
            // either platform.
            if (getPlatforms().indexOf(platform) == -1)
            {
                return LICENSE_PLATFORMS_MISMATCH;
            }
            return LICENSE_VALID;
        }

        /**
         * Verifies the signature of the license.
         *
         * @return true if signature is good, false otherwise.
         */
        final boolean verifySignature()
        {
            BigInteger r = getSignatureR();
            BigInteger s = getSignatureS();
            BigInteger hash = computeHash();

            // check of preconditions
            BigInteger modulusMinusOne = modulus.subtract(one);
            // The hash, r and s must each satisfy 0 ≤ value < modulus − 1; any value outside that
            // range rejects the signature without computing powers.
            boolean ok = hash.compareTo(zero) >= 0 && hash.compareTo(modulusMinusOne) < 0 &&
                    r.compareTo(zero) >= 0 && r.compareTo(modulusMinusOne) < 0 &&
                    s.compareTo(zero) >= 0 && s.compareTo(modulusMinusOne) < 0;

            if (ok)
            {
                // The license is accepted only when publicKey^r · r^s mod modulus equals
                // generator^hash mod modulus.
                BigInteger a = publicKey.modPow(r, modulus);
                BigInteger a2 = r.modPow(s, modulus);
                BigInteger v = a.multiply(a2).mod(modulus);
                BigInteger d = generator.modPow(hash, modulus);

                if (v.equals(d))
                {
                    return true;
                }
            }
            return false;
        }

        /**
         * @return true if license is belongs to JExplorer suite.
         */
        protected final boolean isJExplorerProduct()
        {
            String product = getProduct();
            if (product != null)
            {
                // Suffix tests: "JExplorer Professional" passes only through the second test, and
                // any name ending in either suffix, such as "Team JExplorer", passes too.
                return product.endsWith("JExplorer") ||
                        product.endsWith("JExplorer Professional");
            }
            else
            {
                return false;
            }
        }

    }

    /**
     * Decodes as Cp1252 and splits with readLine, so \n, \r and \r\n all end a line and are
     * dropped. An empty stream gives an empty array. The stream is left open for the caller to
     * close.
     */
    static final String[] readLines(InputStream istr) throws IOException,
            FileNotFoundException
    {
        BufferedReader br = new BufferedReader(new InputStreamReader(istr, "Cp1252"));
        List lines = new ArrayList();
        while (true)
        {
            String line = br.readLine();
            if (line == null)
            {
                break;
            }
            lines.add(line);
        }
        return (String[])lines.toArray(new String[lines.size()]);
    }


    /**
     * This class represents license exception. It could be thrown when exception occur with license, e.g. file has been corrupted.
     */
    private class LicenseException extends FunctionExecutionException
    {
        public LicenseException(File libraryDir, List checckedLicenses)
        {
            // The report is printed to standard output while the exception is being constructed,
            // before checkLicense throws it; the two sibling exceptions behave the same way.
            reportLicenseProblem("Your JExplorer license is not valid.", libraryDir, checckedLicenses);
        }
    }

    /**
     * This class represents 'license not found' exception. It could be thrown when license file was not found.
     */
    private class LicenseNotFoundException extends FunctionExecutionException
    {
        public LicenseNotFoundException(File libraryDir, List checckedLicenses)
        {
            reportLicenseProblem("JExplorer license not found.", libraryDir, checckedLicenses);
        }
    }

    /**
     * This class represents license expiration exception. It could be thrown when the license has expired.
     */
    private class LicenseExpiredException extends FunctionExecutionException
    {
        public LicenseExpiredException(File libraryDir, List checckedLicenses)
        {
            reportLicenseProblem("Your JExplorer license has expired.", libraryDir, checckedLicenses);
        }
    }

    static void reportLicenseProblem(String msg, File libDir, List checckedLicenses)
    {
        printLicenseMessage(msg, libDir, checckedLicenses);
    }

    private static void printLicenseMessage(String exMessage, File libraryDir, List checkedLicenses)
    {
        // The list prints through List.toString, for example "[file - valid]". An empty list
        // leaves out the "Checked licenses" line.
        String licensesString = checkedLicenses.size() > 0 ?
                "\nChecked licenses: " + checkedLicenses : "";
        System.out.println(exMessage + licensesString +
                "\nA valid license file is expected in the following folder: " + libraryDir);
    }


    /**
     * The last license loaded by checkLicense, shared by all checkers.
     */
    private static JExplorerLicense license = null;
    private static boolean licenseValid = false;

    /**
     * Codes returned by validate; codes 1–4 also index the reason names in checkLicense.
     */
    private final static int LICENSE_VALID = 0;
    private final static int LICENSE_INCORRECT_SIGNATURE = 1;
    private final static int LICENSE_VERSION_MISMATCH = 2;
    private final static int LICENSE_PRODUCT_MISMATCH = 3;
    private final static int LICENSE_PLATFORMS_MISMATCH = 4;

    /**
     * ClassNotFoundException is checked, so it is rethrown as NoClassDefFoundError, which lets the
     * logger field initializer call this method without a try block.
     */
    static Class loadClass(String classname)
    {
        try
        {
            return Class.forName(classname);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Filled on first use by the logger initializer in JExplorerLicense, then reused.
     */
    static Class loggerClass;
}

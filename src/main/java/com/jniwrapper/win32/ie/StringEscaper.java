/*
 * Escapes text for use inside a JavaScript string literal. Backslash, both quotes, square brackets
 * and '<' become \x hex escapes, a newline becomes \n, and carriage returns are dropped. Each rule
 * is a separate whole-string pass through replace.
 */
package com.jniwrapper.win32.ie;

/**
 * JavaScript String escaper.
 */
class StringEscaper
{
    /**
     * Escapes and returns the specified string.
     *
     * @param text String to escape.
     * @return the value derived by escaping the specified string.
     */
    static String escape(String text)
    {
        String result = text;
        // Backslash goes first so the backslashes added by later steps are not escaped again; a'b
        // becomes a\x27b, not a\x5cx27b.
        result = replaceAll(result, "\\", "\\x5c");
        result = replaceAll(result, "'", "\\x27");
        result = replaceAll(result, "\"", "\\x22");
        result = replaceAll(result, "\n", "\\n");
        result = replaceAll(result, "[", "\\x5b");
        result = replaceAll(result, "]", "\\x5d");
        // Runs after the newline step, so a CR LF pair ends up as a single \n.
        result = replaceAll(result, "\r", "");
        result = replaceAll(result, "<", "\\x3C");
        return result;
    }

    private static String replaceAll(String source, String toReplace, String replacement)
    {
        return replace(source, toReplace, replacement, -1);
    }

    /**
     * A negative limit never reaches zero when decremented, so replaceAll's -1 replaces every
     * match; a null source gives null.
     */
    private static String replace(String source, String toReplace, String replacement, int maxNumberOfReplacing)
    {
        if (source == null)
        {
            return null;
        }
        StringBuffer buffer = new StringBuffer(source.length());
        int i = 0;
        int n = 0;
        // Each search starts after the previous match, so inserted replacement text is never
        // searched again.
        while ((n = source.indexOf(toReplace, i)) != -1)
        {
            buffer.append(source.substring(i, n)).append(replacement);
            i = n + toReplace.length();
            --maxNumberOfReplacing;
            if (maxNumberOfReplacing == 0)
            {
                break;
            }
        }
        // Appends the tail after the last match, or the whole source when nothing matched.
        buffer.append(source.substring(i));
        return buffer.toString();
    }
}

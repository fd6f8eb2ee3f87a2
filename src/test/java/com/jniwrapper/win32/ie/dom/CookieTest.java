/*
 * Checks Cookie.create and Cookie.makeString against each other. A string splits at ';' into a set
 * of cookies whose value may itself contain '=' (b=x=y). The path=/ entry adds no cookie but sets
 * the path of each one, and an entry without '=' is dropped.
 */
package com.jniwrapper.win32.ie.dom;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

public class CookieTest {
    private static final Set TWO = new HashSet(Arrays.asList(new Cookie("a", "1"), new Cookie("b", "x=y")));

    @Test
    public void createAndMakeStringRoundTrip() {
        Set cookies = Cookie.create("a=1;b=x=y;path=/");
        assertEquals(TWO, cookies);
        String text = Cookie.makeString(cookies);
        // A HashSet has no fixed order, so either order of a and b is accepted; both end with
        // path=/ and a trailing ';'.
        assertEquals(text.startsWith("a=") ? "a=1;b=x=y;path=/;" : "b=x=y;a=1;path=/;", text);
        Set again = Cookie.create(text);
        assertEquals(TWO, again);
        for (Iterator it = again.iterator(); it.hasNext();) {
            assertEquals("/", ((Cookie) it.next()).getPath());
        }
    }

    @Test
    public void malformedEntryWithoutEqualsIsIgnored() {
        assertEquals(TWO, Cookie.create("a=1;junk;b=x=y"));
    }
}

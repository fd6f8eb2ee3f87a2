/*
 * Holds one cookie and converts between a set of cookies and one semicolon-separated string.
 * create splits a string into one Cookie per distinct name and copies the shared path, domain and
 * secure flag onto each. makeString goes the other way: it writes every name=value pair and then a
 * single set of attributes for the whole set. Equality uses name and value while hashCode uses
 * only the name, so two cookies with the same name but different values share a hash bucket yet
 * stay distinct in a HashSet.
 */
package com.jniwrapper.win32.ie.dom;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class Cookie
{
    private String name;
    private String value;
    private boolean secure = false;
    private Date expireDate;
    private String domain = null;
    private String path = null;

    public Cookie()
    {
    }

    public Cookie(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public boolean isSecure()
    {
        return secure;
    }

    public void setSecure(boolean secure)
    {
        this.secure = secure;
    }

    public Date getExpireDate()
    {
        return expireDate;
    }

    public void setExpireDate(Date expireDate)
    {
        this.expireDate = expireDate;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    /**
     * Parses a "name=value;..." string. The path, domain and secure attributes apply to every
     * cookie in the string. Tokens are trimmed, so "a=1; path=/" (as WinInet joins cookies) works. A
     * pair splits at its first '=', so "k=x=y" gives name k and value "x=y". For a repeated name,
     * the last value wins. Tokens without '=' other than "secure" are ignored. A null input gives
     * an empty immutable set.
     */
    public static Set create(String cookieString)
    {
        if (cookieString == null)
        {
            return Collections.EMPTY_SET;
        }

        boolean secure = false;
        String path = null;
        String domain = null;
        String expires = null;

        Map cookies = new HashMap();
        for (StringTokenizer tokens = new StringTokenizer(cookieString, ";");
             tokens.hasMoreTokens();)
        {
            String token = tokens.nextToken().trim();
            // Exact, case-sensitive match; "Secure" has no '=' and is dropped by the check below.
            if ("secure".equals(token))
            {
                secure = true;
                continue;
            }
            // Attribute prefixes are also case-sensitive, so "Path=/" is stored as a cookie named
            // "Path".
            if (token.startsWith("expires="))
            {
                expires = token.substring("expires=".length());
                continue;
            }
            if (token.startsWith("domain="))
            {
                domain = token.substring("domain=".length());
                continue;
            }
            if (token.startsWith("path="))
            {
                path = token.substring("path=".length());
                continue;
            }
            if (token.indexOf("=") != -1)
            {
                // Splits at the first '='; "=x" gives an empty name and value "x".
                int i = token.indexOf("=");
                String name = token.substring(0, i);
                String value = token.substring(i + 1);
                cookies.put(name, value);
            }
        }

        // Example: "a=1; b=2; path=/; secure" yields cookies a and b, each with path "/", secure
        // true and domain null, in HashSet order.
        Set result = new HashSet();
        for (Iterator it = cookies.keySet().iterator(); it.hasNext();)
        {
            String name = (String)it.next();
            String value = (String)cookies.get(name);
            Cookie cookie = new Cookie(name, value);
            cookie.setSecure(secure);
            cookie.setPath(path);
            cookie.setDomain(domain);
            result.add(cookie);
        }

        return result;
    }

    public int hashCode()
    {
        // Uses only the name, which stays consistent with equals because equal cookies always have
        // equal names.
        return getName().hashCode();
    }

    public boolean equals(Object obj)
    {
        if (obj instanceof Cookie)
        {
            Cookie other = (Cookie)obj;
            return getName().equals(other.getName()) &&
                    getValue().equals(other.getValue());
        } else
        {
            return false;
        }
    }

    public static String makeString(Set cookies)
    {
        // A null or empty set gives null, not an empty string.
        if (cookies == null || cookies.size() == 0)
        {
            return null;
        }

        StringBuffer result = new StringBuffer();

        Map map = new HashMap();
        boolean secure = false;
        String path = null;
        String domain = null;
        String expireDate = null;
        for (Iterator i = cookies.iterator(); i.hasNext();)
        {
            Cookie cookie = (Cookie)i.next();
            // Ends up as the flag of whichever cookie the set returns last; each cookie overwrites
            // the value left by the one before it.
            secure = cookie.isSecure();
            // A later non-null path replaces an earlier one, and a null path leaves it unchanged;
            // domain and expiry follow the same rule.
            if (cookie.getPath() != null)
            {
                path = cookie.getPath();
            }
            if (cookie.getDomain() != null)
            {
                domain = cookie.getDomain();
            }
            if (cookie.getExpireDate() != null)
            {
                // The expiry is written in Date.toString form.
                expireDate = cookie.getExpireDate().toString();
            }
            // Cookies with the same name collapse to one pair, and the one iterated last wins.
            map.put(cookie.getName(), cookie.getValue());
        }

        for (Iterator i = map.keySet().iterator(); i.hasNext();)
        {
            String name = (String)i.next();
            String value = (String)map.get(name);

            result.append(name);
            result.append("=");
            result.append(value);
            // Pairs end in ';' with no space, so cookies a=1 and b=2 with path "/" and secure set
            // give "a=1;b=2;path=/;secure;", with the pair order following the HashMap.
            result.append(";");
        }

        if (path != null)
        {
            result.append("path=");
            result.append(path);
            result.append(";");
        }
        if (domain != null)
        {
            result.append("domain=");
            result.append(domain);
            result.append(";");
        }
        if (secure)
        {
            result.append("secure");
            result.append(";");
        }
        if (expireDate != null)
        {
            result.append("expires=");
            result.append(expireDate);
            result.append(";");
        }

        return result.toString();
    }

    public String toString()
    {
        return "Cookie: name = " + getName() + ", value = " + getValue();
    }
}

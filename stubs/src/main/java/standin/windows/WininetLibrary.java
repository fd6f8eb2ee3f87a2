// Stand-in for the Windows wininet.dll functions the code calls by name: an in-memory cookie jar (matched
// by host and path prefix) and internet handles whose URLs are opened and read through java.net.
package standin.windows;

import com.jniwrapper.Callback;
import com.jniwrapper.Function;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.StringParameter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class WininetLibrary
{
    private static final int ERROR_INVALID_HANDLE = 6, ERROR_INVALID_PARAMETER = 87, ERROR_INSUFFICIENT_BUFFER = 122,
            ERROR_NO_MORE_ITEMS = 259, ERROR_INTERNET_INVALID_URL = 12005, ERROR_INTERNET_UNRECOGNIZED_SCHEME = 12006,
            ERROR_INTERNET_NAME_NOT_RESOLVED = 12007, ERROR_INTERNET_INVALID_OPTION = 12009,
            ERROR_INTERNET_CANNOT_CONNECT = 12029, ERROR_INTERNET_CONNECTION_ABORTED = 12030;
    private static final String[] DATE_FORMATS = {"EEE, dd MMM yyyy HH:mm:ss zzz", "EEE, dd-MMM-yyyy HH:mm:ss zzz",
            "EEE, dd-MMM-yy HH:mm:ss zzz", "EEE MMM d HH:mm:ss yyyy", "EEE MMM dd HH:mm:ss zzz yyyy"};
    /**
     * Cookies live only in this list for the life of the JVM, whereas real WinInet also keeps
     * persistent cookies on disk, shared with other processes and later runs.
     */
    private static final List cookies = new ArrayList();
    private static final Map handles = new HashMap();
    private static long lastHandle = 0xCC0000;

    private static final class Cookie
    {
        String name, value, domain, path;
        boolean hostOnly, secure;
        Long expires; // null: a session cookie
    }

    private static final class Internet
    {
        long parent, context;
        String agent;
        Callback callback;
        URLConnection connection;
        InputStream in;
    }

    private WininetLibrary()
    {
    }

    private static String text(Parameter p)
    {
        if (p instanceof Pointer && !((Pointer) p).isNull())
        {
            p = ((Pointer) p).getReferencedObject();
        }
        return p instanceof StringParameter ? ((StringParameter) p).getValue() : null;
    }

    private static long number(Parameter p)
    {
        return p instanceof IntegerParameter ? ((IntegerParameter) p).getValue() : 0;
    }

    /** The BOOL result of a function; sets the last error when it failed. */
    private static Boolean result(int error)
    {
        if (error != 0)
        {
            Function.setLastError(error);
        }
        return Boolean.valueOf(error == 0);
    }

    private static URL url(String url)
    {
        try
        {
            URL u = new URL(url);
            return u.getHost().length() == 0 ? null : u;
        }
        catch (MalformedURLException e)
        {
            return null;
        }
    }

    // ---- cookie jar

    /** Stores a cookie line ("name=value; expires=...; path=...; domain=...; secure") for a URL. */
    public static boolean setCookie(String url, String cookieLine)
    {
        return storeCookie(url, cookieLine) == 0;
    }

    private static synchronized int storeCookie(String url, String line)
    {
        URL u = url(url);
        if (u == null || line == null)
        {
            return u == null ? ERROR_INTERNET_INVALID_URL : ERROR_INVALID_PARAMETER;
        }
        String host = u.getHost().toLowerCase();
        String[] parts = line.split(";");
        int eq = parts[0].indexOf('=');
        Cookie c = new Cookie();
        c.name = eq < 0 ? "" : parts[0].substring(0, eq).trim();
        c.value = parts[0].substring(eq + 1).trim();
        c.domain = host;
        c.hostOnly = true;
        String path = u.getPath();
        c.path = path.lastIndexOf('/') > 0 ? path.substring(0, path.lastIndexOf('/')) : "/";
        for (int i = 1; i < parts.length; i++)
        {
            int k = parts[i].indexOf('=');
            String key = (k < 0 ? parts[i] : parts[i].substring(0, k)).trim().toLowerCase();
            String value = k < 0 ? "" : parts[i].substring(k + 1).trim();
            if (key.equals("expires"))
            {
                c.expires = parseDate(value);
            }
            else if (key.equals("domain") && value.length() > 0)
            {
                String domain = (value.startsWith(".") ? value.substring(1) : value).toLowerCase();
                if (!host.equals(domain) && !host.endsWith("." + domain))
                {
                    return ERROR_INVALID_PARAMETER;
                }
                c.domain = domain;
                c.hostOnly = false;
            }
            else if (key.equals("path") && value.startsWith("/"))
            {
                c.path = value;
            }
            else if (key.equals("secure"))
            {
                c.secure = true;
            }
        }
        for (Iterator i = cookies.iterator(); i.hasNext(); )
        {
            Cookie old = (Cookie) i.next();
            if (old.name.equals(c.name) && old.domain.equals(c.domain) && old.path.equals(c.path))
            {
                i.remove();
            }
        }
        if (c.expires == null || c.expires.longValue() > System.currentTimeMillis())
        {
            cookies.add(c);
        }
        return 0;
    }

    private static Long parseDate(String value)
    {
        for (int i = 0; i < DATE_FORMATS.length; i++)
        {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMATS[i], Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            try
            {
                return new Long(format.parse(value).getTime());
            }
            catch (ParseException e)
            {
                // try the next format
            }
        }
        return null;
    }

    /** The cookies the jar sends to a URL, "name=value" pairs joined by "; " (longest path first); "" if none. */
    public static synchronized String getCookies(String url)
    {
        URL u = url(url);
        if (u == null)
        {
            return "";
        }
        String host = u.getHost().toLowerCase();
        String path = u.getPath().length() == 0 ? "/" : u.getPath();
        List matching = new ArrayList();
        for (Iterator i = cookies.iterator(); i.hasNext(); )
        {
            Cookie c = (Cookie) i.next();
            if (c.expires != null && c.expires.longValue() <= System.currentTimeMillis())
            {
                i.remove();
            }
            else if ((host.equals(c.domain) || !c.hostOnly && host.endsWith("." + c.domain)) && path.startsWith(c.path)
                    && (!c.secure || u.getProtocol().equals("https")))
            {
                matching.add(c);
            }
        }
        Collections.sort(matching, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return ((Cookie) b).path.length() - ((Cookie) a).path.length();
            }
        });
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < matching.size(); i++)
        {
            Cookie c = (Cookie) matching.get(i);
            s.append(i == 0 ? "" : "; ").append(c.name.length() == 0 ? "" : c.name + "=").append(c.value);
        }
        return s.toString();
    }

    /** InternetSetCookie(url, name or NULL, data). */
    public static Boolean internetSetCookie(Parameter url, Parameter name, Parameter data)
    {
        String n = text(name);
        String d = text(data);
        return result(storeCookie(text(url), n == null || d == null ? d : n + "=" + d));
    }

    /** InternetGetCookie(url, NULL, buffer or NULL, size): a NULL buffer asks for the size (chars + 1). */
    public static Boolean internetGetCookie(Parameter url, Parameter name, Pointer buffer, Pointer size)
    {
        if (url(text(url)) == null)
        {
            return result(ERROR_INTERNET_INVALID_URL);
        }
        String data = getCookies(text(url));
        if (data.length() == 0)
        {
            return result(ERROR_NO_MORE_ITEMS);
        }
        IntegerParameter length = (IntegerParameter) size.getReferencedObject();
        boolean fits = !buffer.isNull() && length.getValue() > data.length();
        length.setValue(fits ? data.length() : data.length() + 1);
        if (buffer.isNull())
        {
            return Boolean.TRUE;
        }
        if (!fits)
        {
            return result(ERROR_INSUFFICIENT_BUFFER);
        }
        buffer.getReferencedObject().assignFrom(data);
        return Boolean.TRUE;
    }

    /** InternetSetOption: INTERNET_OPTION_END_BROWSER_SESSION (42) drops the session cookies. */
    public static Boolean internetSetOption(Parameter handle, Parameter option, Parameter buffer, Parameter length)
    {
        // Only INTERNET_OPTION_END_BROWSER_SESSION is handled in this stub, and the handle, buffer
        // and length are ignored; any other option fails with ERROR_INTERNET_INVALID_OPTION,
        // whereas real WinInet accepts many options, such as timeouts and proxy settings.
        if (number(option) != 42)
        {
            return result(ERROR_INTERNET_INVALID_OPTION);
        }
        synchronized (WininetLibrary.class)
        {
            for (Iterator i = cookies.iterator(); i.hasNext(); )
            {
                if (((Cookie) i.next()).expires == null)
                {
                    i.remove();
                }
            }
        }
        return Boolean.TRUE;
    }

    // ---- internet handles

    private static synchronized long add(Internet internet)
    {
        handles.put(new Long(lastHandle += 4), internet);
        return lastHandle;
    }

    private static synchronized Internet handle(Parameter handle)
    {
        return (Internet) handles.get(new Long(number(handle)));
    }

    /** Reports a status to the handle's callback (WinInet calls back only for a non-zero context). */
    private static void status(Internet internet, long handle, int status, Object info)
    {
        if (internet.callback != null && internet.context != 0)
        {
            internet.callback.invoke(new Object[]{new Long(handle), new Long(internet.context), new Long(status), info,
                    new Long(info == null ? 0 : 8)});
        }
    }

    /** InternetOpen(agent, access type, proxy, proxy bypass, flags): a new session handle. */
    public static Long internetOpen(Parameter agent, Parameter accessType, Parameter proxy, Parameter proxyBypass, Parameter flags)
    {
        // The access type, proxy, proxy bypass and flags are ignored in this stub, whereas real
        // WinInet sends requests through the given proxy and, with INTERNET_FLAG_ASYNC, completes
        // them asynchronously.
        Internet session = new Internet();
        session.agent = text(agent);
        return new Long(add(session));
    }

    /**
     * InternetOpenUrl(session, url, headers, headers length, flags, context): sends the request (with the
     * jar's cookies unless INTERNET_FLAG_NO_COOKIES) and returns the new handle, or 0 and the last error.
     */
    public static Long internetOpenUrl(Parameter session, Parameter url, Parameter headers, Parameter headersLength,
                                       Parameter flags, Parameter context)
    {
        Internet parent = handle(session);
        if (parent == null)
        {
            Function.setLastError(ERROR_INVALID_HANDLE);
            return new Long(0);
        }
        String address = text(url);
        String extra = text(headers);
        long length = number(headersLength);
        int f = (int) number(flags);
        // Of the flags, this stub reads only INTERNET_FLAG_NO_COOKIES and INTERNET_FLAG_RELOAD;
        // real WinInet honours many more, such as INTERNET_FLAG_NO_AUTO_REDIRECT.
        boolean useCookies = (f & 0x80000) == 0;
        Internet internet = new Internet();
        internet.parent = number(session);
        internet.callback = parent.callback;
        internet.context = number(context);
        try
        {
            URLConnection connection = new URL(address).openConnection();
            connection.setUseCaches((f & 0x80000000) == 0); // INTERNET_FLAG_RELOAD
            if (parent.agent != null)
            {
                connection.setRequestProperty("User-Agent", parent.agent);
            }
            String[] lines = extra == null ? new String[0]
                    : (length > 0 && length < extra.length() ? extra.substring(0, (int) length) : extra).split("\r\n");
            for (int i = 0; i < lines.length; i++)
            {
                int colon = lines[i].indexOf(':');
                if (colon > 0)
                {
                    connection.addRequestProperty(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
                }
            }
            String jar = getCookies(address);
            if (useCookies && jar.length() > 0)
            {
                connection.addRequestProperty("Cookie", jar);
            }
            // The request runs synchronously on the calling thread even for an asynchronous
            // session, so this call returns only after the response has started. Real WinInet in
            // async mode returns at once with ERROR_IO_PENDING.
            connection.connect();
            if (connection instanceof HttpURLConnection)
            {
                ((HttpURLConnection) connection).getResponseCode();
            }
            for (Iterator i = connection.getHeaderFields().entrySet().iterator(); useCookies && i.hasNext(); )
            {
                Map.Entry header = (Map.Entry) i.next();
                if ("Set-Cookie".equalsIgnoreCase((String) header.getKey()))
                {
                    for (Iterator v = ((List) header.getValue()).iterator(); v.hasNext(); )
                    {
                        storeCookie(address, (String) v.next());
                    }
                }
            }
            internet.connection = connection;
        }
        catch (MalformedURLException e)
        {
            String message = String.valueOf(e.getMessage());
            Function.setLastError(message.startsWith("unknown protocol") ? ERROR_INTERNET_UNRECOGNIZED_SCHEME : ERROR_INTERNET_INVALID_URL);
            return new Long(0);
        }
        catch (IOException e)
        {
            Function.setLastError(e instanceof UnknownHostException ? ERROR_INTERNET_NAME_NOT_RESOLVED : ERROR_INTERNET_CANNOT_CONNECT);
            return new Long(0);
        }
        long handle = add(internet);
        // This stub reports only these two statuses, and only after the request is done, whereas
        // real WinInet also reports steps such as resolving the name, connecting, sending and
        // receiving.
        status(internet, handle, 60, new Long(handle));  // INTERNET_STATUS_HANDLE_CREATED
        status(internet, handle, 100, new Long(handle)); // INTERNET_STATUS_REQUEST_COMPLETE
        return new Long(handle);
    }

    /** InternetReadFile(handle, buffer, size, bytes read): reads up to size bytes; 0 bytes read at the end. */
    public static Boolean internetReadFile(Parameter handle, Pointer.Void buffer, Parameter size, Pointer bytesRead)
    {
        Internet internet = handle(handle);
        if (internet == null || internet.connection == null)
        {
            return result(ERROR_INVALID_HANDLE);
        }
        byte[] data = new byte[(int) number(size)];
        int n = 0;
        try
        {
            if (internet.in == null)
            {
                URLConnection c = internet.connection;
                boolean failed = c instanceof HttpURLConnection && ((HttpURLConnection) c).getResponseCode() >= 400;
                internet.in = failed ? ((HttpURLConnection) c).getErrorStream() : c.getInputStream();
            }
            for (int r = 0; internet.in != null && n < data.length && (r = internet.in.read(data, n, data.length - n)) > 0; )
            {
                n += r;
            }
        }
        catch (IOException e)
        {
            return result(ERROR_INTERNET_CONNECTION_ABORTED);
        }
        if (buffer.getObject() instanceof PrimitiveArray && ((PrimitiveArray) buffer.getObject()).getBytes().length >= n)
        {
            System.arraycopy(data, 0, ((PrimitiveArray) buffer.getObject()).getBytes(), 0, n);
        }
        else
        {
            byte[] read = new byte[n];
            System.arraycopy(data, 0, read, 0, n);
            buffer.setObject(new PrimitiveArray(read));
        }
        ((IntegerParameter) bytesRead.getReferencedObject()).setValue(n);
        return Boolean.TRUE;
    }

    /** InternetCloseHandle: closes the handle and the handles opened from it. */
    public static Boolean internetCloseHandle(Parameter handle)
    {
        Long value = new Long(number(handle));
        Map closed = new HashMap();
        synchronized (WininetLibrary.class)
        {
            if (!handles.containsKey(value))
            {
                return result(ERROR_INVALID_HANDLE);
            }
            closed.put(value, handles.remove(value));
            for (Iterator i = handles.entrySet().iterator(); i.hasNext(); )
            {
                Map.Entry child = (Map.Entry) i.next();
                if (((Internet) child.getValue()).parent == value.longValue())
                {
                    i.remove();
                    closed.put(child.getKey(), child.getValue());
                }
            }
        }
        for (Iterator i = closed.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry entry = (Map.Entry) i.next();
            Internet internet = (Internet) entry.getValue();
            status(internet, ((Long) entry.getKey()).longValue(), 70, entry.getKey()); // INTERNET_STATUS_HANDLE_CLOSING
            try
            {
                if (internet.in != null)
                {
                    internet.in.close();
                }
            }
            catch (IOException e)
            {
                // the handle is closed anyway
            }
        }
        return Boolean.TRUE;
    }

    /** InternetSetStatusCallback(handle, callback or NULL): returns the previous callback (NULL if none). */
    public static Object internetSetStatusCallback(Parameter handle, Parameter callback)
    {
        Internet internet = handle(handle);
        if (internet == null)
        {
            Function.setLastError(ERROR_INVALID_HANDLE);
            return new Long(-1); // INTERNET_INVALID_STATUS_CALLBACK
        }
        Callback previous = internet.callback;
        internet.callback = callback instanceof Callback ? (Callback) callback : null;
        return previous;
    }
}

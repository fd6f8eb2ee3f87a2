// Stand-in for the Windows browser control: fetches pages (through the protocol handler registered for the
// scheme, else about:, file:, http:, https: over java.net, with the cookies of the WinInet stand-in's jar);
// a failure is told by the status code Windows would report (HTTP status or INET_E_*).
package standin.browser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;
import standin.windows.WininetLibrary;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import javax.net.ssl.HttpsURLConnection;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.List;
import java.util.Map;

final class Loader
{
    static final int INVALID_URL = 0x800C0002, CANNOT_CONNECT = 0x800C0004, RESOURCE_NOT_FOUND = 0x800C0005,
            DOWNLOAD_FAILURE = 0x800C0008, CONNECTION_TIMEOUT = 0x800C000B, UNKNOWN_PROTOCOL = 0x800C000D;
    String url;
    int status;
    byte[] body;
    String charset;
    /** A file to save rather than a page to show (attachment or a type not shown); lock: SetSecureLockIcon state. */
    boolean download;
    int lock;

    private Loader(String url)
    {
        this.url = url;
    }

    /** A URL as the browser takes it: local paths become file: URLs, bare host names http: ones. */
    static String normalize(String url)
    {
        url = url == null ? "" : url.trim();
        if (url.length() == 0)
        {
            return "about:blank";
        }
        if (url.startsWith("/") || url.matches("[A-Za-z]:\\\\.*"))
        {
            return new File(url).toURI().toString();
        }
        return url.matches("[A-Za-z][A-Za-z0-9+.-]*:.*") ? url : "http://" + url;
    }

    /** Loads a URL (POST when postData is not null); never throws: status tells a failure (0 = loaded). */
    static Loader load(String url, byte[] postData, String headers)
    {
        Loader page = new Loader(url);
        String scheme = url.substring(0, Math.max(0, url.indexOf(':'))).toLowerCase();
        try
        {
            byte[] handled = postData == null ? ProtocolClient.load(url, headers) : null;
            if (handled != null)
            {
                page.body = handled;
            }
            else if (scheme.equals("about"))
            {
                page.body = new byte[0];
            }
            else if (scheme.equals("file"))
            {
                page.body = Files.readAllBytes(new File(new URI(url)).toPath());
            }
            else if (scheme.equals("http") || scheme.equals("https"))
            {
                page.http(postData, headers);
            }
            else
            {
                page.status = UNKNOWN_PROTOCOL;
            }
        }
        catch (UnknownHostException | FileNotFoundException | NoSuchFileException e)
        {
            page.status = RESOURCE_NOT_FOUND;
        }
        catch (ConnectException e)
        {
            page.status = CANNOT_CONNECT;
        }
        catch (SocketTimeoutException e)
        {
            page.status = CONNECTION_TIMEOUT;
        }
        catch (IOException e)
        {
            page.status = DOWNLOAD_FAILURE;
        }
        catch (Exception e)
        {
            page.status = INVALID_URL;
        }
        return page;
    }

    private void http(byte[] postData, String headers) throws IOException
    {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(30000);
        c.setReadTimeout(60000);
        String[] lines = headers == null ? new String[0] : headers.split("\r?\n");
        for (int i = 0; i < lines.length; i++)
        {
            int colon = lines[i].indexOf(':');
            if (colon > 0)
            {
                c.setRequestProperty(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
            }
        }
        String jar = WininetLibrary.getCookies(url);
        if (jar.length() > 0)
        {
            c.setRequestProperty("Cookie", jar);
        }
        if (postData != null)
        {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(postData);
            c.getOutputStream().close();
        }
        int code = c.getResponseCode();
        status = code >= 400 ? code : 0;
        for (Map.Entry<String, List<String>> header : c.getHeaderFields().entrySet())
        {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey()))
            {
                for (String line : header.getValue())
                {
                    WininetLibrary.setCookie(c.getURL().toString(), line);
                }
            }
        }
        if (c instanceof HttpsURLConnection)
        {
            String suite = ((HttpsURLConnection) c).getCipherSuite(); // key size: 40, 56, else 128 or more
            lock = suite.contains("_40_") ? 3 : suite.contains("_56_") ? 4 : 6;
        }
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        body = in == null ? null : read(in);
        url = c.getURL().toString();
        String type = c.getContentType();
        int at = type == null ? -1 : type.toLowerCase().indexOf("charset=");
        charset = at < 0 ? null : type.substring(at + 8).replaceAll("[\";].*", "").trim();
        String disposition = c.getHeaderField("Content-Disposition");
        download = status == 0 && (disposition != null && disposition.toLowerCase().startsWith("attachment")
                || type != null && !type.matches("(?i)\\s*(text/|image/|application/xhtml|application/xml).*"));
        c.disconnect();
    }

    /** Saves a download in the folder of property standin.browser.downloads (default the temp folder). */
    void save() throws IOException
    {
        String name = url.replaceAll("[?#].*", "").replaceAll(".*/", "");
        Files.write(new File(System.getProperty("standin.browser.downloads", System.getProperty("java.io.tmpdir")),
                name.length() == 0 ? "download" : name).toPath(), body);
    }

    private static byte[] read(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
        {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** The loaded page (with the source positions of its nodes), or the browser's error page when nothing came. */
    Document parse() throws IOException
    {
        if (body == null)
        {
            return Jsoup.parse("<html><head><title>Cannot display the webpage</title></head><body><h1>Cannot display"
                    + " the webpage</h1><p>" + (status < 1000 ? "HTTP " + status : "Error 0x" + Integer.toHexString(status))
                    + "</p></body></html>", url);
        }
        return Jsoup.parse(new ByteArrayInputStream(body), charset, url, Parser.htmlParser().setTrackPosition(true));
    }
}

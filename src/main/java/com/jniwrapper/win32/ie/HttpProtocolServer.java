/*
 * Implements a COM IInternetProtocol server that answers a URL request by sending a hand-built
 * HTTP/1.1 request over a plain socket and buffering the response body in memory. start parses the
 * URL, gets extra headers from the sink's IHttpNegotiate service, and transmits synchronously. It
 * then stores the sink and reports the first data notification. read copies the buffered bytes out
 * in caller-sized pieces, advancing readOffset and reporting progress, and reports the result once
 * the last byte is handed out. responseData, readOffset and protocolSink are shared by transmit,
 * read and reportProgress, so start must finish before read, and terminate clears them.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IServiceProvider;
import com.jniwrapper.win32.com.impl.IServiceProviderImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IHttpNegotiate;
import com.jniwrapper.win32.urlmon.IInternetBindInfo;
import com.jniwrapper.win32.urlmon.IInternetProtocol;
import com.jniwrapper.win32.urlmon.IInternetProtocolSink;
import com.jniwrapper.win32.urlmon.LargeInteger;
import com.jniwrapper.win32.urlmon.ULargeInteger;
import com.jniwrapper.win32.urlmon.impl.IHttpNegotiateImpl;
import com.jniwrapper.win32.urlmon.tagProtocolData;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;

/**
 * Serves an IInternetProtocol request by fetching the URL over a plain socket. The response body
 * is buffered, then handed out through read in chunks.
 */
class HttpProtocolServer extends IUnknownServer implements IInternetProtocol
{
    /**
     * Passed as both the service id and the interface id to queryService.
     */
    private static IID httpNegotiateIid = IID.create(IHttpNegotiate.INTERFACE_IDENTIFIER);
    private IInternetProtocolSink protocolSink;
    /**
     * Body bytes only, set by transmit; null before start and after terminate.
     */
    private byte[] responseData;
    /**
     * Index of the next byte read will hand out; transmit resets it to 0.
     */
    private int readOffset;

    public HttpProtocolServer(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
    }

    public void start(WideString urlText, IInternetProtocolSink sink, IInternetBindInfo bindInfo,
                      UInt32 flags, UInt32 reserved) throws ComException
    {
        try
        {
            String url = urlText.getValue();
            HttpRequest request = new HttpRequest();
            request.setUrl(url);
            request.setHeaders(getAdditionalHeaders(urlText, sink));

            // Blocks until the whole response is read, filling responseData and readOffset of this
            // outer instance.
            request.transmit();

            // Must be stored before reportProgress, which calls through protocolSink; the first
            // report shows 0 of the total length.
            protocolSink = sink;
            reportProgress(1);
        }
        catch (IOException e)
        {
            // INET_E_DOWNLOAD_FAILURE: the request could not be sent or its response read.
            throw new ComException(0x800C0008, e.toString());
        }
    }

    private String getAdditionalHeaders(WideString url, IInternetProtocolSink sink)
    {
        IServiceProvider serviceProvider = new IServiceProviderImpl(sink);
        IHttpNegotiateImpl httpNegotiate = new IHttpNegotiateImpl();
        // Fills httpNegotiate with the IHttpNegotiate the sink's service provider offers.
        serviceProvider.queryService(httpNegotiateIid, httpNegotiateIid, httpNegotiate);
        WideString headersString = new WideString();
        // The header text comes back through the pointer to headersString; buildRequestText
        // appends it verbatim after the request line.
        httpNegotiate.beginningTransaction(url, null, new UInt32(0), new Pointer(headersString));
        return headersString.getValue();
    }

    /**
     * Copies at most the requested count and stores the count actually copied in bytesRead. Returns
     * 1 (S_FALSE) once the data is used up.
     */
    public HResult read(Pointer.Void buffer, UInt32 count, UInt32 bytesRead) throws ComException
    {
        // Also covers an empty body: the first call returns S_FALSE without copying anything or
        // reporting a result.
        if (readOffset >= responseData.length)
        {
            return new HResult(1);     // Read end of response data
        }

        // copy response data
        int dataLength;
        int restBytes = responseData.length - readOffset;
        // Takes the smaller of the request and what is left, e.g. a 3000-byte body at offset 2048
        // with count 1024 gives restBytes 952 and dataLength 952.
        dataLength = (count.getValue() <= restBytes) ? (int) count.getValue() : restBytes;
        byte[] dataForBuffer = new byte[dataLength];
        System.arraycopy(responseData, readOffset, dataForBuffer, 0, dataLength);
        writeDataTo(buffer, dataForBuffer);
        bytesRead.setValue(dataLength);

        readOffset += dataLength;

        // Only the call that hands out the last byte reports progress code 4 and an S_OK result;
        // later calls take the early return above.
        if (readOffset >= responseData.length)
        {
            reportProgress(4);
            protocolSink.reportResult(new HResult(0), new UInt32(0L), null);
            return new HResult(1);     // Read end of response data
        }
        else
        {
            // Code 2 signals that more data remains for further read calls.
            reportProgress(2);
            return new HResult(0);
        }
    }

    private void reportProgress(int progressCode)
    {
        // readOffset counts bytes already handed out, not bytes received, since the whole body is
        // buffered before any report.
        protocolSink.reportData(new UInt32(progressCode), // Notification code
                                new UInt32(readOffset),  // Data downloaded so far
                                new UInt32(responseData.length));  // Total data size
    }

    private static void writeDataTo(Pointer.Void dest, byte[] data)
    {
        PrimitiveArray dataArray = new PrimitiveArray(data);
        Pointer dataPtr = new Pointer(dataArray);
        dataPtr.asVoidPointer(dest);
    }

    public void abort(HResult reason, UInt32 options) throws ComException
    {
    }

    public void seek(LargeInteger move, UInt32 origin, ULargeInteger newPosition) throws ComException
    {
    }

    public void lockRequest(UInt32 options) throws ComException
    {
    }

    public void unlockRequest() throws ComException
    {
    }

    public void invokeContinue(tagProtocolData protocolData) throws ComException
    {

    }

    public void terminate(UInt32 options) throws ComException
    {
        protocolSink = null;
        responseData = null;
    }

    public void suspend() throws ComException
    {
    }

    public void resume() throws ComException
    {
    }

    /**
     * Holds one request's parts; setUrl and setHeaders must run before transmit, which writes its
     * result into the outer class's fields.
     */
    private class HttpRequest
    {
        private String host;
        private int port = 80;
        private String path = "/";
        private String method = "GET";
        private String headers = "";
        @SuppressWarnings("unused")
		private String body = null;

        private void transmit() throws IOException
        {
            String request = buildRequestText();
            Socket socket = openSocket();
            try
            {
                OutputStream os = socket.getOutputStream();
                os.write(request.getBytes());
                os.flush();

                // The body only: the status line and headers are not the page's data.
                responseData = readResponse(new BufferedInputStream(socket.getInputStream()));
                readOffset = 0;
            }
            finally
            {
                // Runs whether the response was read or an IOException was thrown.
                socket.close();
            }
        }

        private byte[] readResponse(InputStream istream) throws IOException
        {
            StringBuffer buffer = new StringBuffer();
            byte[] readBuffer = new byte[1024];
            // Stops at end of stream or as soon as the body matches Content-Length. Without that
            // header it waits for the server to close, which the request asks for.
            for (;;)
            {
                int read = istream.read(readBuffer);
                if (read == -1)
                {
                    break;
                }
                // ISO-8859-1 maps each byte to exactly one char, so the bytes come back unchanged
                // at the end, and string lengths equal byte counts, which isResponseComplete
                // relies on.
                buffer.append(new String(readBuffer, 0, read, "ISO-8859-1"));
                if (isResponseComplete(buffer.toString()))
                {
                    break;
                }
            }
            // With no blank line ending the headers, the whole text is treated as the body.
            int bodyStart = buffer.indexOf("\r\n\r\n");
            String body = buffer.substring(bodyStart < 0 ? 0 : bodyStart + 4);
            // Looks in the lowercased header block for a Transfer-Encoding line containing
            // "chunked", which must follow a CRLF, as it does after the status line.
            if (bodyStart >= 0 && buffer.substring(0, bodyStart).toLowerCase().matches("(?s).*\r\ntransfer-encoding:[^\r]*chunked.*"))
            {
                body = decodeChunks(body);
            }
            return body.getBytes("ISO-8859-1");
        }

        /**
         * The data of a chunked body: each chunk is its size in hex, CRLF, the data and CRLF; a
         * chunk of size 0 ends it. Example: "5\r\nhello\r\n0\r\n\r\n" gives "hello".
         */
        private String decodeChunks(String body)
        {
            StringBuffer data = new StringBuffer();
            int start = 0;
            // Runs while a CRLF follows a non-empty size line at start; a missing CRLF or an empty
            // line ends decoding.
            for (int lineEnd; (lineEnd = body.indexOf("\r\n", start)) > start; )
            {
                // Chunk extensions after ';' are dropped before the hex parse, e.g. "1a;x=y" gives
                // 26.
                int length = Integer.parseInt(body.substring(start, lineEnd).split(";")[0].trim(), 16);
                if (length == 0)
                {
                    break;
                }
                // Clamped to the body's end so a truncated chunk yields only what arrived.
                data.append(body, lineEnd + 2, Math.min(lineEnd + 2 + length, body.length()));
                // Skips the data and its trailing CRLF; in the example above, lineEnd is 1,
                // "hello" is copied, and start becomes 10, where the size line "0" ends the loop.
                start = lineEnd + 2 + length + 2;
            }
            return data.toString();
        }

        private boolean isResponseComplete(String response)
        {
            String contentLengthHeaderName = "Content-Length:";
            // Case-insensitive search for the first occurrence in all text received so far.
            int lenIndex = response.toLowerCase().indexOf(contentLengthHeaderName.toLowerCase());
            if (lenIndex != -1)
            {
                int numStartIndex = lenIndex + contentLengthHeaderName.length();
                int numEndIndex = response.indexOf("\r\n", numStartIndex);
                // The value is parsed only once its line has fully arrived.
                if (numEndIndex > numStartIndex)
                {
                    int length =
                        Integer.parseInt(response.substring(numStartIndex, numEndIndex).trim());
                    int entityStart = response.indexOf("\r\n\r\n");
                    if (entityStart != -1)
                    {
                        entityStart += 2 * "\r\n".length();
                        // Requires an exact match, e.g. headers ending with CRLFCRLF at index 200
                        // and Content-Length 100 complete when the text is 304 chars long.
                        return response.length() - entityStart == length;
                    }
                }
            }
            // Without a complete Content-Length header, only end of stream stops the read loop.
            return false;
        }

        private Socket openSocket() throws IOException
        {
            return new Socket(host, port);
        }

        private String buildRequestText()
        {
            StringBuffer buf = new StringBuffer();
            // E.g. "GET /a?b=1 HTTP/1.1\r\n".
            buf.append(method).append(" ").append(path).append(" ").append("HTTP/1.1").append("\r\n");
            buf.append(headers);
            // The check is case-sensitive, so Host is added only when the negotiated headers lack
            // "Host:" in that exact spelling.
            if (headers.indexOf("Host:") == -1)
            {
                buf.append("Host:").append(host).append("\r\n");
            }
            // The server closes the connection after its response, so a body sent without
            // Content-Length ends there.
            buf.append("Connection: close\r\n");
            // The blank line ends the headers; no body is sent.
            buf.append("\r\n");
            return buf.toString();
        }

        public void setUrl(String url) throws IOException
        {
            // MalformedURLException is an IOException, so start turns a bad URL into its
            // ComException.
            URL aURL = new URL(url);
            host = aURL.getHost();
            // Port 80 stays when the URL names no port.
            if (aURL.getPort() != -1)
            {
                this.port = aURL.getPort();
            }
            // keep the default "/" when the URL has no path, before the query if it has one
            if (aURL.getFile().length() > 0)
            {
                this.path = (aURL.getPath().length() > 0 ? "" : "/") + aURL.getFile();
            }
        }

        public void setHeaders(String headers)
        {
            this.headers = headers;
        }

    }
}

// Stand-in for the Windows urlmon binding the browser control runs for a URL: when a pluggable protocol
// handler is registered for the URL's scheme in the urlmon session, the page comes through it
// (IClassFactory::CreateInstance, IInternetProtocol::Start with a sink, Read until S_FALSE, Terminate).
package standin.browser;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.com.types.IID;
import standin.windows.UrlmonLibrary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Loads a URL's bytes through the pluggable protocol handler registered for its scheme, driving
 * the handler on the calling thread until Read stops returning S_OK or the sink reports a failure.
 */
public final class ProtocolClient
{
    static final String PROTOCOL = "{79EAC9E4-BAF9-11CE-8C82-00AA004BA90B}", SINK = "{79EAC9E5-BAF9-11CE-8C82-00AA004BA90B}",
            BIND_INFO = "{79EAC9E1-BAF9-11CE-8C82-00AA004BA90B}", NEGOTIATE = "{79EAC9D2-BAF9-11CE-8C82-00AA004BA90B}",
            SERVICE_PROVIDER = "{6D5140C1-7436-11CE-8034-00AA006009FA}";

    private ProtocolClient()
    {
    }

    /**
     * The bytes the handler registered for the URL's scheme delivers, or null when none is registered.
     * headers ("Name: value" lines) are handed out through IHttpNegotiate::BeginningTransaction.
     */
    public static byte[] load(String url, String headers) throws IOException
    {
        int colon = url.indexOf(':');
        IClassFactory factory = colon < 1 ? null : UrlmonLibrary.getNameSpaceFactory(url.substring(0, colon));
        if (factory == null)
        {
            return null;
        }
        Com.Ptr protocol = new Com.Ptr(null, PROTOCOL);
        Sink sink = new Sink(protocol, headers);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            factory.createInstance(null, IID.create(PROTOCOL), protocol);
            protocol.invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{new Pointer.Const(new WideString(url)),
                new Com.Ptr(sink, SINK), new Com.Ptr(new IUnknownServer(Com.meta(new String[]{BIND_INFO})), BIND_INFO),
                new UInt32(0), new UInt32(0)});
            Pointer.Void buffer = new Pointer.Void();
            UInt32 count = new UInt32();
            // Any Read result other than S_OK ends this loop, so E_PENDING stops reading here,
            // whereas urlmon would wait for ReportData and then read again.
            for (int hr = 0; hr == 0 && sink.result >= 0; )
            {
                buffer.setObject(null);
                count.setValue(0);
                hr = protocol.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{buffer, new UInt32(8192), new Pointer(count)});
                if (buffer.getObject() instanceof PrimitiveArray)
                {
                    byte[] data = ((PrimitiveArray) buffer.getObject()).getBytes();
                    out.write(data, 0, (int) Math.min(data.length, count.getValue()));
                }
            }
            protocol.invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{new UInt32(0)});
        }
        catch (RuntimeException e)
        {
            throw new IOException("protocol handler failed on " + url + ": " + e, e);
        }
        finally
        {
            protocol.release();
        }
        if (sink.result < 0)
        {
            throw new IOException("protocol handler reported 0x" + Integer.toHexString(sink.result) + " on " + url);
        }
        return out.toByteArray();
    }

    /** The IInternetProtocolSink (and IServiceProvider) the handler reports to; keeps the result. */
    static final class Sink extends IUnknownServer
    {
        final IUnknownServer negotiate;
        final Com.Ptr protocol;
        int result;

        Sink(Com.Ptr protocol, String headers)
        {
            super(Com.meta(new String[]{SINK + " 3 switchProtocol 4 reportProgress 5 reportData 6 reportResult",
                SERVICE_PROVIDER + " 3 queryService"}));
            this.protocol = protocol;
            negotiate = new Negotiate(headers);
        }

        /** Switch: the handler's data goes back to it through Continue, as urlmon does on its thread. */
        public void switchProtocol(Parameter data)
        {
            protocol.invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{data});
        }

        public void reportProgress(UInt32 status, Parameter text)
        {
        }

        /**
         * Empty in this stub: data notifications are ignored, and reading is driven only by the
         * loop in load rather than by ReportData as in urlmon.
         */
        public void reportData(UInt32 flags, UInt32 progress, UInt32 progressMax)
        {
        }

        public void reportResult(HResult hr, UInt32 error, Parameter text)
        {
            result = (int) hr.getValue();
        }

        public void queryService(GUID service, IID riid, IUnknown target)
        {
            if (!IID.create(NEGOTIATE).equals(service))
            {
                throw new ComException(E_NOINTERFACE);
            }
            negotiate.queryInterface(riid, target);
        }
    }

    /** The IHttpNegotiate object: BeginningTransaction adds the request headers. */
    static final class Negotiate extends IUnknownServer
    {
        private final String headers;

        Negotiate(String headers)
        {
            super(Com.meta(new String[]{NEGOTIATE + " 3 beginningTransaction"}));
            this.headers = headers;
        }

        public void beginningTransaction(WideString url, Parameter requestHeaders, UInt32 reserved, Pointer additional)
        {
            StringBuffer s = new StringBuffer("Accept: */*\r\n");
            String[] lines = headers == null ? new String[0] : headers.split("\r?\n");
            for (int i = 0; i < lines.length; i++)
            {
                s.append(lines[i].trim().length() == 0 ? "" : lines[i].trim() + "\r\n");
            }
            additional.assignFrom(s.toString());
        }
    }
}

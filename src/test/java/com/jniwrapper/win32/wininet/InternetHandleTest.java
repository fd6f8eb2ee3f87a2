/*
 * Tests the WinInet wrapper against a local HTTP server whose handler replies to every request
 * with the same page. One test opens a session with a status callback, reads the page through a
 * 16-byte buffer, and checks that ending the browser session drops a cookie without an expiry but
 * keeps one with it. The other expects a RuntimeException naming a URL that cannot be opened.
 */
package com.jniwrapper.win32.wininet;

import com.jniwrapper.Callback;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.Handle;
import com.jniwrapper.win32.ie.Pages;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class InternetHandleTest
{
    /**
     * Callback copies each call's arguments into the parameters given to init, in order, so status
     * gets the third one and callback() records it.
     */
    static class StatusCallback extends Callback
    {
        final UInt32 status = new UInt32();
        final List statuses = new ArrayList();

        StatusCallback()
        {
            init(new Parameter[]{new Handle(), new UInt32(), status, new Pointer.Void(), new UInt32()}, new UInt32());
        }

        public void callback()
        {
            statuses.add(new Long(status.getValue()));
        }
    }

    @Test
    public void opensReadsClosesAndEndsTheSession() throws Exception
    {
        // 61 bytes: if each read fills the buffer, the loop reads 16, 16, 16 and 13, then stops on
        // a read of 0.
        final byte[] page = "<html><body>a page longer than one small buffer</body></html>".getBytes("UTF-8");
        HttpServer server = Pages.serve(exchange -> Pages.reply(exchange, 200, "text/html", page));
        try
        {
            InternetHandle session = WinInetFunctions.getInstance().open();
            assertFalse(session.isNull());
            StatusCallback callback = new StatusCallback();
            session.setStatusCallback(callback);
            InternetHandle handle = session.open(Pages.url(server, "/page.html"), "X-Test: 1", 7);
            // The callback must have fired by the time open returns; the list's text is the
            // failure message.
            assertTrue(callback.statuses.toString(), callback.statuses.contains(new Long(100))); // REQUEST_COMPLETE
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            Pointer.Void buffer = new Pointer.Void();
            buffer.setObject(new PrimitiveArray(new byte[16]));
            UInt32 read = new UInt32();
            do
            {
                handle.readFile(buffer, new UInt32(16), read);
                // Only the first read bytes are new; the buffer's tail may still hold the previous
                // chunk.
                body.write(((PrimitiveArray) buffer.getObject()).getBytes(), 0, (int) read.getValue());
            }
            while (read.getValue() > 0);
            assertArrayEquals(page, body.toByteArray());
            handle.close();
            session.open(Pages.url(server, "/again.html"), null, 8).close(); // the session opens more
            session.close();

            String url = "http://session.test/";
            // Only this cookie has an expiry, so ending the browser session must drop session=2
            // and keep this one.
            WinInetFunctions.setCookie(url, "kept", "1; expires=Fri, 01 Jan 2100 00:00:00 GMT");
            WinInetFunctions.setCookie(url, "session", "2");
            assertEquals("kept=1; session=2", WinInetFunctions.getCookie(url));
            WinInetFunctions.getInstance().internetSetOption(new Handle(), WinInetFunctions.Option.END_BROWSER_SESSION);
            assertEquals("kept=1", WinInetFunctions.getCookie(url));
        }
        finally
        {
            server.stop(0);
        }
    }

    @Test
    public void aUrlThatCannotBeOpenedThrows()
    {
        try
        {
            WinInetFunctions.getInstance().open().open("nosuchscheme://nowhere/", null, 0);
            fail();
        }
        catch (RuntimeException e)
        {
            assertEquals("Can't open url: nosuchscheme://nowhere/", e.getMessage());
        }
    }
}

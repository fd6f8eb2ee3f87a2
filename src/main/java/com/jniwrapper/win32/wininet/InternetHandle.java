/*
 * Wraps a WinINet handle and calls the wininet functions on it, each looked up through the shared
 * WinInetFunctions cache. A session handle from WinInetFunctions.open is used to open a URL, the
 * returned handle is read with readFile, and handles are released with close. Failures show as
 * RuntimeException, or as IOException for reads.
 */
package com.jniwrapper.win32.wininet;

import com.jniwrapper.AnsiString;
import com.jniwrapper.Callback;
import com.jniwrapper.Function;
import com.jniwrapper.IntBool;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.FunctionName;
import com.jniwrapper.win32.Handle;

import java.io.IOException;

public class InternetHandle extends Handle
{
    private static FunctionName internetOpenUrlFunction = new FunctionName("InternetOpenUrl");
    private static FunctionName internetCloseHandleFunction = new FunctionName("InternetCloseHandle");
    /**
     * Sent to InternetOpenUrl as a UInt32, so only its bit pattern matters; the same value is used
     * for every open call.
     */
    private static int openFlags = Integer.MIN_VALUE;
    private static final FunctionName internetReadFileFunction = new FunctionName("InternetReadFile");

    public InternetHandle()
    {
        super();
    }

    public InternetHandle(long value)
    {
        super(value);
    }

    /**
     * Opens the URL on this session handle and returns the handle of the opened URL, which
     * readFile and close use; this handle stays the session's.
     */
    public InternetHandle open(String url, String headers, int context)
    {
        Function function = WinInetFunctions.getInstance().getFunction(internetOpenUrlFunction.toString());
        int headersLength = (headers == null) ? 0 : headers.length();

        InternetHandle openHandle = new InternetHandle();
        function.invoke(openHandle, new Parameter[]{
                this,
                new AnsiString(url),// lpszUrl
                (headers == null) ? new Pointer.Void() : new AnsiString(headers),
                new UInt32(headersLength),
                new UInt32(openFlags),
                new UInt32(context),
                });
        // InternetOpenUrl reports failure with a null handle, so the result is checked instead of
        // the last error.
        if (openHandle.isNull())
        {
            throw new RuntimeException("Can't open url: " + url);
        }
        return openHandle;
    }

    public void close()
    {
        Function function = WinInetFunctions.getInstance().getFunction(internetCloseHandleFunction.toString());
        IntBool ret = new IntBool();
        function.invoke(ret, this);

        if (!ret.getBooleanValue())
        {
            throw new RuntimeException("Can't close handle");
        }
    }

    public void readFile(Pointer.Void buffer, UInt32 size, UInt32 bytesRead) throws IOException
    {
        Function function = WinInetFunctions.getInstance().getFunction(internetReadFileFunction.toString());
        IntBool ret = new IntBool();
        // bytesRead is passed by pointer so the count actually read lands in the caller's UInt32.
        // Under WinINet, a successful call with zero bytes read marks the end of the data.
        function.invoke(ret, new Parameter[]{this, buffer, size, new Pointer(bytesRead)});
        if (!ret.getBooleanValue())
        {
            throw new IOException("InternetHandle.readFile()");
        }
    }

    public void setStatusCallback(Callback callback)
    {
        Function function = WinInetFunctions.getInstance().getFunction(new FunctionName("InternetSetStatusCallback").toString());
        Pointer.Void previousCallback = new Pointer.Void();

        // A null callback is sent as a null pointer, which removes any installed callback.
        function.invoke(previousCallback,  new Parameter[]{this, callback != null ? callback : new Pointer.Void()});

        // INTERNET_INVALID_STATUS_CALLBACK (-1) reports failure; a null previous callback is none.
        if (previousCallback.getValue() == -1L)
        {
            throw new RuntimeException("Can't set status callback");
        }
    }
}

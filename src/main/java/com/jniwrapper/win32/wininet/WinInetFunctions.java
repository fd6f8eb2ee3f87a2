/*
 * Holds the single loader for wininet functions, which InternetHandle shares, and offers wrappers
 * for setting session options, opening a session and reading or writing cookies. Each wrapper
 * looks up its native function by name through the inherited getFunction, builds the argument
 * array and checks the returned BOOL or handle. The cookie methods keep the error code returned by
 * invoke and turn failures into LastErrorException. The exception is getCookie, which treats a
 * missing cookie or a sizing reply as normal.
 */
package com.jniwrapper.win32.wininet;

import com.jniwrapper.AnsiString;
import com.jniwrapper.Bool;
import com.jniwrapper.Function;
import com.jniwrapper.IntBool;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Str;
import com.jniwrapper.UInt32;
import com.jniwrapper.util.EnumItem;
import com.jniwrapper.win32.FunctionName;
import com.jniwrapper.win32.Handle;
import com.jniwrapper.win32.LastErrorException;
import com.jniwrapper.win32.WinFunctionCache;
import com.jniwrapper.win32.urlmon.IInternetSession;
import com.jniwrapper.win32.urlmon.UrlMonFunctions;

public class WinInetFunctions extends WinFunctionCache
{

    /**
     * Created eagerly; the private constructor keeps this the only instance, and getInstance
     * returns it.
     */
    private static WinInetFunctions instance = new WinInetFunctions();

    private static final FunctionName internetSetOptionFunction = new FunctionName("InternetSetOption");
    private static final FunctionName internetOpenFunction = new FunctionName("InternetOpen");
    private static final FunctionName internetSetCookieFunction = new FunctionName("InternetSetCookie");
    private static final FunctionName internetGetCookieFunction = new FunctionName("InternetGetCookie");

    private WinInetFunctions()
    {
        super("wininet");
    }

    public static WinInetFunctions getInstance()
    {
        return instance;
    }

    public void internetSetOption(Handle session, Option option)
    {
        // For options that take no data: a null buffer and length 0 are sent.
        internetSetOption(session, option, new Pointer.Void(), 0);
    }

    public void internetSetOption(Handle session, Option option, Pointer.Void pBuffer, int bufferLength)
    {
        Function function = getFunction(internetSetOptionFunction.toString());
        function.invoke(new Bool(), new Parameter[]{session, new UInt32(option.getValue()), pBuffer, new UInt32(bufferLength)});
    }

    public IInternetSession getSession()
    {
        return UrlMonFunctions.getInstance().getSession();
    }

    public InternetHandle open()
    {
        InternetHandle handle = new InternetHandle();
        Function function = getFunction(internetOpenFunction.toString());
        function.invoke(handle, new Parameter[]{
            new AnsiString("jexplorer"),//lpszAgent
            new UInt32(1),              //INTERNET_OPEN_TYPE_DIRECT
            new Pointer.Void(),         //lpszProxy
            new Pointer.Void(),         //lpszProxyBypass
            new UInt32(268435456),      //dwFlags
        });
        // InternetOpen signals failure with a null handle.
        if (handle.isNull())
        {
            throw new RuntimeException("Can't open");
        }
        return handle;
    }

    public static void setCookie(String url, String name, String value)
    {
        if (url == null)
        {
            throw new IllegalArgumentException("url argument cannot be null.");
        }
        if (value == null)
        {
            throw new IllegalArgumentException("value argument cannot be null");
        }
        Function function = getInstance().getFunction(internetSetCookieFunction.toString());
        IntBool ret = new IntBool();
        // invoke returns the error code captured for this call; it is only consulted when the BOOL
        // result is false.
        long error = function.invoke(ret, new Parameter[]{
            new Str(url),
            name == null ? new Pointer(null, true) : new Str(name), // hack to set null pointer
            new Str(value)
        });

        if (!ret.getBooleanValue())
        {
            throw new LastErrorException(error);
        }
    }

    public static String getCookie(String url)
    {
        if (url == null)
        {
            throw new IllegalArgumentException("url argument cannot be null.");
        }
        Function function = getInstance().getFunction(internetGetCookieFunction.toString());
        IntBool ret = new IntBool();
        UInt32 cookieSize = new UInt32();
        // The first call passes null for the cookie name and the data buffer, only to learn the
        // required size in cookieSize.
        long error = function.invoke(ret, new Parameter[]{new Str(url), new Pointer(null, true), new Pointer(null, true), new Pointer(cookieSize)});
        if (!ret.getBooleanValue())
        {
            if (error == 0x0103) // ERROR_NO_MORE_ITEMS
            {
                return null;
            }
            // Error 122 on the sizing call falls through like success; every other error is
            // thrown.
            if (error != 122)
            {
                throw new LastErrorException(error);
            }
        }
        // Allocated from the size reported by the first call, and the same cookieSize then goes in
        // again as the buffer length.
        Str cookie = new Str((int)cookieSize.getValue());
        error = function.invoke(ret, new Parameter[]{new Str(url), new Pointer(null, true), new Pointer(cookie), new Pointer(cookieSize)});
        if (!ret.getBooleanValue())
        {
            throw new LastErrorException(error);
        }
        return cookie.getValue();
    }

    /**
     * Typed option codes for internetSetOption; getValue supplies the number sent as the UInt32
     * option.
     */
    public static class Option extends EnumItem
    {
        public Option(long value)
        {
            super(value);
        }

        /**
         * Sent by the two-argument internetSetOption overload, which passes no buffer.
         */
        public static Option END_BROWSER_SESSION = new Option(42);

    }

}

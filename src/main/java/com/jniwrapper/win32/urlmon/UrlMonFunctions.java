/*
 * Gives one shared handle on the urlmon library, whose exports are looked up by name through the
 * inherited function cache. getSession hands a fresh IInternetSessionImpl to the export by
 * pointer. It returns that object only when the result code is not negative.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.WinFunctionCache;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.urlmon.impl.IInternetSessionImpl;

/**
 * Singleton that resolves urlmon exports by name through the function cache.
 */
public class UrlMonFunctions extends WinFunctionCache
{
    /**
     * Created eagerly when the class loads, so every caller shares one function cache.
     */
    private static UrlMonFunctions instance = new UrlMonFunctions();

    private UrlMonFunctions()
    {
        super("urlmon");
    }

    public static UrlMonFunctions getInstance()
    {
        return instance;
    }

    /**
     * The current session of the process (CoInternetGetSession).
     */
    public IInternetSession getSession()
    {
        HResult hresult = new HResult();
        IInternetSessionImpl session = new IInternetSessionImpl();
        // The first and third arguments are zero, as the export expects for its mode and reserved
        // values.
        getFunction("CoInternetGetSession").invoke(hresult, new Parameter[]{new UInt32(0), new Pointer(session), new UInt32(0)});
        if (hresult.getValue() < 0)
        {
            // The failure code is narrowed to int for ComException.
            throw new ComException((int) hresult.getValue());
        }
        return session;
    }
}

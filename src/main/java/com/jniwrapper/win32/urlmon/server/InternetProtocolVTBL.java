/*
 * Describes the native-facing callbacks of a Java-implemented internet protocol object. The
 * IUnknownVTBL constructor sets up the IUnknown entries, and this constructor appends six protocol
 * callbacks, each declared by name, an HResult return and parameter templates.
 * InternetProtocolStreamVTBL builds on the same list, so the entries here come before its own.
 */
package com.jniwrapper.win32.urlmon.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.urlmon.impl.IInternetBindInfoImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetProtocolSinkImpl;
import com.jniwrapper.win32.urlmon.tagProtocolData;

/**
 * Describes the virtual function table of an internet protocol.
 * It contains the following function pointers:
 *
 * <dl><dt>start</dt>
 *     <dt>invokeContinue</dt>
 *     <dt>abort</dt>
 *     <dt>terminate</dt>
 *     <dt>suspend</dt>
 *     <dt>resume</dt>
 * </dl>
 *
 */
public class InternetProtocolVTBL extends IUnknownVTBL
{
    public InternetProtocolVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // Order in this array is the slot order that native callers rely on. The start entry
        // receives the URL as a constant wide-string pointer and the sink and bind-info interfaces
        // as wrapper objects.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("start", new HResult(), new Parameter[]{
                new Pointer.Const(new WideString()),
                new IInternetProtocolSinkImpl(),
                new IInternetBindInfoImpl(),
                new UInt32(),
                new UInt32(),
            }),
            new VirtualMethodCallback("invokeContinue", new HResult(), new Parameter[]{
                new Pointer.Const(new tagProtocolData()),
            }),
            new VirtualMethodCallback("abort", new HResult(), new Parameter[]{
                new HResult(),
                new UInt32(),
            }),
            new VirtualMethodCallback("terminate", new HResult(), new Parameter[]{
                new UInt32(),
            }),
            new VirtualMethodCallback("suspend", new HResult(), new Parameter[]{
            }),
            new VirtualMethodCallback("resume", new HResult(), new Parameter[]{
            }),
        });
    }
}

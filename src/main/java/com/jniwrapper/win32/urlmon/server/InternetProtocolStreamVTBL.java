/*
 * Builds the callback table for a Java-implemented internet protocol that also supports stream
 * reading. The parent constructor registers the IUnknown and protocol entries first, and four more
 * callbacks are then appended after them.
 */
package com.jniwrapper.win32.urlmon.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.urlmon.LargeInteger;
import com.jniwrapper.win32.urlmon.ULargeInteger;

/**
 * Extends {@link InternetProtocolVTBL} with the following function pointers:
 *
 * <dl><dt>read</dt>
 *     <dt>seek</dt>
 *     <dt>lockRequest</dt>
 *     <dt>unlockRequest</dt>
 * </dl>
 *
 */
public class InternetProtocolStreamVTBL extends InternetProtocolVTBL
{
    public InternetProtocolStreamVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // Array order fixes the slot order, so these entries must stay after the parent's. Each
        // Parameter array is a template of argument types, with out-only pointers for the read
        // count and the new seek position.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("read", new HResult(), new Parameter[]{
                new Pointer.Void(),     // pv
                new UInt32(),           // cb
                new Pointer.OutOnly(new UInt32()),        // pcbRead
            }),
            new VirtualMethodCallback("seek", new HResult(), new Parameter[]{
                new LargeInteger(),     // dlibMove
                new UInt32(),           // dwOrigin
                new Pointer.OutOnly(new ULargeInteger()),        // plibNewPosition
            }),
            new VirtualMethodCallback("lockRequest", new HResult(), new Parameter[]{
                new UInt32(),           // dwOptions
            }),
            new VirtualMethodCallback("unlockRequest", new HResult(), new Parameter[]{
            }),
        });
    }
}

/*
 * Adds reading, seeking and request locking on top of the protocol root interface, so an
 * implementation carries the root's start-to-terminate calls as well as these data calls.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;

public interface IInternetProtocol extends IInternetProtocolRoot
{
    public static final String INTERFACE_IDENTIFIER = "{79EAC9E4-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * Returns S_FALSE (1) once all data has been read.
     */
    public HResult read(Pointer.Void pv, UInt32 cb, UInt32 pcbRead) throws ComException;

    /**
     * The move is a LargeInteger, whose high half is signed. The position argument is a
     * ULargeInteger, with two unsigned halves.
     */
    public void seek(LargeInteger dlibMove, UInt32 dwOrigin, ULargeInteger plibNewPosition) throws ComException;

    public void lockRequest(UInt32 dwOptions) throws ComException;

    public void unlockRequest() throws ComException;
}

/*
 * Maps the protocol data structure that IInternetProtocolRoot.invokeContinue receives. clone
 * builds a new structure and copies into it with assignFrom.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;

/**
 * PROTOCOLDATA: grfFlags, dwState, pData, cbData
 */
public class tagProtocolData extends Structure
{
    public tagProtocolData()
    {
        // The pointer sits third, so its width sets the offset of the last field.
        init(new Parameter[] {new UInt32(), new UInt32(), new Pointer.Void(), new UInt32()}, (short) 8);
    }

    public Object clone()
    {
        tagProtocolData copy = new tagProtocolData();
        copy.assignFrom(this);
        return copy;
    }
}

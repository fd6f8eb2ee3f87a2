/*
 * Reads the length of an IHTMLFramesCollection2 COM object; invokeGetLength is its only operation
 * besides the identity and copy hooks getIID and clone.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLFramesCollection2;

/** Wrapper calling the IHTMLFramesCollection2 slots of a COM object. */
public class IHTMLFramesCollection2Impl extends IDispatchImpl implements IHTMLFramesCollection2
{
    public static final String INTERFACE_IDENTIFIER = IHTMLFramesCollection2.INTERFACE_IDENTIFIER;
    /**
     * Created once for the class from the shared identifier constant.
     */
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    public IHTMLFramesCollection2Impl()
    {
    }

    protected IHTMLFramesCollection2Impl(IUnknownImpl host) throws ComException
    {
        super(host);
    }

    public IHTMLFramesCollection2Impl(IUnknown host) throws ComException
    {
        super(host);
    }

    public Int32 invokeGetLength() throws ComException
    {
        Int32 value = new Int32();
        // Length comes from slot 8 here, whereas IHTMLElementCollectionImpl reads it from slot 9,
        // so slot indices belong to each interface and cannot be copied between wrappers.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{new Pointer(value)});
        return value;
    }

    public IID getIID()
    {
        return interfaceIID;
    }

    public Object clone()
    {
        return new IHTMLFramesCollection2Impl(this);
    }
}

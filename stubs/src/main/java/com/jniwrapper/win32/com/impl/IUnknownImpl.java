// Replaces the outside COM library's interface pointer: refers to one Java COM object (an
// IUnknownServer) through the interface getIID() names; calls run that object's table for the IID.
package com.jniwrapper.win32.com.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.Handle;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.ComFunctions;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

public class IUnknownImpl extends Parameter implements IUnknown
{
    public static final Pointer.Void PTR_NULL = new Pointer.Void();
    private static final IID IUNKNOWN = IID.create(IUnknown.INTERFACE_IDENTIFIER);
    private static final java.util.Map handles = new java.util.HashMap();
    private IUnknownServer object;

    public IUnknownImpl()
    {
    }

    /** The same object as host, through this wrapper's interface (a QueryInterface). */
    public IUnknownImpl(IUnknown host) throws ComException
    {
        IUnknownServer server = objectOf(host);
        if (server == null)
        {
            throw new ComException(0x80004003, "null interface pointer");
        }
        server.queryInterface(getIID(), this);
    }

    protected IUnknownImpl(IUnknownImpl host)
    {
        attach(host.object);
    }

    public IUnknownImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        ComFunctions.coCreateInstance(clsid, null, clsCtx, this);
    }

    public IUnknownImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException
    {
        this(clsid, clsCtx);
    }

    /** The object a wrapper or server stands for. */
    public static IUnknownServer objectOf(IUnknown unknown)
    {
        if (unknown != null && java.lang.reflect.Proxy.isProxyClass(unknown.getClass()))
        {
            // a pointer bound to a message loop (OleMessageLoop.bindObject)
            unknown = (IUnknown) ((com.jniwrapper.win32.automation.OleMessageLoop.Binding)
                    java.lang.reflect.Proxy.getInvocationHandler(unknown)).getTarget();
        }
        return unknown instanceof IUnknownServer ? (IUnknownServer) unknown
                : unknown == null ? null : ((IUnknownImpl) unknown).object;
    }

    /** Points this wrapper at the object, counting a reference. */
    public void attach(IUnknownServer server)
    {
        object = server;
        if (server != null)
        {
            server.addRef();
        }
    }

    /** Takes over the object another wrapper of the same pointer now refers to. */
    public void attachSame(IUnknownImpl other)
    {
        object = other.object;
    }

    public static boolean isSameObject(IUnknown a, IUnknown b)
    {
        return objectOf(a) == objectOf(b);
    }

    public int invokeStandardVirtualMethod(int slot, byte callingConvention, Parameter[] args) throws ComException
    {
        if (object == null)
        {
            throw new ComException(0x80004003, "null interface pointer");
        }
        int hr = object.invokeSlot(getIID(), slot, args);
        if (hr < 0)
        {
            throw new ComException(hr);
        }
        return hr;
    }

    public void queryInterface(IID iid, IUnknown target) throws ComException
    {
        if (object == null)
        {
            throw new ComException(0x80004003, "null interface pointer");
        }
        object.queryInterface(iid, target);
    }

    public UInt32 addRef()
    {
        return object == null ? new UInt32(0) : object.addRef();
    }

    public UInt32 release()
    {
        return object == null ? new UInt32(0) : object.release();
    }

    public boolean isNull()
    {
        return object == null;
    }

    public void setNull()
    {
        object = null;
    }

    public void setAutoDelete(boolean autoDelete)
    {
    }

    public IID getIID()
    {
        return IUNKNOWN;
    }

    /** Makes a void pointer (a native handle value) refer to this interface pointer. */
    public void asVoidPointer(Handle handle)
    {
        synchronized (handles)
        {
            long key = handles.size() + 1;
            handles.put(new Long(key), object);
            handle.setValue(key);
        }
    }

    /** Points this wrapper at the object a handle made by asVoidPointer refers to. */
    public void fromVoidPointer(Handle handle)
    {
        synchronized (handles)
        {
            attach((IUnknownServer) handles.get(new Long(handle.getValue())));
        }
    }

    public void assignFrom(Object value)
    {
        if (value == null || value instanceof IUnknown)
        {
            attach(objectOf((IUnknown) value));
        }
        else
        {
            super.assignFrom(value);
        }
    }

    public Object clone()
    {
        IUnknownImpl copy = (IUnknownImpl) super.clone();
        copy.attach(object);
        return copy;
    }

    public boolean equals(Object o)
    {
        return o instanceof IUnknownImpl && ((IUnknownImpl) o).object == object && object != null;
    }

    public int hashCode()
    {
        return System.identityHashCode(object);
    }
}

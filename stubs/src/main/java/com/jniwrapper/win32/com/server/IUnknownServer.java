// Replaces the outside COM library's base of a Java COM object. Calls through an interface pointer run
// here: slot n of the table registered for the pointer's IID runs the public method the entry names.
package com.jniwrapper.win32.com.server;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.StringParameter;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class IUnknownServer implements IUnknown
{
    public static final int E_NOTIMPL = 0x80004001;
    public static final int E_NOINTERFACE = 0x80004002;
    private static final IID IUNKNOWN = IID.create(IUnknown.INTERFACE_IDENTIFIER);
    private final CoClassMetaInfo coClassMetaInfo;
    private int references;

    public IUnknownServer(CoClassMetaInfo coClassMetaInfo)
    {
        this.coClassMetaInfo = coClassMetaInfo;
    }

    public CoClassMetaInfo getCoClassMetaInfo()
    {
        return coClassMetaInfo;
    }

    public boolean supports(IID iid)
    {
        return IUNKNOWN.equals(iid) || coClassMetaInfo.getTable(iid) != null;
    }

    public void queryInterface(IID iid, IUnknown target) throws ComException
    {
        doQueryInterface(iid, target);
    }

    /** Points target at this object when it has the interface; E_NOINTERFACE otherwise. */
    public void doQueryInterface(IID iid, IUnknown target) throws ComException
    {
        // On E_NOINTERFACE target keeps whatever it pointed at, whereas COM's QueryInterface sets
        // the out pointer to null.
        if (!supports(iid))
        {
            throw new ComException(E_NOINTERFACE);
        }
        ((IUnknownImpl) target).attach(this);
    }

    public synchronized UInt32 addRef()
    {
        return new UInt32(++references);
    }

    public synchronized UInt32 release()
    {
        // The count stops at zero and no object is ever freed here; in COM, Release destroys the
        // object when its count drops to zero.
        return new UInt32(references > 0 ? --references : 0);
    }

    public boolean isNull()
    {
        return false;
    }

    public void setNull()
    {
    }

    public void setAutoDelete(boolean autoDelete)
    {
    }

    public IID getIID()
    {
        return IUNKNOWN;
    }

    /** Runs a slot of the interface iid with the caller's arguments; returns the HRESULT. */
    public int invokeSlot(IID iid, int slot, Parameter[] args)
    {
        IUnknownVTBL table = coClassMetaInfo.getTable(iid);
        IUnknownVTBL.VirtualMethodCallback entry = table == null ? null : table.getMember(slot);
        if (slot < 3 || entry == null || entry.getMethodName() == null)
        {
            return slot < 3 ? invokeUnknownSlot(slot, args) : E_NOTIMPL;
        }
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++)
        {
            values[i] = unwrap(args[i]);
        }
        Method method = findMethod(entry.getMethodName(), values);
        if (method == null)
        {
            return E_NOTIMPL;
        }
        Class[] types = method.getParameterTypes();
        Object[] callArgs = new Object[types.length];
        List rewrapped = new ArrayList();
        for (int i = 0; i < types.length; i++)
        {
            callArgs[i] = convert(values[i], types[i]);
            if (callArgs[i] != values[i] && values[i] instanceof IUnknownImpl)
            {
                rewrapped.add(new Object[]{values[i], callArgs[i]});
            }
        }
        try
        {
            method.setAccessible(true);
            Object result = method.invoke(this, callArgs);
            for (int i = 0; i < rewrapped.size(); i++)
            {
                Object[] pair = (Object[]) rewrapped.get(i);
                ((IUnknownImpl) pair[0]).attachSame((IUnknownImpl) pair[1]);
            }
            if (types.length < values.length)
            {
                if (result != null && values[values.length - 1] != null)
                {
                    ((Parameter) values[values.length - 1]).assignFrom(result);
                }
            }
            else if (result instanceof HResult)
            {
                return (int) ((HResult) result).getValue();
            }
            return 0;
        }
        catch (InvocationTargetException e)
        {
            if (e.getCause() instanceof ComException)
            {
                return ((ComException) e.getCause()).getHResult();
            }
            // Failures other than ComException reach the Java caller as exceptions, whereas a COM
            // method reports every failure through its returned HRESULT.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        }
        catch (IllegalAccessException e)
        {
            return E_NOTIMPL;
        }
    }

    private int invokeUnknownSlot(int slot, Parameter[] args)
    {
        if (slot == 0)
        {
            try
            {
                queryInterface((IID) unwrap(args[0]), (IUnknown) unwrap(args[1]));
            }
            catch (ComException e)
            {
                return e.getHResult();
            }
            return 0;
        }
        return (int) (slot == 1 ? addRef() : release()).getValue();
    }

    private static Object unwrap(Parameter arg)
    {
        return arg instanceof Pointer ? ((Pointer) arg).getReferencedObject() : arg;
    }

    private Method findMethod(String name, Object[] values)
    {
        Method[] methods = getClass().getMethods();
        Method fallback = null;
        for (int i = 0; i < methods.length; i++)
        {
            Method m = methods[i];
            int n = m.getParameterTypes().length;
            if (!m.getName().equals(name) || !(n == values.length || (n == values.length - 1 && m.getReturnType() != void.class)))
            {
                continue;
            }
            boolean fits = true;
            for (int j = 0; j < n && fits; j++)
            {
                fits = values[j] == null || m.getParameterTypes()[j].isInstance(values[j]);
            }
            if (fits && n == values.length)
            {
                return m;
            }
            if (fits || fallback == null)
            {
                fallback = m;
            }
        }
        return fallback;
    }

    /** Fits a value to a parameter type: rewraps interface pointers, converts numbers and strings. */
    private static Object convert(Object value, Class type)
    {
        if (value == null || type.isInstance(value))
        {
            return value;
        }
        try
        {
            if (value instanceof IUnknown)
            {
                IUnknown unknown = (IUnknown) value;
                Class impl = type.isInterface() ? Class.forName(type.getPackage().getName() + ".impl." + type.getSimpleName() + "Impl") : type;
                if (unknown.isNull())
                {
                    return impl.newInstance();
                }
                return impl.getConstructor(new Class[]{IUnknown.class}).newInstance(new Object[]{unknown});
            }
            if (value instanceof IntegerParameter && IntegerParameter.class.isAssignableFrom(type)
                    || value instanceof StringParameter && StringParameter.class.isAssignableFrom(type))
            {
                Parameter p = (Parameter) type.newInstance();
                p.assignFrom(value);
                return p;
            }
        }
        catch (Exception e)
        {
            throw new ComException(E_NOINTERFACE, "cannot pass " + value + " as " + type.getName());
        }
        throw new ComException(0x80070057, "cannot pass " + value + " as " + type.getName());
    }
}

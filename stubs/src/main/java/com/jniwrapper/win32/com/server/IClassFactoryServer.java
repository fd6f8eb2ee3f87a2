// Replaces the outside COM library's class factory of a Java COM server: creates instances of the
// server class by reflection and hands them out through interface pointers.
package com.jniwrapper.win32.com.server;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IClassFactoryImpl;
import com.jniwrapper.win32.com.types.IID;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Stack;

public class IClassFactoryServer extends CoClassMetaInfo
{
    private final Class serverClass;
    private final Stack instances = new Stack();

    public IClassFactoryServer(Class serverClass)
    {
        this.serverClass = serverClass;
    }

    public Stack getInstances()
    {
        return instances;
    }

    public IClassFactory createIClassFactory()
    {
        return new IClassFactoryImpl(this);
    }

    public void createInstance(IUnknown outer, String iid, IUnknown target)
    {
        createInstance(outer, IID.create(iid), target);
    }

    /**
     * outer is ignored, so nothing is aggregated; COM's CreateInstance instead aggregates under a
     * non-null outer or fails with CLASS_E_NOAGGREGATION.
     */
    public void createInstance(IUnknown outer, IID iid, IUnknown target)
    {
        IUnknownServer server;
        try
        {
            Constructor constructor = serverClass.getDeclaredConstructor(new Class[]{CoClassMetaInfo.class});
            constructor.setAccessible(true);
            server = (IUnknownServer) constructor.newInstance(new Object[]{this});
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
        catch (Exception e)
        {
            throw new ComException(0x80004005, e.toString());
        }
        server.queryInterface(iid, target);
        instances.push(server);
    }
}

// Replaces the outside COM library's IClassFactory pointer; the factory object here runs a Java class
// factory (IClassFactoryServer).
package com.jniwrapper.win32.com.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.server.IClassFactoryServer;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.IID;

public class IClassFactoryImpl extends IUnknownImpl implements IClassFactory
{
    private static final IID iid = IID.create(IClassFactory.INTERFACE_IDENTIFIER);

    public IClassFactoryImpl()
    {
    }

    public IClassFactoryImpl(IUnknown host)
    {
        super(host);
    }

    /** A pointer to a new factory object that creates the servers of the given Java class factory. */
    public IClassFactoryImpl(IClassFactoryServer factory)
    {
        attach(new FactoryObject(factory));
    }

    public void createInstance(IUnknown outer, IID riid, IUnknown target) throws ComException
    {
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{(Parameter) outer, riid, (Parameter) target});
    }

    public void createInstance(IUnknown outer, String riid, IUnknown target) throws ComException
    {
        createInstance(outer, IID.create(riid), target);
    }

    public IID getIID()
    {
        return iid;
    }

    /** The COM object of a Java class factory. */
    public static class FactoryObject extends IUnknownServer
    {
        private final IClassFactoryServer factory;

        FactoryObject(IClassFactoryServer factory)
        {
            super(tableInfo());
            this.factory = factory;
        }

        private static CoClassMetaInfo tableInfo()
        {
            CoClassMetaInfo info = new CoClassMetaInfo();
            IUnknownVTBL table = new IUnknownVTBL(info);
            // Only createInstance, slot 3, gets an entry; LockServer, slot 4 in COM's
            // IClassFactory, has none, so calling it returns E_NOTIMPL from invokeSlot.
            table.addMembers(new IUnknownVTBL.VirtualMethodCallback[]{
                new IUnknownVTBL.VirtualMethodCallback("createInstance", null, null)});
            info.registerInterface(IClassFactory.class, table);
            return info;
        }

        public void createInstance(IUnknown outer, IID riid, IUnknown target)
        {
            factory.createInstance(outer, riid, target);
        }
    }
}

// Stand-in for the Windows urlmon.dll functions the code calls by name: CoInternetGetSession, whose one
// process-wide session keeps the namespace (pluggable protocol) handlers registered per URL scheme.
package standin.windows;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.IClassFactory;
import com.jniwrapper.win32.com.impl.IClassFactoryImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.com.types.IID;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public final class UrlmonLibrary
{
    private static final Session session = new Session();

    private UrlmonLibrary()
    {
    }

    /** CoInternetGetSession: points the caller's IInternetSession pointer at the session (S_OK). */
    public static Integer coInternetGetSession(Parameter sessionMode, Pointer internetSession, Parameter reserved)
    {
        ((IUnknownImpl) internetSession.getReferencedObject()).attach(session);
        return new Integer(0);
    }

    /** The class factory most recently registered for the scheme, or null. */
    public static IClassFactory getNameSpaceFactory(String scheme)
    {
        synchronized (session)
        {
            LinkedList list = (LinkedList) session.nameSpaces.get(scheme.toLowerCase());
            return list == null || list.isEmpty() ? null : (IClassFactory) list.getFirst();
        }
    }

    /** The IInternetSession object. */
    public static class Session extends IUnknownServer
    {
        private final Map nameSpaces = new HashMap();

        Session()
        {
            super(new CoClassMetaInfo());
            IUnknownVTBL table = new IUnknownVTBL(getCoClassMetaInfo());
            // SDK slots 3, 4; RegisterMimeFilter, UnregisterMimeFilter, CreateBinding, Set/GetSessionOption: E_NOTIMPL
            table.addMembers(new IUnknownVTBL.VirtualMethodCallback[]{
                new IUnknownVTBL.VirtualMethodCallback("registerNameSpace", null, null),
                new IUnknownVTBL.VirtualMethodCallback("unregisterNameSpace", null, null)});
            getCoClassMetaInfo().registerTable(IID.create("{79EAC9E7-BAF9-11CE-8C82-00AA004BA90B}"), table);
        }

        public synchronized void registerNameSpace(IClassFactory factory, Parameter clsid, WideString scheme,
                                                   Parameter patternCount, Parameter patterns, Parameter reserved)
        {
            String key = scheme.getValue().toLowerCase();
            if (!nameSpaces.containsKey(key))
            {
                nameSpaces.put(key, new LinkedList());
            }
            ((LinkedList) nameSpaces.get(key)).addFirst(new IClassFactoryImpl(factory));
        }

        public synchronized void unregisterNameSpace(IClassFactory factory, WideString scheme)
        {
            LinkedList list = (LinkedList) nameSpaces.get(scheme.getValue().toLowerCase());
            for (Iterator i = list == null ? null : list.iterator(); i != null && i.hasNext(); )
            {
                IClassFactoryImpl registered = (IClassFactoryImpl) i.next();
                if (IUnknownImpl.isSameObject(registered, factory))
                {
                    i.remove();
                    registered.release();
                    return;
                }
            }
        }
    }
}

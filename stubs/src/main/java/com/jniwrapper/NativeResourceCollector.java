// Replaces the outside native-interop library's collector: releases a resource once its owner is garbage.
package com.jniwrapper;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

public class NativeResourceCollector
{
    private static final NativeResourceCollector instance = new NativeResourceCollector();
    private final ReferenceQueue queue = new ReferenceQueue();
    private final Map resources = new HashMap();

    public static NativeResourceCollector getInstance()
    {
        return instance;
    }

    public void addNativeResource(Object owner, NativeResource resource)
    {
        releaseCollected();
        synchronized (resources)
        {
            resources.put(new PhantomReference(owner, queue), resource);
        }
    }

    private void releaseCollected()
    {
        Reference ref;
        while ((ref = queue.poll()) != null)
        {
            NativeResource resource;
            synchronized (resources)
            {
                resource = (NativeResource) resources.remove(ref);
            }
            if (resource != null)
            {
                resource.release();
            }
        }
    }
}

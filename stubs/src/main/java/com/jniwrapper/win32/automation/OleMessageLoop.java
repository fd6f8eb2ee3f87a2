// Replaces the outside automation library's OLE message loop: one Java thread and its queue of tasks
// and window messages.
package com.jniwrapper.win32.automation;

import com.jniwrapper.win32.MessageLoopListener;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.com.IUnknown;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class OleMessageLoop
{
    private static OleMessageLoop instance;
    private static final Map loops = Collections.synchronizedMap(new WeakHashMap());
    private final String name;
    private final LinkedList queue = new LinkedList();
    private final List listeners = new ArrayList();
    private Thread thread;
    private boolean stopping;

    public OleMessageLoop(String name)
    {
        this.name = name;
    }

    /** The shared loop, started on first use. */
    public static synchronized OleMessageLoop getInstance()
    {
        if (instance == null)
        {
            instance = new OleMessageLoop("OleMessageLoop");
            instance.doStart();
        }
        return instance;
    }

    public static void invokeLater(Runnable task)
    {
        getInstance().doInvokeLater(task);
    }

    /** The loop that runs on a thread, or null. */
    public static OleMessageLoop getLoop(Thread thread)
    {
        return (OleMessageLoop) loops.get(thread);
    }

    public synchronized void doStart()
    {
        if (thread != null)
        {
            return;
        }
        stopping = false;
        thread = new Thread(name)
        {
            public void run()
            {
                loop();
            }
        };
        thread.setDaemon(true);
        loops.put(thread, this);
        thread.start();
    }

    public void doStop()
    {
        synchronized (queue)
        {
            stopping = true;
            queue.notifyAll();
        }
    }

    public boolean isStarted()
    {
        return thread != null && thread.isAlive() && !stopping;
    }

    /**
     * Takes Java tasks from its own queue in order; this stub pumps no Windows message queue and
     * never initialises OLE on its thread, which an OLE message loop does.
     */
    private void loop()
    {
        while (true)
        {
            Runnable task;
            synchronized (queue)
            {
                while (queue.isEmpty() && !stopping)
                {
                    try
                    {
                        queue.wait();
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                }
                if (queue.isEmpty())
                {
                    synchronized (this)
                    {
                        loops.remove(thread);
                        thread = null;
                    }
                    return;
                }
                task = (Runnable) queue.removeFirst();
            }
            try
            {
                task.run();
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }

    public void doInvokeLater(Runnable task)
    {
        synchronized (queue)
        {
            queue.addLast(task);
            queue.notifyAll();
        }
    }

    public void doInvokeAndWait(final Runnable task) throws InterruptedException, InvocationTargetException
    {
        if (Thread.currentThread() == thread)
        {
            task.run();
            return;
        }
        final Throwable[] failure = new Throwable[1];
        final boolean[] done = new boolean[1];
        doInvokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
                    task.run();
                }
                catch (Throwable e)
                {
                    failure[0] = e;
                }
                synchronized (done)
                {
                    done[0] = true;
                    done.notifyAll();
                }
            }
        });
        synchronized (done)
        {
            while (!done[0])
            {
                if (thread == null)
                {
                    throw new InterruptedException("message loop " + name + " stopped");
                }
                done.wait(100);
            }
        }
        if (failure[0] != null)
        {
            throw new InvocationTargetException(failure[0]);
        }
    }

    public void doAddMessageListener(MessageLoopListener listener)
    {
        synchronized (listeners)
        {
            listeners.add(listener);
        }
    }

    /** Queues a window message: the listeners see it first, then dispatcher handles it unless one did. */
    public void postMessage(final Msg msg, final Runnable dispatcher)
    {
        doInvokeLater(new Runnable()
        {
            public void run()
            {
                Object[] current;
                synchronized (listeners)
                {
                    current = listeners.toArray();
                }
                for (int i = 0; i < current.length; i++)
                {
                    if (((MessageLoopListener) current[i]).onMessage(msg))
                    {
                        return;
                    }
                }
                if (dispatcher != null)
                {
                    dispatcher.run();
                }
            }
        });
    }

    /** A proxy of the object's interfaces whose every call runs on this loop's thread. */
    public Object bindObject(final IUnknown object)
    {
        Set interfaces = new LinkedHashSet();
        for (Class c = object.getClass(); c != null; c = c.getSuperclass())
        {
            interfaces.addAll(java.util.Arrays.asList(c.getInterfaces()));
        }
        return Proxy.newProxyInstance(object.getClass().getClassLoader(), (Class[]) interfaces.toArray(new Class[0]),
                new Binding(object));
    }

    /** The handler of a bound object: runs each call on the loop's thread. */
    public class Binding implements InvocationHandler
    {
        private final IUnknown object;

        Binding(IUnknown object)
        {
            this.object = object;
        }

        public IUnknown getTarget()
        {
            return object;
        }

        public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable
        {
            final Object[] result = new Object[1];
            try
            {
                doInvokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                            result[0] = method.invoke(object, args);
                        }
                        catch (InvocationTargetException e)
                        {
                            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                        }
                        catch (IllegalAccessException e)
                        {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause();
            }
            return result[0];
        }
    }
}

/*
 * Base class for Java wrappers of native browser DOM objects. The constructor runs init on the
 * browser's OLE message loop to store and AddRef the native pointer. It then registers the
 * wrapper's NativeResourceImpl with NativeResourceCollector, so the collected references can be
 * released. Subclasses add their cached native views to the same list and supply equalsImpl.
 * equals calls equalsImpl only after unwrapping the other object and confirming both are the same
 * runtime class. runOnMessageLoop blocks until its runnable finishes, and it logs interruption and
 * invocation failures instead of rethrowing them.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.NativeResource;
import com.jniwrapper.NativeResourceCollector;
import com.jniwrapper.util.Logger;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.ie.WebBrowser;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

abstract class DomObject implements WrappedObject {
    private WebBrowser browser;
    protected IDispatch dispatch;
    /**
     * This initializer runs before the constructor body, so init, including subclass overrides,
     * can already add resources to the list.
     */
    protected NativeResourceImpl nativeResources = new NativeResourceImpl();
    private static final Logger logger = Logger.getInstance(DomObject.class);

    public DomObject(IDispatch nativeDomNode, WebBrowser browser) {
        this.browser = browser;
        initOnMessageLoop(nativeDomNode);
        // Registered only after init has run, so the collector receives the list with the
        // references init added.
        NativeResourceCollector.getInstance().addNativeResource(this, nativeResources);
    }

    private void initOnMessageLoop(final IDispatch nativeDomNode) {
        runOnMessageLoop(new Runnable() {
            public void run() {
                init(nativeDomNode);
            }
        });
    }

    protected void runOnMessageLoop(Runnable runnable) {
        try {
            getBrowser().getOleMessageLoop().doInvokeAndWait(runnable);
        } catch (InterruptedException e) {
            logger.error("", e);
        } catch (InvocationTargetException e) {
            logger.error("", e);
        }
    }

    protected WebBrowser getBrowser() {
        return browser;
    }

    protected void init(IDispatch nativeDomNode) {
        dispatch = nativeDomNode;
        dispatch.addRef();

        nativeResources.addResource(dispatch);
    }

    protected abstract boolean equalsImpl(DomObject other);

    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj == this) return true;
        if (obj instanceof WrappedObject) {
            Object unwrapped = ((WrappedObject) obj).unwrap();
            // Wrappers of different subclasses never compare equal, which is why equalsImpl
            // implementations can cast without a check.
            if (isSameClass(unwrapped)) {
                return equalsImpl((DomObject) unwrapped);
            }
        }

        return false;
    }

    /**
     * A wrapper stands for itself, so two wrappers of one node compare through equalsImpl.
     */
    public Object unwrap() {
        return this;
    }

    protected boolean isSameClass(Object unwrapped) {
        return getClass().equals(unwrapped.getClass());
    }

    protected DomFactory getDomFactory() {
        return DomFactory.getInstance(getBrowser());
    }

    protected void releaseUnknown(IUnknown obj) {
        if (obj != null) {
            obj.setAutoDelete(false);
            if (!obj.isNull()) {
                obj.release();
            }
        }
    }

    public static class NativeResourceImpl implements NativeResource {
        private List resources = new LinkedList();

        public void addResource(IUnknown resource) {
            resources.add(resource);
        }

        public void removeResource(IUnknown resource) {
            resources.remove(resource);
        }

        public void release() {
            // Each entry is removed before it is released, so a second release() call finds an
            // empty list and does nothing.
            while (!resources.isEmpty()) {
                releaseResource((IUnknown) resources.remove(0));
            }
        }

        private void releaseResource(IUnknown resource) {
            if (resource != null) {
                resource.setAutoDelete(false);
                if (!resource.isNull()) {
                    resource.release();
                }
            }
        }

    }
}

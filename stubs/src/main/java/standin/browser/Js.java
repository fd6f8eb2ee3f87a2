// Stand-in for the Windows browser control: the JScript engine of its pages (Rhino), and the values
// passed between scripts and COM.
package standin.browser;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.StringParameter;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.IUnknownServer;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.WrapFactory;
import org.mozilla.javascript.Wrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs page scripts with Rhino in place of the control's own JScript engine, and converts values
 * between script and COM form. run and call each enter a Context set up with the shared wrap
 * factory and leave it in a finally block. toJs and toVariant map VARIANTs, parameters and objects
 * in each direction, Global puts a window's Java members under the script globals, and Disp
 * reaches foreign dispatch objects by name. Member DISPIDs come from one process-wide table shared
 * by every object, numbered from 1001 in order of first use.
 */
final class Js
{
    /** Script objects for the stand-in's objects and for foreign dispatch pointers. */
    private static final WrapFactory WRAP = new WrapFactory()
    {
        {
            setJavaPrimitiveWrap(false);
        }

        public Object wrap(Context cx, Scriptable scope, Object obj, Class staticType)
        {
            Object v = toJs(obj);
            return v != obj ? v : super.wrap(cx, scope, obj, staticType);
        }

        public Scriptable wrapAsJavaObject(Context cx, Scriptable scope, Object obj, Class staticType)
        {
            return obj instanceof HtmlObject ? ((HtmlObject) obj).js() : super.wrapAsJavaObject(cx, scope, obj, staticType);
        }
    };
    private static final Map IDS = new HashMap();
    private static final List NAMES = new ArrayList();

    private Js()
    {
    }

    static Context enter()
    {
        Context cx = ContextFactory.getGlobal().enterContext();
        cx.setOptimizationLevel(-1);
        // Scripts run at the ES6 language level, so syntax such as arrow functions or class
        // declarations parses here, whereas the control's own JScript engine rejects it as a
        // syntax error.
        cx.setLanguageVersion(Context.VERSION_ES6);
        cx.setWrapFactory(WRAP);
        return cx;
    }

    /** The DISPID of a member name (every name gets one: objects take expando members). */
    static synchronized int id(String name)
    {
        Integer id = (Integer) IDS.get(name);
        if (id == null)
        {
            NAMES.add(name);
            id = new Integer(1000 + NAMES.size());
            IDS.put(name, id);
        }
        return id.intValue();
    }

    static synchronized String name(int id)
    {
        return id > 1000 && id <= 1000 + NAMES.size() ? (String) NAMES.get(id - 1001) : null;
    }

    /** Runs script text in a window; an error goes to the window's onerror handlers, then is rethrown. */
    static Object run(HtmlWindow window, String code, String source, int line)
    {
        Context cx = enter();
        try
        {
            return cx.evaluateString(window.scope(), code, source, line, null);
        }
        catch (RhinoException e)
        {
            window.scriptError(e.details(), source, e.lineNumber());
            throw e;
        }
        finally
        {
            Context.exit();
        }
    }

    /** Calls a script function; returns its value. */
    static Object call(Function f, Scriptable thisObj, Object[] args)
    {
        Context cx = enter();
        try
        {
            Object[] js = new Object[args.length];
            for (int i = 0; i < args.length; i++)
            {
                js[i] = toJs(args[i]);
            }
            return f.call(cx, ScriptableObject.getTopLevelScope(f), thisObj, js);
        }
        finally
        {
            Context.exit();
        }
    }

    /** A COM or Java value as a script value. */
    static Object toJs(Object v)
    {
        if (v instanceof Variant)
        {
            Variant variant = (Variant) v;
            long vt = variant.getVt().getValue();
            return vt == Variant.VT_EMPTY || vt == Variant.VT_ERROR ? Undefined.instance : toJs(variant.getValue());
        }
        if (v instanceof HtmlObject)
        {
            return ((HtmlObject) v).js();
        }
        if (v instanceof IUnknown)
        {
            IUnknownServer object = IUnknownImpl.objectOf((IUnknown) v);
            return object == null ? null : object instanceof HtmlObject ? ((HtmlObject) object).js() : new Disp(object);
        }
        if (v instanceof StringParameter)
        {
            return ((StringParameter) v).getValue();
        }
        if (v instanceof VariantBool)
        {
            return Boolean.valueOf(((VariantBool) v).getBooleanValue());
        }
        if (v instanceof IntegerParameter)
        {
            return new Double(((IntegerParameter) v).getValue());
        }
        if (v instanceof Variant.Real)
        {
            return new Double(((Variant.Real) v).getValue());
        }
        return v;
    }

    /** A script value as a VARIANT; script objects become dispatch objects. */
    static Variant toVariant(Object v)
    {
        Variant result = new Variant();
        if (v == Undefined.instance || v == Scriptable.NOT_FOUND)
        {
            return result;
        }
        if (v instanceof Disp)
        {
            v = ((Disp) v).object;
        }
        else if (v instanceof Wrapper)
        {
            v = ((Wrapper) v).unwrap();
        }
        else if (v instanceof Scriptable)
        {
            v = new FunctionObject((Scriptable) v);
        }
        if (v instanceof IUnknown)
        {
            result.setValue(v, Variant.VT_DISPATCH);
        }
        else if (v instanceof CharSequence || v instanceof Character)
        {
            result.setValue(v.toString());
        }
        else if (v instanceof Variant || v instanceof Parameter || v instanceof Number || v instanceof Boolean || v == null)
        {
            result.setValue(v);
        }
        else
        {
            result.setValue(String.valueOf(v));
        }
        return result;
    }

    /** The script value of an object with Java members: the members and any expando properties. */
    static final class Wrap extends NativeJavaObject
    {
        private final Map expandos = new HashMap();

        Wrap(Scriptable scope, Object object)
        {
            super(scope, object, object.getClass());
        }

        public boolean has(String name, Scriptable start)
        {
            return expandos.containsKey(name) || super.has(name, start);
        }

        public Object get(String name, Scriptable start)
        {
            return expandos.containsKey(name) ? expandos.get(name) : super.get(name, start);
        }

        public void put(String name, Scriptable start, Object value)
        {
            if (!expandos.containsKey(name) && super.has(name, start))
            {
                super.put(name, start, value);
            }
            else
            {
                expandos.put(name, value);
            }
        }
    }

    /** The global object of a page: script globals, then the members of its window. */
    static final class Global extends NativeObject implements Wrapper
    {
        private final HtmlWindow window;
        private Wrap members;

        Global(HtmlWindow window)
        {
            this.window = window;
            Context cx = enter();
            try
            {
                cx.initStandardObjects(this);
            }
            finally
            {
                Context.exit();
            }
            members = new Wrap(this, window);
        }

        public Object unwrap()
        {
            return window;
        }

        public String getClassName()
        {
            return "Window";
        }

        public boolean has(String name, Scriptable start)
        {
            return super.has(name, start) || members != null && members.has(name, members);
        }

        public Object get(String name, Scriptable start)
        {
            Object v = super.get(name, start);
            return v == NOT_FOUND && members != null ? members.get(name, members) : v;
        }

        public void put(String name, Scriptable start, Object value)
        {
            if (members != null && !super.has(name, start) && members.has(name, members) && !(members.get(name, members) instanceof Function))
            {
                members.put(name, members, value);
            }
            else
            {
                super.put(name, start, value);
            }
        }

        /** A global's own value (e.g. a handler the page set as window.onerror). */
        Object own(String name)
        {
            return super.get(name, this);
        }
    }

    /** A foreign IDispatch seen from scripts: names through GetIDsOfNames, values through Invoke. */
    static final class Disp extends ScriptableObject
    {
        final IUnknownServer object;

        Disp(IUnknownServer object)
        {
            this.object = object;
        }

        public String getClassName()
        {
            return "Object";
        }

        private int idOf(String name)
        {
            try
            {
                return Com.idOf(object, name);
            }
            catch (ComException e)
            {
                return -1;
            }
        }

        public boolean has(String name, Scriptable start)
        {
            return idOf(name) != -1;
        }

        public Object get(final String name, Scriptable start)
        {
            final int id = idOf(name);
            if (id == -1)
            {
                return NOT_FOUND;
            }
            try
            {
                return toJs(Com.invoke(object, id, Com.GET, new Parameter[0]));
            }
            catch (ComException e)
            {
                return new BaseFunction()
                {
                    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
                    {
                        Parameter[] values = new Parameter[args.length];
                        for (int i = 0; i < args.length; i++)
                        {
                            values[i] = toVariant(args[i]);
                        }
                        return toJs(Com.invoke(object, id, Com.METHOD, values));
                    }
                };
            }
        }

        public void put(String name, Scriptable start, Object value)
        {
            int id = idOf(name);
            try
            {
                if (id == -1)
                {
                    throw new ComException(0x80020006);
                }
                Com.invoke(object, id, Com.PUT, new Parameter[]{toVariant(value)});
            }
            catch (ComException e)
            {
                throw Context.reportRuntimeError("Object doesn't support this property or method: " + name);
            }
        }
    }

    /** A script object or function as a COM object: its IDispatch reaches the members; DISPID 0 calls it. */
    public static final class FunctionObject extends HtmlObject
    {
        private final Scriptable object;

        FunctionObject(Scriptable object)
        {
            super(HtmlObject.DISPATCH_ONLY);
            this.object = object;
        }

        Scriptable js()
        {
            return object;
        }
    }
}

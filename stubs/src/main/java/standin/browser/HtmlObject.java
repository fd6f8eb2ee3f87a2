// Stand-in for the Windows browser control: base of its page objects (document, window, nodes...). Their
// IDispatch and their script members are the same public Java members; event handlers attach here.
package standin.browser;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Parameter;
import com.jniwrapper.StringParameter;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt16;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.ExcepInfo;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HtmlObject extends com.jniwrapper.win32.com.server.IUnknownServer
{
    static final CoClassMetaInfo DISPATCH_ONLY = Com.meta(new String[]{Com.IDISPATCH + "*"});
    private Scriptable js;
    private Map handlers;

    HtmlObject(CoClassMetaInfo meta)
    {
        super(meta);
    }

    /** The window whose scripts see this object. */
    HtmlWindow window()
    {
        return null;
    }

    /** The script value of this object (one per object). */
    Scriptable js()
    {
        if (js == null)
        {
            js = new Js.Wrap(window().scope(), this);
        }
        return js;
    }

    /**
     * This stub reports no type information, so a client asking for ITypeInfo gets none. The
     * objects of the real control report one.
     */
    public UInt getTypeInfoCount()
    {
        return new UInt(0);
    }

    public void getIDsOfNames(IID riid, ComplexArray names, UInt count, LocaleID lcid, ComplexArray dispIds)
    {
        for (int i = 0; i < count.getValue(); i++)
        {
            dispIds.setElement(i, new DispID(Js.id(((StringParameter) names.getElement(i)).getValue())));
        }
    }

    /** Property get/put and method calls on the script members; DISPID 0 calls a function object. */
    public void invoke(DispID dispId, IID riid, LocaleID lcid, UInt16 flags, DispParams params, Variant result,
                       ExcepInfo excepInfo, UInt argErr)
    {
        int id = (int) dispId.getValue(), f = (int) flags.getValue();
        Parameter[] args = params == null ? new Parameter[0] : params.getArgs();
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++)
        {
            values[i] = args[args.length - 1 - i];
        }
        String name = Js.name(id);
        Js.enter();
        try
        {
            Scriptable self = js();
            Object out;
            if (id == 0 && self instanceof Function)
            {
                out = Js.call((Function) self, self, values);
            }
            else if (name == null)
            {
                throw new ComException(0x80020003); // DISP_E_MEMBERNOTFOUND
            }
            else if ((f & (Com.PUT | 8)) != 0)
            {
                ScriptableObject.putProperty(self, name, Js.toJs(values[values.length - 1]));
                return;
            }
            else
            {
                out = ScriptableObject.getProperty(self, name);
                if ((f & Com.METHOD) != 0 && out instanceof Function)
                {
                    out = Js.call((Function) out, self, values);
                }
                else if ((f & Com.GET) == 0)
                {
                    throw new ComException(0x80020003);
                }
            }
            if (result != null)
            {
                result.assignFrom(Js.toVariant(out));
            }
        }
        catch (RhinoException e)
        {
            if (excepInfo != null)
            {
                excepInfo.setDescription(e.details());
            }
            throw new ComException(0x80020009); // DISP_E_EXCEPTION
        }
        finally
        {
            Context.exit();
        }
    }

    /** Attaches a handler (a dispatch object or a script function) to an event such as "onclick". */
    public Boolean attachEvent(Object event, Object handler)
    {
        Object sink = handler instanceof Scriptable ? new Js.FunctionObject((Scriptable) handler)
                : IUnknownImpl.objectOf((IUnknown) handler);
        if (handlers == null)
        {
            handlers = new HashMap();
        }
        List list = (List) handlers.get(Com.str(event));
        if (list == null)
        {
            handlers.put(Com.str(event), list = new ArrayList());
        }
        list.add(sink);
        return Boolean.TRUE;
    }

    public void detachEvent(Object event, Object handler)
    {
        List list = handlers == null ? null : (List) handlers.get(Com.str(event));
        for (int i = 0; list != null && i < list.size(); i++)
        {
            Object sink = list.get(i);
            if (sink == IUnknownImpl.objectOf(handler instanceof IUnknown ? (IUnknown) handler : null)
                    || sink instanceof Js.FunctionObject && ((Js.FunctionObject) sink).js() == handler)
            {
                list.remove(i);
                return;
            }
        }
    }

    /** Calls the attached handlers of an event (DISPID 0, arguments in call order); returns the last result. */
    Variant fire(String event, Parameter[] args)
    {
        List list = handlers == null ? null : (List) handlers.get(event);
        return Com.invokeAll(list == null ? new Object[0] : list.toArray(), 0, args);
    }
}

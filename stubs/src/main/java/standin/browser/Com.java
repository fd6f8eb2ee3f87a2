// Stand-in for the Windows browser control: COM helpers of the stand-in (slot tables, calls into foreign objects).
package standin.browser;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt16;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.ExcepInfo;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.com.server.IUnknownVTBL;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;

final class Com
{
    static final String IDISPATCH = "{00020400-0000-0000-C000-000000000046}";
    static final int GET = 2, PUT = 4, METHOD = 1, E_FAIL = 0x80004005;

    private Com()
    {
    }

    /**
     * Meta info from specs "IID slot name slot name ...": the named Java method runs that slot, other
     * slots answer E_NOTIMPL. An IID ending in '*' is a dual interface: slots 3-6 are IDispatch's.
     */
    static CoClassMetaInfo meta(String[] specs)
    {
        CoClassMetaInfo meta = new CoClassMetaInfo();
        for (int s = 0; s < specs.length; s++)
        {
            String[] t = specs[s].trim().split("\\s+");
            boolean dual = t[0].endsWith("*");
            IUnknownVTBL table = dual ? new IDispatchVTBL(meta) : new IUnknownVTBL(meta);
            int next = dual ? 7 : 3;
            for (int i = 1; i < t.length; i += 2)
            {
                int slot = Integer.parseInt(t[i]);
                for (; next <= slot; next++)
                {
                    table.addMembers(new IUnknownVTBL.VirtualMethodCallback[]{
                        new IUnknownVTBL.VirtualMethodCallback(next == slot ? t[i + 1] : null, null, null)});
                }
            }
            meta.registerTable(IID.create(dual ? t[0].substring(0, t[0].length() - 1) : t[0]), table);
        }
        return meta;
    }

    /** An interface pointer of any IID, for calling slots of objects that others made. */
    static final class Ptr extends IUnknownImpl
    {
        private final IID iid;

        Ptr(IUnknown object, String iid)
        {
            this.iid = IID.create(iid);
            IUnknownServer server = objectOf(object);
            if (server != null)
            {
                server.queryInterface(this.iid, this);
            }
        }

        public IID getIID()
        {
            return iid;
        }
    }

    /** Runs a slot of the object's interface iid; a failing HRESULT throws ComException. */
    static int call(IUnknown object, String iid, int slot, Parameter[] args)
    {
        return new Ptr(object, iid).invokeStandardVirtualMethod(slot, (byte) 2, args);
    }

    static boolean supports(IUnknown object, String iid)
    {
        IUnknownServer server = IUnknownImpl.objectOf(object);
        return server != null && server.supports(IID.create(iid));
    }

    static IDispatchImpl dispatch(IUnknown object)
    {
        IDispatchImpl d = new IDispatchImpl();
        d.attach(IUnknownImpl.objectOf(object));
        return d;
    }

    /** DISPID of a name through IDispatch::GetIDsOfNames. */
    static int idOf(IUnknown object, String name)
    {
        DispID id = new DispID();
        dispatch(object).getIDsOfNames(new IID(), new ComplexArray(new Parameter[]{new BStr(name)}), new UInt(1),
                new LocaleID(0), new ComplexArray(new Parameter[]{id}));
        return (int) id.getValue();
    }

    /** IDispatch::Invoke with the arguments in call order; returns the result. */
    static Variant invoke(IUnknown object, int dispId, int flags, Parameter[] args)
    {
        Parameter[] reversed = new Parameter[args.length];
        for (int i = 0; i < args.length; i++)
        {
            reversed[i] = args[args.length - 1 - i];
        }
        Variant result = new Variant();
        dispatch(object).invoke(new DispID(dispId), new IID(), new LocaleID(0), new UInt16(flags),
                new DispParams(reversed), result, new ExcepInfo(), new UInt());
        return result;
    }

    /** Invokes a DISPID on each sink in turn (a failing sink is reported and skipped); returns the last result. */
    static Variant invokeAll(Object[] sinks, int dispId, Parameter[] args)
    {
        Variant result = null;
        for (int i = 0; i < sinks.length; i++)
        {
            try
            {
                result = invoke((IUnknown) sinks[i], dispId, METHOD, args);
            }
            catch (RuntimeException e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }

    /** A variant referring to a COM object through its IDispatch. */
    static Variant dispatchVariant(IUnknown object)
    {
        Variant v = new Variant();
        v.setValue(object, Variant.VT_DISPATCH);
        return v;
    }

    /** A VT_BYREF|VT_BOOL variant whose VariantBool the callee may set. */
    static Variant byRefBool(boolean value)
    {
        Variant v = new Variant();
        v.setValue(Boolean.valueOf(value), Variant.VT_BYREF | Variant.VT_BOOL);
        return v;
    }

    /** The value of an optional argument: null when missing, EMPTY, NULL or VT_ERROR. */
    static Object value(Object arg)
    {
        if (arg instanceof Variant)
        {
            long vt = ((Variant) arg).getVt().getValue();
            return vt == Variant.VT_ERROR ? null : ((Variant) arg).getValue();
        }
        return arg instanceof Pointer.Void ? null : arg;
    }

    /** A string argument (BStr, Variant, Java string...); null when missing. */
    static String str(Object arg)
    {
        Object v = value(arg);
        if (v instanceof com.jniwrapper.StringParameter)
        {
            return ((com.jniwrapper.StringParameter) v).getValue();
        }
        return v instanceof Number ? org.mozilla.javascript.ScriptRuntime.toString(v) : v == null ? null : v.toString();
    }
}

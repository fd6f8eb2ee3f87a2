/*
 * Keeps named Variant values that script code can assign through IDispatch. allocateVariable first
 * gives a name a dispatch ID. getIDsOfNames maps the name back to that ID, invoke stores a copy of
 * its single argument under the name, and getVariable reads the value back on the Java side.
 * Constructing a DispatchImpl binds it to the factory, so allocateVariable and releaseVariable
 * need that object to exist first.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.StringParameter;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt16;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.ITypeInfo;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.ExcepInfo;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IClassFactoryServer;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;

import java.util.HashMap;
import java.util.Map;

/**
 * Class factory of a local COM object, implemented with jniwrapper,
 * that exposes named script variables through the <i>IDispatch</i> interface.
 */
class ScriptVariableFactory extends IClassFactoryServer
{
    /**
     * Maps a variable name to the last Variant stored by invoke; a name never assigned is absent,
     * so getVariable returns null for it.
     */
    private Map variables = new HashMap();
    /**
     * Set only by bindDispatch from the DispatchImpl constructor, and null until then.
     */
    private DispatchImpl dispatch;

    public ScriptVariableFactory()
    {
        super(DispatchImpl.class);

        registerInterface(IDispatch.class, new IDispatchVTBL(this));
    }

    public Variant getVariable(String name)
    {
        return (Variant) variables.get(name);
    }

    /**
     * Drops both the stored value and the name's dispatch ID, so later getIDsOfNames lookups of
     * this name fail with an unknown-name error.
     */
    public void releaseVariable(String name)
    {
        variables.remove(name);
        dispatch.releaseVariableName(name);
    }

    public void allocateVariable(String name)
    {
        dispatch.allocateVariableName(name);
    }

    public void setVariable(String name, Variant value)
    {
        variables.put(name, value);
    }

    private void setDispatch(DispatchImpl dispatch)
    {
        this.dispatch = dispatch;
    }

    /**
     * Static helper that lets the nested DispatchImpl reach the private setter of its owning
     * factory.
     */
    static void bindDispatch(ScriptVariableFactory factory, DispatchImpl dispatch)
    {
        factory.setDispatch(dispatch);
    }


    /**
     * Implementation of IDispatch interface
     */
    private static class DispatchImpl extends IUnknownServer implements IDispatch
    {
        private ScriptVariableFactory owner;
        /**
         * dispIdsByName and namesByDispId are inverse maps kept in step by allocateVariableName
         * and releaseVariableName.
         */
        private Map dispIdsByName = new HashMap();
        /**
         * Static, so IDs run on across all DispatchImpl objects: the first allocation gets 12345,
         * the next 12346.
         */
        private static int nextDispId = 12345;
        private Map namesByDispId = new HashMap();

        public DispatchImpl(CoClassMetaInfo metaInfo)
        {
            super(metaInfo);
            // The cast relies on the meta-info being the owning factory; binding makes this object
            // the one that factory uses for name allocation.
            owner = (ScriptVariableFactory) metaInfo;
            bindDispatch(owner, this);
        }

        public UInt getTypeInfoCount()
                throws ComException
        {
            // No type information: getTypeInfo is not implemented.
            return new UInt(0L);
        }

        public ITypeInfo getTypeInfo(UInt iTInfo, LocaleID lcid)
                throws ComException
        {
            // E_NOTIMPL
            throw new ComException(-2147467263);
        }

        public void getIDsOfNames(IID riid, ComplexArray rgszNames, UInt cNames, LocaleID lcid,
                                  ComplexArray rgDispId)
                throws ComException
        {
            // Only a single-name lookup of an allocated name succeeds; a request for two names,
            // even if both are known, takes the failure branch.
            if (cNames.getValue() == 1 && dispIdsByName.keySet().contains(
                    ((StringParameter) rgszNames.getElement(0)).getValue()))
            {
                rgDispId.setElement(0, new DispID(((Integer)
                        dispIdsByName.get(((StringParameter) rgszNames.getElement(0)).getValue())).intValue()));
            }
            else
            {
                // Every requested slot gets -1 before the error is raised.
                for (int i = 0; i < cNames.getValue(); i++)
                {
                    rgDispId.setElement(i, new DispID(-1));
                }
                // DISP_E_UNKNOWNNAME
                throw new ComException(-2147352570);
            }
        }

        public void invoke(DispID dispIdMember, IID riid, LocaleID lcid, UInt16 wFlags,
                           DispParams pDispParams, Variant pVarResult,
                           ExcepInfo pExcepInfo, UInt puArgErr)
                throws ComException
        {
            // The ID is boxed so that it can be used as a key in namesByDispId.
            Integer dispId = new Integer((int) dispIdMember.getValue());
            if (namesByDispId.containsKey(dispId))
            {
                // Only a call with exactly one argument, as in assigning the variable, stores a
                // value; any other count is rejected.
                if (pDispParams.getArgs().length == 1)
                {
                    // A clone of the argument, not the caller's object itself, is stored under the
                    // variable's name.
                    Variant var = (Variant) ((Variant) pDispParams.getArgs()[0]).clone();
                    owner.setVariable((String) namesByDispId.get(dispId), var);
                    // When a result slot is supplied it is marked empty, since storing a value
                    // returns nothing.
                    if (pVarResult != null)
                    {
                        // VT_EMPTY
                        pVarResult.getVt().setValue(0L);
                    }
                }
                else
                {
                    // DISP_E_BADPARAMCOUNT
                    throw new ComException(-2147352562);
                }
            }
            else
            {
                if (pVarResult != null)
                {
                    // VT_EMPTY
                    pVarResult.getVt().setValue(0L);
                }
                // DISP_E_MEMBERNOTFOUND
                throw new ComException(-2147352573);
            }
        }

        public void allocateVariableName(String name)
        {
            // Allocating a name that already has an ID gives it a new one in dispIdsByName, while
            // the old ID stays in namesByDispId.
            Integer dispId = new Integer(nextDispId++);
            dispIdsByName.put(name, dispId);
            namesByDispId.put(dispId, name);
        }

        public void releaseVariableName(String name)
        {
            // remove returns the name's ID, or null for an unknown name, and that value is then
            // removed from the reverse map, so an unknown name changes nothing.
            namesByDispId.remove(dispIdsByName.remove(name));
        }
    }
}

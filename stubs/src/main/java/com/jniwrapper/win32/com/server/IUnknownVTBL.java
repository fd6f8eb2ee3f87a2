// Replaces the outside COM library's table of a Java COM server's interface: one entry a slot, in the
// SDK's slot order; each entry names the server's Java method that the slot runs.
package com.jniwrapper.win32.com.server;

import com.jniwrapper.Parameter;

import java.util.ArrayList;
import java.util.List;

public class IUnknownVTBL
{
    private final List members = new ArrayList();

    public IUnknownVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback("queryInterface", null, null),
            new VirtualMethodCallback("addRef", null, null),
            new VirtualMethodCallback("release", null, null)});
    }

    public void addMembers(VirtualMethodCallback[] callbacks)
    {
        for (int i = 0; i < callbacks.length; i++)
        {
            members.add(callbacks[i]);
        }
    }

    /** The entry of a slot, null past the end. */
    public VirtualMethodCallback getMember(int slot)
    {
        return slot < members.size() ? (VirtualMethodCallback) members.get(slot) : null;
    }

    public static class VirtualMethodCallback
    {
        private final String methodName;

        public VirtualMethodCallback(String methodName, Parameter returnValue, Parameter[] parameters)
        {
            this.methodName = methodName;
        }

        public String getMethodName()
        {
            return methodName;
        }
    }
}

/*
 * Minimal IDispatch server whose only callable member is dispatch ID 0. invoke hands that call's
 * parameters to the subclass's onInvoke and stores any non-null result in varResult. Name lookup
 * always fails and type information is not provided, so clients can only reach the object by
 * invoking ID 0 directly.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt16;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.ITypeInfo;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.ExcepInfo;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;

/**
 * Base implementation for <code>Dispatch</code> server. Supports only one dispatch ID: <code>0</code>
 */
public abstract class DispatchServer extends IUnknownServer implements IDispatch {

    public DispatchServer(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
    }

    public UInt getTypeInfoCount() throws ComException {
        return new UInt(1);
    }

    public ITypeInfo getTypeInfo(UInt typeInfoIndex, LocaleID localeID) throws ComException {
        throw new ComException(0x80004001);//not implemented
    }

    public void getIDsOfNames(IID iid, ComplexArray names, UInt nameCount, LocaleID localeID, ComplexArray dispIds) throws ComException {
        // Each requested slot is set to -1 before the unknown-name error is thrown, so callers
        // reading the ID array find no valid IDs.
        for (int i = 0; i < nameCount.getValue(); i++) {
            dispIds.setElement(i, new DispID(-1));
        }
        throw new ComException(0x80020006);//unknown name
    }

    public void invoke(DispID dispID, IID iid, LocaleID localeID, UInt16 flags, DispParams dispParams, Variant varResult, ExcepInfo excepInfo, UInt argErr) throws ComException {
        // Example: ID 0 runs onInvoke, while ID 5 throws member not found without calling it.
        switch ((int) dispID.getValue()) {
            case 0:
                try {
                    // An exception from onInvoke reaches the caller as E_FAIL.
                    Object result = onInvoke(dispParams);
                    // A null result leaves varResult as the caller passed it.
                    if (result != null) {
                        varResult.setValue(result);
                    }
                } catch (Exception e) {
                    throw new ComException(0x80004005, e.toString());
                }
                break;
            default:
                throw new ComException(0x80020003);//member not found
        }
    }

    /**
     * Receives the raw call parameters. The return value becomes the invoke result unless it is
     * null.
     */
    protected abstract Object onInvoke(DispParams dispParams);
}

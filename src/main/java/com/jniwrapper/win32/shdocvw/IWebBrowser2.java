/*
 * Adds the newest browser calls on top of IWebBrowserApp. These are navigate2, which takes its
 * target as a Variant, OLE command status checks and command execution, browser bars, the ready
 * state, and VariantBool switches for offline, silent, registration, theater mode, address bar and
 * resizing. InternetExplorer, ShellBrowserWindow and WebBrowser all hand out objects of this type.
 */
package com.jniwrapper.win32.shdocvw;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.ole.types.OleCmdExecOpt;
import com.jniwrapper.win32.ole.types.OleCmdFlags;
import com.jniwrapper.win32.ole.types.OleCmdID;

/**
 * Advance browser interface
 */
public interface IWebBrowser2 extends IWebBrowserApp
{
    public static final String INTERFACE_IDENTIFIER = "{D30C1661-CDAF-11D0-8A3E-00C04FC9E26E}";

    /**
     * Unlike navigate, the target is a Variant named for either a URL or a PIDL, so a shell item
     * can be opened as well as an address.
     */
    public void navigate2(Variant urlOrPIDL, Variant flags, Variant targetFrameName, 
            Variant postData, Variant headers) throws ComException;

    /**
     * Call queryStatusWB with an OleCmdID to read that command's flags before execWB runs the same
     * ID. execWB takes its input in the in Variant and gives back results through out.
     */
    public OleCmdFlags queryStatusWB(OleCmdID cmdId) throws ComException;

    public void execWB(OleCmdID cmdId, OleCmdExecOpt cmdExecOpt, Variant in, Variant out) throws ComException;

    public void showBrowserBar(Variant variant1, Variant variant2, Variant variant3) throws ComException;

    /**
     * A caller can poll this after navigating and wait until it reports the page as complete.
     */
    public tagREADYSTATE getReadyState() throws ComException;

    public VariantBool getOffline() throws ComException;

    public void setOffline(VariantBool rhs) throws ComException;

    public VariantBool getSilent() throws ComException;

    public void setSilent(VariantBool rhs) throws ComException;

    public VariantBool getRegisterAsBrowser() throws ComException;

    public void setRegisterAsBrowser(VariantBool rhs) throws ComException;

    public VariantBool getRegisterAsDropTarget() throws ComException;

    public void setRegisterAsDropTarget(VariantBool rhs) throws ComException;

    public VariantBool getTheaterMode() throws ComException;

    public void setTheaterMode(VariantBool rhs) throws ComException;

    public VariantBool getAddressBar() throws ComException;

    public void setAddressBar(VariantBool rhs) throws ComException;

    public VariantBool getResizable() throws ComException;

    public void setResizable(VariantBool rhs) throws ComException;
}

/*
 * Receives browser events as a COM dispatch sink and routes each one by DISPID to a Java method. A
 * static table, built once from the EVENTS pairs and this class's own declared methods, maps each
 * DISPID to its Method. invoke looks the DISPID up, reverses and converts the arguments by each
 * parameter's declared type, and calls the method reflectively on this object, so subclass
 * overrides run.
 */
package com.jniwrapper.win32.shdocvw.server;

import com.jniwrapper.Int32;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt16;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.ExcepInfo;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IDispatchServer;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * IDispatch sink of DWebBrowserEvents2: Invoke turns each event DISPID into a call of the method
 * of the same event below (empty here; subclasses override what they handle).
 */
public class DWebBrowserEvents2Server extends IDispatchServer
{
    /** DISPID and method name pairs (exdispid.h). */
    private static final String EVENTS = "102 statusTextChange 108 progressChange 105 commandStateChange"
            + " 106 downloadBegin 104 downloadComplete 113 titleChange 112 propertyChange 250 beforeNavigate2"
            + " 251 newWindow2 252 navigateComplete2 259 documentComplete 253 onQuit 254 onVisible 255 onToolBar"
            + " 256 onMenuBar 257 onStatusBar 258 onFullScreen 260 onTheaterMode 262 windowSetResizable"
            + " 264 windowSetLeft 265 windowSetTop 266 windowSetWidth 267 windowSetHeight 263 windowClosing"
            + " 268 clientToHostWindow 269 setSecureLockIcon 270 fileDownload 271 navigateError"
            + " 225 printTemplateInstantiation 226 printTemplateTeardown 227 updatePageStatus"
            + " 272 privacyImpactedStateChange";
    /**
     * Filled only in the static block and read by invoke; keys are Integer DISPIDs and values are
     * Method objects.
     */
    private static final Map METHODS = new HashMap();

    static
    {
        // Splitting on single spaces yields id and name alternately, so pairs[i] is the DISPID and
        // pairs[i + 1] the name. An odd token count would make pairs[i + 1] throw during class
        // initialization.
        String[] pairs = EVENTS.split(" ");
        // The methods come from this base class, not getClass(), so every subclass shares the
        // table and reflection's virtual dispatch reaches their overrides. A subclass method with
        // a different signature is not found.
        Method[] methods = DWebBrowserEvents2Server.class.getDeclaredMethods();
        for (int i = 0; i < pairs.length; i += 2)
        {
            for (int j = 0; j < methods.length; j++)
            {
                // A name in EVENTS with no declared method leaves its DISPID unmapped, and invoke
                // then ignores that DISPID.
                if (methods[j].getName().equals(pairs[i + 1]))
                {
                    METHODS.put(Integer.valueOf(pairs[i]), methods[j]);
                }
            }
        }
    }

    public DWebBrowserEvents2Server(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
    }

    /**
     * Calls the event method of the DISPID with the arguments, which COM passes last first. By-ref
     * arguments (cancel flags, sizes, the new window's dispatch) are handed over live, so what the
     * method writes into them is what the caller reads back. Unknown DISPIDs are ignored.
     */
    public void invoke(DispID dispId, IID riid, LocaleID lcid, UInt16 flags, DispParams params, Variant result,
                       ExcepInfo excepInfo, UInt argErr) throws ComException
    {
        // Example: DISPID 250 maps to beforeNavigate2, while any DISPID missing from EVENTS yields
        // null.
        Method method = (Method) METHODS.get(Integer.valueOf((int) dispId.getValue()));
        if (method == null)
        {
            return;
        }
        Class[] types = method.getParameterTypes();
        // A null DispParams counts as no arguments, which only passes the count check for
        // parameterless events such as downloadBegin.
        Parameter[] args = params == null ? new Parameter[0] : params.getArgs();
        if (args.length < types.length)
        {
            throw new ComException(0x8002000E); // DISP_E_BADPARAMCOUNT
        }
        // Arguments are read from the end. For beforeNavigate2, with seven parameters, i = 0 takes
        // args[6] into pDisp and i = 6 takes args[0] into cancel. Arguments beyond the parameter
        // count sit at the front of the array and are dropped.
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++)
        {
            // The cast requires every argument used to be a Variant.
            values[i] = convert((Variant) args[args.length - 1 - i], types[i]);
        }
        try
        {
            method.invoke(this, values);
        }
        catch (InvocationTargetException e)
        {
            // Unwraps the handler's exception: a RuntimeException is rethrown as is, and anything
            // else, including an Error, is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Chooses the Variant accessor from the declared parameter type; any other type, Variant
     * included, receives the Variant itself.
     */
    private static Object convert(Variant variant, Class type)
    {
        if (type == BStr.class)
        {
            return variant.getBstrVal();
        }
        if (type == VariantBool.class)
        {
            return variant.getBoolVal();
        }
        if (type == IDispatch.class)
        {
            return variant.getPdispVal();
        }
        if (type == Int32.class)
        {
            IntegerParameter value = variant.getIntVal();
            // An integer value that is not already an Int32 goes through the Int32 constructor, so
            // it matches the handler's declared type.
            return value instanceof Int32 ? value : new Int32(value);
        }
        return variant;
    }

    /**
     * Each handler is an empty default. Its name must stay equal to the one in EVENTS, and its
     * parameter types choose the conversion in convert.
     */
    public void statusTextChange(BStr text) {}

    public void progressChange(Int32 progress, Int32 progressMax) {}

    public void commandStateChange(Int32 command, VariantBool enable) {}

    public void downloadBegin() {}

    public void downloadComplete() {}

    public void titleChange(BStr text) {}

    public void propertyChange(BStr property) {}

    public void beforeNavigate2(IDispatch pDisp, Variant url, Variant flags, Variant targetFrameName, Variant postData, Variant headers, VariantBool cancel) {}

    public void newWindow2(IDispatch pDisp, VariantBool cancel) {}

    public void navigateComplete2(IDispatch pDisp, Variant url) {}

    public void documentComplete(IDispatch pDisp, Variant url) {}

    public void onQuit() {}

    public void onVisible(VariantBool visible) {}

    public void onToolBar(VariantBool toolBar) {}

    public void onMenuBar(VariantBool menuBar) {}

    public void onStatusBar(VariantBool statusBar) {}

    public void onFullScreen(VariantBool fullScreen) {}

    public void onTheaterMode(VariantBool theaterMode) {}

    public void windowSetResizable(VariantBool resizable) {}

    public void windowSetLeft(Int32 left) {}

    public void windowSetTop(Int32 top) {}

    public void windowSetWidth(Int32 width) {}

    public void windowSetHeight(Int32 height) {}

    /**
     * With two parameters, isChildWindow takes args[1] and cancel takes args[0].
     */
    public void windowClosing(VariantBool isChildWindow, VariantBool cancel) {}

    public void clientToHostWindow(Int32 cx, Int32 cy) {}

    public void setSecureLockIcon(Int32 secureLockIcon) {}

    public void fileDownload(VariantBool activeDocument, VariantBool cancel) {}

    public void navigateError(IDispatch ieBrowser, Variant url, Variant targetFrameName, Variant statusCode, VariantBool cancel) {}

    public void printTemplateInstantiation(IDispatch pDisp) {}

    public void printTemplateTeardown(IDispatch pDisp) {}

    public void updatePageStatus(IDispatch pDisp, Variant nPage, Variant fDone) {}

    public void privacyImpactedStateChange(VariantBool status) {}
}

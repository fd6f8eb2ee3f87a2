/*
 * Hosts an embedded browser control over COM, answering its client-site, in-place, frame,
 * UI-handler, property-notify, show-UI, service-provider and security-manager callbacks. attach
 * must run first: it sets browserControl, the message listener and the context-menu strategy,
 * which most callbacks use. Host settings from browserControl.getProperties() drive the
 * download-control ambient value in invoke, the UI flags in getHostInfo and whether context menus
 * appear. Message listening is switched on by in-place activation or by the canvas becoming
 * visible, and off by deactivation or hiding. Unsupported callbacks log and throw ComException
 * with an error code instead of returning a result.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.Int16;
import com.jniwrapper.Int32;
import com.jniwrapper.Library;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt16;
import com.jniwrapper.UInt32;
import com.jniwrapper.UInt8;
import com.jniwrapper.WideString;
import com.jniwrapper.util.Logger;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.Msg;
import com.jniwrapper.win32.Point;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.ExcepInfo;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IEnumString;
import com.jniwrapper.win32.com.IMoniker;
import com.jniwrapper.win32.com.IServiceProvider;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IDispatchServer;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;
import com.jniwrapper.win32.ie.event.DialogEventHandler;
import com.jniwrapper.win32.mshtmhst.IDocHostShowUI;
import com.jniwrapper.win32.mshtml.IDocHostUIHandler;
import com.jniwrapper.win32.mshtml.types.ContextMenuTarget;
import com.jniwrapper.win32.mshtml.types.DocHostUIInfo;
import com.jniwrapper.win32.ole.IDataObject;
import com.jniwrapper.win32.ole.IDropTarget;
import com.jniwrapper.win32.ole.IOleClientSite;
import com.jniwrapper.win32.ole.IOleCommandTarget;
import com.jniwrapper.win32.ole.IOleContainer;
import com.jniwrapper.win32.ole.IOleInPlaceActiveObject;
import com.jniwrapper.win32.ole.IOleInPlaceFrame;
import com.jniwrapper.win32.ole.IOleInPlaceSite;
import com.jniwrapper.win32.ole.IOleInPlaceUIWindow;
import com.jniwrapper.win32.ole.IPropertyNotifySink;
import com.jniwrapper.win32.ole.impl.IOleInPlaceActiveObjectImpl;
import com.jniwrapper.win32.ole.impl.IOleInPlaceFrameImpl;
import com.jniwrapper.win32.ole.impl.IOleInPlaceObjectImpl;
import com.jniwrapper.win32.ole.types.OleGetMoniker;
import com.jniwrapper.win32.ole.types.OleInplaceFrameInfo;
import com.jniwrapper.win32.ole.types.OleMenuGroupWidths;
import com.jniwrapper.win32.ole.types.OleWhichMk;
import com.jniwrapper.win32.ui.Wnd;
import com.jniwrapper.win32.urlmon.IInternetSecurityManager;
import com.jniwrapper.win32.urlmon.IInternetSecurityMgrSite;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * Until attach is called browserControl is null, so callbacks that read properties, sizes or
 * window handles cannot be served before then.
 */
class BrowserControlSite extends IDispatchServer
    implements IOleClientSite, IOleInPlaceSite, IOleInPlaceFrame, IDocHostUIHandler, IPropertyNotifySink,
        IDocHostShowUI, IServiceProvider, IInternetSecurityManager
{
    private static final Logger logger = Logger.getInstance(BrowserControlSite.class);

    /**
     * Package-visible so other code can name the ambient property; invoke compares dispIdMember
     * with it and answers with a bitmask built from the DLCTL flags.
     */
    static final int DISPID_AMBIENT_DLCONTROL = -5512;

    /**
     * The first three bits enable downloads when set, while the NO_ bits forbid a feature, so
     * invoke adds a NO_ bit only when the matching property is false.
     */
    private static final int DLCTL_DLIMAGES = 0x10;
    private static final int DLCTL_VIDEOS = 0x20;
    private static final int DLCTL_BGSOUNDS = 0x40;
    private static final int DLCTL_NO_SCRIPTS = 0x80;
    private static final int DLCTL_NO_JAVA = 0x100;
    private static final int DLCTL_NO_RUNACTIVEXCTLS = 0x200;
    private static final int DLCTL_NO_DLACTIVEXCTLS = 0x400;

    /**
     * getHostInfo sets NO3DBORDER and SCROLL_NO only when the matching property is off, and always
     * sets THEME.
     */
    private static final int DOCHOSTUIFLAG_NO3DBORDER = 0x4;
    private static final int DOCHOSTUIFLAG_SCROLL_NO = 0x8;
    private static final int DOCHOSTUIFLAG_THEME = 0x40000;

    /**
     * A clone holding the reference taken in setActiveObject; it is released when replaced, and
     * setMenu and uiDeactivate both use it.
     */
    private IOleInPlaceActiveObjectImpl activeObject;
    private BrowserControl browserControl = null;
    /**
     * Written by enableModeless and read by isModeless, both under this object's monitor, so a
     * reader on another thread sees the latest value.
     */
    private boolean modeless = false;
    /**
     * Null means showMessage leaves plResult untouched.
     */
    private DialogEventHandler dialogHandler = null;
    private BrowserControlMessageListener messageListener;
    private ContextMenuStrategy contextMenuStrategy;

    public BrowserControlSite(CoClassMetaInfo coClass)
    {
        super(coClass);
    }

    /**
     * The listener must exist before installHierarchyListener runs, because the hierarchy callback
     * and onInPlaceActivate both call setListening, which dereferences messageListener.
     */
    void attach(BrowserControl browser)
    {
        browserControl = browser;
        messageListener = new BrowserControlMessageListener(this);
        browser.getOleMessageLoop().doAddMessageListener(messageListener);
        contextMenuStrategy = new ContextMenuStrategyImpl(browser);
        installHierarchyListener();
    }


    public void saveObject()
    {
        logger.debug("BrowserControlSiteImpl.SaveObject");
    }

    public IMoniker getMoniker(OleGetMoniker dwAssign, OleWhichMk dwWhichMoniker) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.GetMoniker");
        throw new ComException(-2147467263);
    }

    public IOleContainer getContainer() throws ComException
    {
        logger.debug("BrowserControlSiteImpl.GetContainer");
        throw new ComException(-2147467262);
    }

    public void showObject()
    {
        logger.debug("BrowserControlSiteImpl.ShowObject");
        // Passes the origin and the activation canvas's current width and height, so the browser
        // fills the whole canvas as it is sized at this moment.
        browserControl.setBrowserRects(0, 0, getComponent().getWidth(), getComponent().getHeight());
    }

    public void onShowWindow(VariantBool fShow)
    {
        logger.debug("BrowserControlSiteImpl.OnShowWindow");
        throw new ComException(-2147467263);
    }

    public void requestNewObjectLayout()
    {
        logger.debug("BrowserControlSiteImpl.RequestNewObjectLayout");
        throw new ComException(-2147467263);
    }

    public Int32 getWindow() throws ComException
    {
        logger.debug("BrowserControlSiteImpl.GetWindow");
        // The canvas window handle serves as this site's window for the control.
        return new Int32(getWindowHandle());
    }

    public void contextSensitiveHelp(VariantBool fEnterMode)
    {
        logger.debug("BrowserControlSiteImpl.ContextSensitiveHelp");
        throw new ComException(-2147467263);
    }

    public void canInPlaceActivate()
    {
        logger.debug("BrowserControlSiteImpl.CanInPlaceActivate");
    }

    public void onInPlaceActivate()
    {
        // Listening starts here and stops in onInPlaceDeactivate; the hierarchy listener can also
        // switch it as the canvas is shown or hidden.
        setListening(true);
        logger.debug("BrowserControlSiteImpl.OnInPlaceActivate");
    }

    public void onUIActivate()
    {
        logger.debug("BrowserControlSiteImpl.OnUIActivate");
    }

    public void getWindowContext(IOleInPlaceFrame ppFrame, IOleInPlaceUIWindow ppDoc, Rect lpPosRect, Rect lpClipRect, OleInplaceFrameInfo lpFrameInfo) throws ComException
    {
        try {
            logger.debug("BrowserControlSiteImpl.GetWindowContext");

            // Fills ppFrame with this site's own frame interface, as the class implements
            // IOleInPlaceFrame; setMenu asks for the same IID.
            queryInterface(IID.create("{00000116-0000-0000-C000-000000000046}"), ppFrame);
            // No separate document window is offered, so the document pointer is returned null.
            ppDoc.setNull();
            lpPosRect.setTop(0L);
            lpPosRect.setLeft(0L);
            int iHeight = 0;
            int iWidth = 0;
            // Without a component both rectangles keep zero height and width.
            if(getComponent() != null) {
                iHeight = getComponent().getHeight();
                iWidth = getComponent().getWidth();
            }
            // Both rectangles become left 0, top 0, with right and bottom set to the size; for a
            // 640 by 480 canvas each is 0,0,640,480.
            setRectSize(lpPosRect, iHeight, iWidth);
            initRect(lpClipRect, iHeight, iWidth);
            fillFrameInfo(lpFrameInfo);
        } catch(ComException e) {
            // Any ComException from the steps above is rethrown through createComException with a
            // fixed code.
            throw ComException.createComException(e, -2147418113);
        }
    }

    public void scroll(Int32 scrollExtantX, Int32 scrollExtantY)
    {
        logger.debug("BrowserControlSiteImpl.Scroll");
        throw new ComException(-2147467263);
    }

    public void onUIDeactivate(VariantBool fUndoable)
    {
        logger.debug("BrowserControlSiteImpl.OnUIDeactivate");
    }

    public void onInPlaceDeactivate()
    {
        setListening(false);
        logger.debug("BrowserControlSiteImpl.OnInPlaceDeactivate");
    }

    public void discardUndoState()
    {
        logger.debug("BrowserControlSiteImpl.DiscardUndoState");
    }

    public void deactivateAndUndo()
    {
        logger.debug("BrowserControlSiteImpl.DeactivateAndUndo");
        throw new ComException(-2147467263);
    }

    public void onPosRectChange(Rect lpPosRect) throws ComException
    {
        throw new ComException(-2147467263);
    }

    public Rect getBorder() throws ComException
    {
        logger.debug("BrowserControlSiteImpl.GetBorder");
        throw new ComException(-2147467263);
    }
    public void requestBorderSpace(Rect pBW) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.RequestBorderSpace");
        throw new ComException(-2147467263);
    }
    public void setBorderSpace(Rect pBW) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.SetBorderSpace");
        throw new ComException(-2147467263);
    }


    public void setActiveObject(IOleInPlaceActiveObject pActiveObject, OleStr pszObjName)
    {
        logger.debug("BrowserControlSiteImpl.SetActiveObject");
        // The new object gets its reference before the old one is released, so passing the object
        // already held does not drop its last reference.
        if(!pActiveObject.isNull()) {
            pActiveObject.addRef();
        }
        if(activeObject != null && !activeObject.isNull()) {
            activeObject.release();
        }
        // A null COM pointer is still cloned and stored; uiDeactivate then sees isNull and does
        // nothing.
        activeObject = (IOleInPlaceActiveObjectImpl)((IOleInPlaceActiveObjectImpl)pActiveObject).clone();
    }

    public IOleInPlaceActiveObject getActiveObject()
    {
        return activeObject;
    }

    public void insertMenus(Int32 hmenuShared, OleMenuGroupWidths lpMenuWidths) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.InsertMenus");
        throw new ComException(-2147467263);
    }

    public void setMenu(Int32 hmenuShared, Int32 holemenu, Int32 hwndActiveObject)
    {
        logger.debug("BrowserControlSiteImpl.SetMenu");
        // Gets this site's frame interface, then calls OleSetMenuDescriptor in ole32 with a null
        // descriptor, the canvas window, the active object's window, the frame and the stored
        // active object.
        Library olelib = new Library("ole32");
        IOleInPlaceFrameImpl frame = new IOleInPlaceFrameImpl();
        try {
            queryInterface(IID.create("{00000116-0000-0000-C000-000000000046}"), frame);
        } catch(ComException e) {
            logger.error("", e);
            throw ComException.createComException(e, -2147418113);
        }
        HResult res = new HResult();
        olelib.getFunction("OleSetMenuDescriptor")
                .invoke(res, new Parameter[]{new Pointer.Void(), new Pointer.Void(getWindowHandle()), hwndActiveObject, frame, activeObject});
        // The frame is released before the result is checked, so a failing call does not keep the
        // extra reference.
        frame.release();
        // Any nonzero result, including a positive one, is thrown as a ComException carrying that
        // value.
        if(res.getValue() != 0L) {
            throw new ComException((int)res.getValue());
        }
    }

    public void removeMenus(Int32 hmenuShared)
    {
        logger.debug("BrowserControlSiteImpl.RemoveMenus");
    }

    public void setStatusText(OleStr pszStatusText)
    {
        logger.debug("BrowserControlSiteImpl.SetStatusText: " + pszStatusText);
    }

    public void showContextMenu(ContextMenuTarget dwID, Point ppt, IOleCommandTarget pcmdtReserved, IDispatch pdispReserved)
            throws ComException
    {
        logger.debug("BrowserControlSiteImpl.showContextMenu");
        // No menu appears before attach has created a strategy; otherwise the menu is shown at ppt
        // with the dispatch the control passed in.
        WebBrowser.Properties props = browserControl.getProperties();
        // the text selection menu is shown even when context menus are disabled
        if((dwID.getValue() == 4L || props.isAllowContextMenu()) && contextMenuStrategy != null) {
            contextMenuStrategy.show(ppt, pdispReserved);
        }
    }

    /**
     * Returns normally without showing any help.
     */
    public void showHelp(Wnd hwnd, OleStr pszHelpFile, UInt uCommand, UInt32 dwData, Point ptMouse, IDispatch pDispatchObjectHit) throws ComException
    {
    }

    /**
     * Does nothing when no handler is set. A null caption stays null, while null text becomes "".
     * The handler's result is written to plResult, and dwType is truncated to int to give
     * the style.
     */
    public void showMessage(Wnd hwnd, OleStr lpstrText, OleStr lpstrCaption, UInt32 dwType, OleStr lpstrHelpFile, UInt32 dwHelpContext, Int32 plResult) throws ComException
    {
        if(dialogHandler != null) {
            String caption = null;
            if(lpstrCaption != null) {
                caption = lpstrCaption.getValue();
            }
            String text = lpstrText != null ? lpstrText.getValue() : "";
            int style = (int)dwType.getValue();
            // hwnd is passed through unchanged so the handler can parent its dialog on the
            // control's window.
            int result = dialogHandler.showDialog(hwnd, text, caption, style);
            plResult.setValue(result);
        }
    }


    public void invoke(DispID dispIdMember, IID riid, LocaleID lcid, UInt16 wFlags,
                       DispParams pDispParams, Variant pVarResult, ExcepInfo pExcepInfo, UInt puArgErr)
            throws ComException
    {
        if(dispIdMember.getValue() == DISPID_AMBIENT_DLCONTROL) {
            WebBrowser.Properties props = browserControl.getProperties();
            // Example: images and scripts allowed, videos and sounds off, Java off, ActiveX
            // running allowed and ActiveX download off gives 0x10 | 0x100 | 0x400 = 0x510.
            int dlcontrol = 0;

            if(props.isAllowImages()) {
                dlcontrol |= DLCTL_DLIMAGES;
            }

            if(props.isAllowVideos()) {
                dlcontrol |= DLCTL_VIDEOS;
            }

            if(props.isAllowSounds()) {
                dlcontrol |= DLCTL_BGSOUNDS;
            }

            if(!props.isAllowScripts()) {
                dlcontrol |= DLCTL_NO_SCRIPTS;
            }

            if(!props.isAllowJavaApplets()) {
                dlcontrol |= DLCTL_NO_JAVA;
            }

            if(!props.isAllowRunActiveX()) {
                dlcontrol |= DLCTL_NO_RUNACTIVEXCTLS;
            }

            if(!props.isAllowDownloadActiveX()) {
                dlcontrol |= DLCTL_NO_DLACTIVEXCTLS;
            }

            // 3 is VT_I4
            pVarResult.setValue(new Int32(dlcontrol), 3);
        } else {
            // Any other member is handled by the IDispatchServer base dispatch.
            super.invoke(dispIdMember, riid, lcid, wFlags, pDispParams, pVarResult, pExcepInfo, puArgErr);
        }
    }


    public void getHostInfo(DocHostUIInfo pInfo) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.getHostInfo");

        WebBrowser.Properties props = browserControl.getProperties();

        // Example: 3D border hidden and scroll bars shown gives 0x4 | 0x40000 = 0x40004.
        int flag3D = props.isShow3DBorder() ? 0 : DOCHOSTUIFLAG_NO3DBORDER;
        int flagScroll = props.isShowScrollBars() ? 0 : DOCHOSTUIFLAG_SCROLL_NO;

        pInfo.getDwFlags().setValue(flag3D | flagScroll | (long) DOCHOSTUIFLAG_THEME);
        // A double-click value of 0 and host CSS and namespace pointers of 0 mean no host CSS or
        // namespace is supplied.
        pInfo.getDwDoubleClick().setValue(0L);
        pInfo.setPchHostCss(0);
        pInfo.setPchHostNS(0);
    }

    public void showUI(Int32 dwID, IOleInPlaceActiveObject pActiveObject,
                       IOleCommandTarget pCommandTarget, IOleInPlaceFrame pFrame, IOleInPlaceUIWindow pDoc) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.showUI");
    }

    public void hideUI() throws ComException
    {
        logger.debug("BrowserControlSiteImpl.hideUI");
    }

    public void onChanged(Int32 dispID) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.OnChanged");
        // -525 is DISPID_READYSTATE
        if(dispID.getValue() == -525L) {
            // Every ready-state change triggers a refresh of the control; other property changes
            // are only logged.
            browserControl.refresh();
        }
    }

    public void onRequestEdit(Int32 dispID) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.OnRequestEdit");
    }

    public void updateUI() throws ComException
    {
        logger.debug("BrowserControlSiteImpl.updateUI");
    }

    public void enableModeless(VariantBool fEnable)
    {
        logger.debug("BrowserControlSiteImpl.EnableModeless");
        // Stored under the same lock that isModeless takes when it reads the flag.
        synchronized(this) {
            modeless = fEnable.getBooleanValue();
        }
    }

    public void onDocWindowActivate(VariantBool fActivate) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.onDocWindowActivate");
        throw new ComException(-2147467263);
    }

    public void onFrameWindowActivate(VariantBool fActivate) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.onFrameWindowActivate");
        throw new ComException(-2147467263);
    }

    public void resizeBorder(Rect prcBorder, IOleInPlaceUIWindow pUIWindow, VariantBool fFrameWindow) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.resizeBorder");
        throw new ComException(-2147467263);
    }

    public void translateAccelerator(Msg lpMsg, GUID pguidCmdGroup, Int32 nCmdID) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.translateAccelerator");
        throw new ComException(-2147467263);
    }

    public void getOptionKeyPath(Int32 pbstrKey, Int32 dw) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.getOptionKeyPath");
        throw new ComException(-2147467263);
    }

    public IDropTarget getDropTarget(IDropTarget pDropTarget) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.getDropTarget");
        throw new ComException(-2147467263);
    }

    public IDispatch getExternal() throws ComException
    {
        logger.debug("BrowserControlSiteImpl.getExternal");
        // The control's script dispatch is what page scripts reach as the external object.
        return browserControl.getScriptDispatch();
    }

    public Int32 translateUrl(Int32 dwTranslate, Int32 pchURLIn) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.translateUrl");
        // S_FALSE: the URL is not translated
        throw new ComException(1);
    }

    public IDataObject filterDataObject(IDataObject pDO) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.filterDataObject");
        throw new ComException(-2147467263);
    }

    public void translateAccelerator(Msg lpMsg, Int16 nCmdID) throws ComException
    {
        logger.debug("BrowserControlSiteImpl.TranslateAccelerator");
        throw new ComException(-2147467263);
    }

    public void queryService(GUID guidService, IID riid, IUnknown ppvObject) throws ComException
    {
        // Only the security-manager service requested through the same IID is served; any other
        // service or interface clears ppvObject and throws.
        IID securityManagerIid = IID.create(IInternetSecurityManager.INTERFACE_IDENTIFIER);
        if(guidService.equals(securityManagerIid) && riid.equals(securityManagerIid)) {
            // A pointer already held in ppvObject is released before it is overwritten, then the
            // new interface gets the reference the caller will own.
            if(!ppvObject.isNull()) {
                ppvObject.release();
            }
            doQueryInterface(securityManagerIid, ppvObject);
            ppvObject.addRef();
            return;
        }
        ppvObject.setNull();
        throw new ComException(-2147467262);
    }

    // The security manager methods below return INET_E_DEFAULT_ACTION
    public void setSecuritySite(IInternetSecurityMgrSite pSite) throws ComException
    {
        throw new ComException(-2146697199);
    }

    public void getSecuritySite(IInternetSecurityMgrSite ppSite) throws ComException
    {
        // The out parameter is cleared before the throw so the caller never reads an unset
        // pointer.
        ppSite.setNull();
        throw new ComException(-2146697199);
    }

    public void mapUrlToZone(WideString pwszUrl, UInt32 pdwZone, UInt32 dwFlags) throws ComException
    {
        throw new ComException(-2146697199);
    }

    public void getSecurityId(WideString pwszUrl, UInt8 pbSecurityId, UInt32 pcbSecurityId, UInt32 dwReserved) throws ComException
    {
        throw new ComException(-2146697199);
    }

    public void processUrlAction(WideString pwszUrl, UInt32 dwAction, Pointer.Void pPolicy, UInt32 cbPolicy,
                                 Pointer.Void pContext, UInt32 cbContext, UInt32 dwFlags, UInt32 dwReserved) throws ComException
    {
        throw new ComException(-2146697199);
    }

    public void queryCustomPolicy(WideString pwszUrl, GUID guidKey, Pointer ppPolicy, UInt32 pcbPolicy,
                                  UInt8 pContext, UInt32 cbContext, UInt32 dwReserved) throws ComException
    {
        throw new ComException(-2146697199);
    }

    public void setZoneMapping(UInt32 dwZone, WideString lpszPattern, UInt32 dwFlags) throws ComException
    {
        throw new ComException(-2146697199);
    }

    public void getZoneMappings(UInt32 dwZone, IEnumString ppenumString, UInt32 dwFlags) throws ComException
    {
        throw new ComException(-2146697199);
    }

    void setKeyFilter(KeyFilter filter)
    {
        // These accessors go through messageListener, which exists only after attach; before that
        // they throw NullPointerException.
        messageListener.setKeyFilter(filter);
    }

    KeyFilter getKeyFilter()
    {
        return messageListener.getKeyFilter();
    }

    void setListening(boolean listen)
    {
        messageListener.setListen(listen);
    }

    DialogEventHandler getDialogEventHandler()
    {
        return dialogHandler;
    }

    void setDialogEventHandler(DialogEventHandler handler)
    {
        this.dialogHandler = handler;
    }

    boolean isModeless()
    {
        boolean result;
        // The read takes the lock used by enableModeless, pairing with its write.
        synchronized(this) {
            result = this.modeless;
        }
        return result;
    }

    private int getWindowHandle()
    {
        return browserControl.getCanvasWindowHandle();
    }

    private void installHierarchyListener()
    {
        // The same canvas that getComponent returns, so listening follows the visibility of the
        // component the browser is sized to.
        final Canvas canvas = browserControl.getActivationCanvas();
        canvas.addHierarchyListener(new HierarchyListener()
        {
            public void hierarchyChanged(HierarchyEvent event)
            {
                // Only SHOWING_CHANGED events count; hiding the canvas stops listening and showing
                // it restarts, whatever the in-place activation state, and the last event wins.
                if((event.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0L) {
                    setListening(canvas.isShowing());
                }
            }
        });
    }

    private void fillFrameInfo(OleInplaceFrameInfo frameInfo)
    {
        // cb is set to the structure's own length; there is no MDI frame and no accelerator table,
        // and the canvas window is reported as the frame window.
        frameInfo.setCb(frameInfo.getLength());
        frameInfo.setFMDIApp(0);
        frameInfo.setHwndFrame(getWindowHandle());
        frameInfo.setHaccel(0L);
        frameInfo.setCAccelEntries(0);
    }

    private void initRect(Rect rect, int height, int width)
    {
        rect.setTop(0L);
        rect.setLeft(0L);
        rect.setBottom(height);
        rect.setRight(width);
    }

    private void setRectSize(Rect rect, int height, int width)
    {
        // Top and left are left as the caller set them; getWindowContext sets both to 0 first.
        rect.setBottom(height);
        rect.setRight(width);
    }

    private Component getComponent()
    {
        return browserControl.getActivationCanvas();
    }

    void uiDeactivate()
    {
        // Does nothing when no active object has been set or the stored one is a null pointer;
        // otherwise calls UIDeactivate through a wrapper and releases the wrapper, while
        // activeObject itself is kept.
        if(activeObject != null && !activeObject.isNull()) {
            IOleInPlaceObjectImpl inPlaceObject = new IOleInPlaceObjectImpl(activeObject);
            inPlaceObject.setAutoDelete(false);
            inPlaceObject.UIDeactivate();
            inPlaceObject.release();
        }
    }

    public long getCount()
    {
        // Returns 0 before attach; after it, delegates to the browser control.
        if(browserControl != null) {
            return browserControl.getCount();
        }
        return 0L;
    }
}

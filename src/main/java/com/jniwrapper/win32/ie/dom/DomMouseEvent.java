/*
 * Presents a native MSHTML event object as a W3C DOM MouseEvent. The IHTMLEventObj view is
 * resolved lazily on first use and cached. Every supported getter reads from that view, and the
 * propagation and default-action calls write back to it.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.mshtml.IHTMLEventObj;
import com.jniwrapper.win32.mshtml.impl.IHTMLEventObjImpl;

import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MouseEvent;
import org.w3c.dom.views.AbstractView;

class DomMouseEvent extends DomObject implements MouseEvent {

    private IHTMLEventObj eventObj;

    public DomMouseEvent(IDispatch peer, WebBrowser browser) {
        super(peer, browser);
    }

    /**
     * Reuses the peer with an addRef when it already is an IHTMLEventObj; otherwise it wraps the
     * peer on the message loop. Either way the view is registered with nativeResources once.
     */
    private IHTMLEventObj resolveEventObj() {
        if (eventObj == null) {
            if (dispatch instanceof IHTMLEventObj) {
                eventObj = (IHTMLEventObj) dispatch;
                eventObj.addRef();
            } else {
                runOnMessageLoop(new Runnable() {
                    public void run() {
                        eventObj = new IHTMLEventObjImpl(dispatch);
                    }
                });
            }
            nativeResources.addResource(eventObj);
        }
        return eventObj;
    }

    public String getType() {
        return resolveEventObj().getType().getValue();
    }

    /**
     * The target is the native srcElement, wrapped through the DOM factory.
     */
    public EventTarget getTarget() {
        return getDomFactory().createElement(resolveEventObj().getSrcElement());
    }

    public EventTarget getCurrentTarget() {
        throw new UnsupportedOperationException("Method getCurrentTarget() is not implemented");
    }

    public short getEventPhase() {
        throw new UnsupportedOperationException("Method getEventPhase() is not implemented");
    }

    /**
     * Reports true while the native cancelBubble flag is zero, so this returns false after
     * stopPropagation.
     */
    public boolean getBubbles() {
        return resolveEventObj().getCancelBubble().getValue() == 0;
    }

    public boolean getCancelable() {
        throw new UnsupportedOperationException("Method getCancelable() is not implemented");
    }

    public long getTimeStamp() {
        throw new UnsupportedOperationException("Method getTimeStamp() is not implemented");
    }

    public void stopPropagation() {
        // -1 is VARIANT_TRUE, the COM boolean true, and setting it stops the event from bubbling
        // further.
        resolveEventObj().setCancelBubble(new VariantBool((short) -1));
    }

    public void preventDefault() {
        // Sets returnValue to a VT_BOOL false, which tells the native event to cancel its default
        // action.
        Variant value = new Variant();
        // VT_BOOL
        value.getVt().setValue(11L);
        // 0 is VARIANT_FALSE.
        value.getBoolVal().setValue(0);
        resolveEventObj().setReturnValue(value);
    }

    public void initEvent(String eventTypeArg, boolean canBubbleArg, boolean cancelableArg) {
        throw new UnsupportedOperationException("Method initEvent() is not implemented");
    }

    public int getScreenX() {
        return (int) resolveEventObj().getScreenX().getValue();
    }

    public int getScreenY() {
        return (int) resolveEventObj().getScreenY().getValue();
    }

    public int getClientX() {
        return (int) resolveEventObj().getClientX().getValue();
    }

    public int getClientY() {
        return (int) resolveEventObj().getClientY().getValue();
    }

    /**
     * Each modifier flag is true for any non-zero native value.
     */
    public boolean getCtrlKey() {
        return resolveEventObj().getCtrlKey().getValue() != 0;
    }

    public boolean getShiftKey() {
        return resolveEventObj().getShiftKey().getValue() != 0;
    }

    public boolean getAltKey() {
        return resolveEventObj().getAltKey().getValue() != 0;
    }

    public boolean getMetaKey() {
        throw new UnsupportedOperationException("Method getMetaKey() is not implemented");
    }

    /**
     * The native button code is narrowed to short with no remapping to DOM button numbers.
     */
    public short getButton() {
        return (short) resolveEventObj().getButton().getValue();
    }

    public EventTarget getRelatedTarget() {
        throw new UnsupportedOperationException("Method getRelatedTarget() is not implemented");
    }

    public void initMouseEvent(String typeArg, boolean canBubbleArg, boolean cancelableArg, AbstractView viewArg, int detailArg, int screenXArg, int screenYArg, int clientXArg, int clientYArg, boolean ctrlKeyArg, boolean altKeyArg, boolean shiftKeyArg, boolean metaKeyArg, short buttonArg, EventTarget relatedTargetArg) {
        throw new UnsupportedOperationException("Method initMouseEvent() is not implemented");
    }

    public AbstractView getView() {
        throw new UnsupportedOperationException("Method getView() is not implemented");
    }

    /**
     * The detail value is taken from the native keyCode.
     */
    public int getDetail() {
        return (int) resolveEventObj().getKeyCode().getValue();
    }

    public void initUIEvent(String typeArg, boolean canBubbleArg, boolean cancelableArg, AbstractView viewArg, int detailArg) {
        throw new UnsupportedOperationException("Method initUIEvent() is not implemented");
    }

    /**
     * Exposes the native event object, resolving it first if needed.
     */
    public IHTMLEventObj getEventObj() {
        return resolveEventObj();
    }

    /**
     * Equality is identity only, so two wrappers over the same native event are never equal.
     */
    protected boolean equalsImpl(DomObject obj) {
        return this == obj;
    }

}

// Stand-in for the Windows browser control: an event object (IHTMLEventObj/IHTMLEventObj2) that the page's
// handlers receive: type, source element, keys, button, coordinates, cancelBubble and returnValue.
package standin.browser;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class HtmlEvent extends HtmlObject
{
    private static final CoClassMetaInfo META = Com.meta(new String[]{Com.IDISPATCH + "*",
        "{3050F32D-98B5-11CF-BB82-00AA00BDCE0B}* 7 getSrcElement 8 getAltKey 9 getCtrlKey 10 getShiftKey 11 setReturnValue"
            + " 12 getReturnValue 13 setCancelBubble 14 getCancelBubble 17 setKeyCode 18 getKeyCode 19 getButton 20 getType"
            + " 23 getX 24 getY 25 getClientX 26 getClientY 29 getScreenX 30 getScreenY",
        "{3050F48B-98B5-11CF-BB82-00AA00BDCE0B}* 24 setSrcElement 25 getSrcElement 26 setAltKey 27 getAltKey 28 setCtrlKey"
            + " 29 getCtrlKey 30 setShiftKey 31 getShiftKey 36 setButton 37 getButton 38 setType 39 getType 44 setX 45 getX"
            + " 46 setY 47 getY 48 setClientX 49 getClientX 50 setClientY 51 getClientY 56 setScreenX 57 getScreenX"
            + " 58 setScreenY 59 getScreenY"});
    private final HtmlWindow window;
    String type;
    HtmlObject src;
    Object returnValue;
    boolean cancelBubble, alt, ctrl, shift;
    int keyCode, button, x, y, clientX, clientY, screenX, screenY;

    /** A new event of a type from a source, with the other properties of the template (when there is one). */
    HtmlEvent(HtmlWindow window, HtmlEvent template, String type, HtmlObject src)
    {
        super(META);
        this.window = window;
        if (template != null)
        {
            alt = template.alt;
            ctrl = template.ctrl;
            shift = template.shift;
            keyCode = template.keyCode;
            button = template.button;
            x = template.x;
            y = template.y;
            clientX = template.clientX;
            clientY = template.clientY;
            screenX = template.screenX;
            screenY = template.screenY;
        }
        this.type = type;
        this.src = src;
    }

    /** The event object an argument refers to, or null. */
    static HtmlEvent of(Object arg)
    {
        Object v = HtmlNode.val(arg);
        Object o = v instanceof IUnknown ? IUnknownImpl.objectOf((IUnknown) v) : null;
        return o instanceof HtmlEvent ? (HtmlEvent) o : null;
    }

    HtmlWindow window()
    {
        return window;
    }

    boolean cancelled()
    {
        return returnValue != null && !HtmlNode.bool(returnValue);
    }

    public String getType() { return type; }
    public void setType(Object v) { type = HtmlNode.text(v); }
    public HtmlObject getSrcElement() { return src; }
    public void setSrcElement(Object v) { src = HtmlNode.nodeOf(v); }
    public Object getReturnValue() { return returnValue == null ? new Variant() : returnValue; }
    public void setReturnValue(Object v) { returnValue = HtmlNode.val(v); }
    public Boolean getCancelBubble() { return Boolean.valueOf(cancelBubble); }
    public void setCancelBubble(Object v) { cancelBubble = HtmlNode.bool(v); }
    public Boolean getAltKey() { return Boolean.valueOf(alt); }
    public void setAltKey(Object v) { alt = HtmlNode.bool(v); }
    public Boolean getCtrlKey() { return Boolean.valueOf(ctrl); }
    public void setCtrlKey(Object v) { ctrl = HtmlNode.bool(v); }
    public Boolean getShiftKey() { return Boolean.valueOf(shift); }
    public void setShiftKey(Object v) { shift = HtmlNode.bool(v); }
    public Integer getKeyCode() { return new Integer(keyCode); }
    public void setKeyCode(Object v) { keyCode = HtmlNode.num(v); }
    public Integer getButton() { return new Integer(button); }
    public void setButton(Object v) { button = HtmlNode.num(v); }
    public Integer getX() { return new Integer(x); }
    public void setX(Object v) { x = HtmlNode.num(v); }
    public Integer getY() { return new Integer(y); }
    public void setY(Object v) { y = HtmlNode.num(v); }
    public Integer getClientX() { return new Integer(clientX); }
    public void setClientX(Object v) { clientX = HtmlNode.num(v); }
    public Integer getClientY() { return new Integer(clientY); }
    public void setClientY(Object v) { clientY = HtmlNode.num(v); }
    public Integer getScreenX() { return new Integer(screenX); }
    public void setScreenX(Object v) { screenX = HtmlNode.num(v); }
    public Integer getScreenY() { return new Integer(screenY); }
    public void setScreenY(Object v) { screenY = HtmlNode.num(v); }
}

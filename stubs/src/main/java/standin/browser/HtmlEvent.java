// Stand-in for the Windows browser control: an event object (IHTMLEventObj/IHTMLEventObj2) that the page's
// handlers receive: type, source element, keys, button, coordinates, cancelBubble and returnValue.
package standin.browser;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class HtmlEvent extends HtmlObject
{
    /**
     * Only the listed properties are mapped here. The real event object also has members such as
     * fromElement, toElement, x, y and reason, which are absent from this stub.
     */
    private static final CoClassMetaInfo META = Com.meta(new String[]{Com.IDISPATCH + "*",
        "{3050F32D-98B5-11CF-BB82-00AA00BDCE0B}* 7 getSrcElement 8 getAltKey 9 getCtrlKey 10 getShiftKey 11 setReturnValue"
            + " 13 setCancelBubble 14 getCancelBubble 17 setKeyCode 18 getKeyCode 19 getButton 20 getType"
            + " 25 getClientX 26 getClientY 29 getScreenX 30 getScreenY",
        "{3050F48B-98B5-11CF-BB82-00AA00BDCE0B}* 26 setAltKey 28 setCtrlKey 30 setShiftKey 48 setClientX 50 setClientY"});
    private final HtmlWindow window;
    String type;
    HtmlObject src;
    Object returnValue;
    boolean cancelBubble, alt, ctrl, shift;
    int keyCode, button, clientX, clientY, screenX, screenY;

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
        Object o = HtmlNode.object(arg);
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
    public HtmlObject getSrcElement() { return src; }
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
    /**
     * This stub has no setters for button, screenX and screenY, though the real IHTMLEventObj2
     * interface offers them.
     */
    public Integer getButton() { return new Integer(button); }
    public Integer getClientX() { return new Integer(clientX); }
    public void setClientX(Object v) { clientX = HtmlNode.num(v); }
    public Integer getClientY() { return new Integer(clientY); }
    public void setClientY(Object v) { clientY = HtmlNode.num(v); }
    public Integer getScreenX() { return new Integer(screenX); }
    public Integer getScreenY() { return new Integer(screenY); }
}

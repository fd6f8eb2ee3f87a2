package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.mshtml.IHTMLEventObj;
import com.jniwrapper.win32.mshtml.IHTMLEventObj2;
import com.jniwrapper.win32.mshtml.impl.IHTMLEventObj2Impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Dynamic HTML event description. It helps to create arbitrary events
 * and fire them for arbitrary DOM elements using {@link HTMLElement#fireEvent(String, EventObjectFactory)}
 */
public class EventObject
{
    /**
     * Keys are event property names as strings. A property is present only after its setter or
     * setProperty has run.
     */
    private Map properties = new HashMap();

    /**
     * Specifies whether the ALT key was pressed
     */
    public void setAltKey(boolean altKey)
    {
        setBooleanProperty("altKey", altKey);
    }

    public boolean isAltKey()
    {
        return getBooleanProperty("altKey");
    }

    /**
     * Specifies the state of the left ALT key.
     */
    public void setAltLeft(boolean altLeft)
    {
        setBooleanProperty("altLeft", altLeft);
    }

    public boolean isAltLeft()
    {
        return getBooleanProperty("altLeft");
    }

    /**
     * Mouse button pressed
     */
    public void setButton(int button)
    {
        setIntProperty("button", button);
    }


    public int getButton()
    {
        return getIntProperty("button");
    }

    /**
     * Allows propagation of an event to be canceled.
     */
    public void setCancelBubble(boolean canceled)
    {
        setBooleanProperty("cancelBubble", canceled);
    }

    /**
     * Allows propagation of an event to be canceled.
     */
    public boolean getCancelBubble()
    {
        return getBooleanProperty("cancelBubble");
    }



    /**
     * Event X coordinate in the containing document.
     */
    public void setClientX(int clientX)
    {
        setIntProperty("clientX", clientX);
    }

    /**
     * Event X coordinate in the containing document.
     */
    public int getClientX()
    {
        return getIntProperty("clientX");
    }

    /**
     * Event Y coordinate in the containing document.
     */
    public void setClientY(int clientY)
    {
        setIntProperty("clientY", clientY);
    }

    /**
     * Event Y coordinate in the containing document.
     */
    public int getClientY()
    {
        return getIntProperty("clientY");
    }

    /**
     * Whether an offsetTop. offsetLeft. offsetWidth, or offsetHeight property exceeds the original dimensions of an object.
     */
    public void setContentOverflow(boolean contentOverflow)
    {
        setBooleanProperty("contentOverflow", contentOverflow);
    }

    /**
     * Whether an offsetTop. offsetLeft. offsetWidth, or offsetHeight property exceeds the original dimensions of an object.
     */
    public boolean isContentOverflow()
    {
        return getBooleanProperty("contentOverflow");
    }

    /**
     * Specifies whether the CTRL key was pressed
     */
    public void setCtrlKey(boolean ctrlKey)
    {
        setBooleanProperty("ctrlKey", ctrlKey);
    }

    /**
     * Specifies whether the CTRL key was pressed
     */
    public boolean isCtrlKey()
    {
        return getBooleanProperty("ctrlKey");
    }

    /**
     * Specifies the state of the left CTRL key.
     */
    public void setCtrlLeft(boolean ctrlLeft)
    {
        setBooleanProperty("ctrlLeft", ctrlLeft);
    }

    /**
     * Specifies the state of the left CTRL key.
     */
    public boolean isCtrlLeft()
    {
        return getBooleanProperty("ctrlLeft");
    }

    /**
     * Sets virtual key Code for the key that was pressed
     */
    public void setKeyCode(int keyCode)
    {
        // Stored under the lowercase key "keycode", unlike the other camel-case keys.
        // applyToNative looks up this exact key.
        setIntProperty( "keycode", keyCode);
    }

    public int getKeyCode()
    {
        return getIntProperty("keycode");
    }

    /**
     * Event X offset inside the current HTML element.
     */
    public void setOffsetX(int offsetX)
    {
        setIntProperty("offsetX", offsetX);
    }

    /**
     * Event X offset inside the current HTML element.
     */
    public int getOffsetX()
    {
        return getIntProperty("offsetX");
    }

    /**
     * Event Y offset inside the current HTML element.
     */
    public void setOffsetY(int offsetY)
    {
        setIntProperty("offsetY", offsetY);
    }

    /**
     * Event Y offset inside the current HTML element.
     */
    public int getOffsetY()
    {
        return getIntProperty("offsetY");
    }

    /**
     * Indicates whether the key is being held down.
     */
    public void setRepeat(boolean repeat)
    {
        setBooleanProperty("repeat", repeat);
    }

    /**
     * Indicates whether the key is being held down.
     */
    public boolean isRepeat()
    {
        return getBooleanProperty("repeat");
    }

    /**
     *  Indicates whether the SHIFT key was pressed
     */
    public void setShiftKey(boolean shiftKey)
    {
        setBooleanProperty("shiftKey", shiftKey);
    }

    /**
     *  Indicates whether the SHIFT key was pressed
     */
    public boolean isShiftKey()
    {
        return getBooleanProperty("shiftKey");
    }

    /**
     * Specifies the state of the left SHIFT key.
     */
    public void setShiftLeft(boolean shiftLeft)
    {
        setBooleanProperty("shiftLeft", shiftLeft);
    }

    /**
     * Specifies the state of the left SHIFT key.
     */
    public boolean isShiftLeft()
    {
        return getBooleanProperty("shiftLeft");
    }

    /**
     * Event X coordinate in the containing HTML element.
     */
    public void setX(int x)
    {
        setIntProperty("x", x);
    }

    /**
     * Event X coordinate in the containing HTML element.
     */
    public int getX()
    {
        return getIntProperty("x");
    }

    /**
     * Event Y coordinate in the containing HTML element.
     */
    public void setY(int y)
    {
        setIntProperty("y", y);
    }

    /**
     * Event Y coordinate in the containing HTML element.
     */
    public int getY()
    {
        return getIntProperty("y");
    }





    /**
     * Generic store for any name. Only the keys that applyToNative reads reach the native event.
     */
    public void setProperty(String name, Object value)
    {
        properties.put(name, value);
    }

    public Object getProperty(String name)
    {
        return properties.get(name);
    }

    public void removeProperty(String name)
    {
        properties.remove(name);
    }

    public boolean hasProperty(String name)
    {
        return properties.containsKey(name);
    }

    protected void setBooleanProperty(String name, boolean value)
    {
        setProperty(name, new Boolean(value));
    }

    /**
     * The property must have been set first. If it is missing, the null result fails when unboxed,
     * with NullPointerException. The typed int getter behaves the same way.
     */
    protected boolean getBooleanProperty(String name)
    {
        return ((Boolean)getProperty(name)).booleanValue();
    }

    protected int getIntProperty(String name)
    {
        return ((Integer)getProperty(name)).intValue();
    }

    protected void setIntProperty(String name, int value)
    {
        setProperty(name, new Integer(value));
    }

    /**
     * Returns null when the property was never set.
     */
    protected String getStringProperty(String name)
    {
        return (String)getProperty(name);
    }

    protected void setStringProperty(String name, String value)
    {
        setProperty(name, value);
    }

    /**
     * Returns the live map, so changes made through it change this event.
     */
    protected Map getProperties()
    {
        return properties;
    }

    /**
     * Copies the supported properties onto the native event object.
     */
    void applyToNative(IHTMLEventObj eventObj)
    {
        IHTMLEventObj2 eventObj2 = new IHTMLEventObj2Impl(eventObj);
        if(properties.containsKey("clientX"))
        {
            Integer clientX = (Integer)properties.get("clientX");
            eventObj2.setClientX(new Int32(clientX.intValue()));
        }
        if(properties.containsKey("clientY"))
        {
            Integer clientY = (Integer)properties.get("clientY");
            eventObj2.setClientY(new Int32(clientY.intValue()));
        }

        // keyCode is written through IHTMLEventObj. The other properties go through the
        // IHTMLEventObj2 wrapper.
        if(properties.containsKey("keycode"))
        {
            Integer keyCode = (Integer)properties.get("keycode");
            eventObj.setKeyCode(new Int32(keyCode.intValue()));
        }

        if(properties.containsKey("altKey"))
        {
            Boolean altKey = (Boolean)properties.get("altKey");
            eventObj2.setAltKey(new VariantBool(altKey.booleanValue()));
        }

        if(properties.containsKey("ctrlKey"))
        {
            Boolean ctrlKey = (Boolean)properties.get("ctrlKey");
            eventObj2.setCtrlKey(new VariantBool(ctrlKey.booleanValue()));
        }

        if(properties.containsKey("shiftKey"))
        {
            Boolean shiftKey = (Boolean)properties.get("shiftKey");
            eventObj2.setShiftKey(new VariantBool(shiftKey.booleanValue()));
        }
    }



}

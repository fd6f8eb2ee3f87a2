package com.jniwrapper.win32.ie;

import com.jniwrapper.Function;
import com.jniwrapper.Int;
import com.jniwrapper.Int16;
import com.jniwrapper.win32.ui.User32;

/**
 * Implement this interface to filter key press events.
 *
 */
public interface KeyFilter
{
    /**
     * return true if key has to be filtered.
     * @param keyEvent
     */
    public boolean isFilter(KeyEvent keyEvent);

    /**
     * Key state class.
     */
    public static class KeyEvent
    {
        private int keyCode;
        private boolean controlPressed;
        private boolean shiftPressed;
        private boolean altPressed;


        /**
         * Constructor.
         * @param    keyCode key code.
         */
        public KeyEvent(int keyCode)
        {
            // Modifier state is sampled here, at construction time, not when the key message was
            // produced.
            this.keyCode = keyCode;
            // virtual key codes: VK_CONTROL, VK_SHIFT, VK_MENU
            controlPressed = isPressed(17);
            shiftPressed = isPressed(16);
            altPressed = isPressed(18);
        }

        /**
         * Returns key code.
         * @return key code.
         */
        public int getKeyCode()
        {
            return keyCode;
        }

        /**
         * Returns true if Control key is pressed.
         * @return
         */
        public boolean isControlPressed()
        {
            return controlPressed;
        }

        /**
         * Returns true if Shift key is pressed.
         * @return
         */
        public boolean isShiftPressed()
        {
            return shiftPressed;
        }

        /**
         * Returns true if Alt key is pressed.
         * @return
         */
        public boolean isAltPressed()
        {
            return altPressed;
        }

        /**
         * Static method. Returns true if specified key code is pressed now.
         * @param    code    key code.
         * @return
         */
        public static boolean isPressed(int code)
        {
            // The function is looked up again on every call.
            Function getKeyState = User32.getInstance().getFunction("GetAsyncKeyState");
            Int16 result = new Int16();
            getKeyState.invoke(result, new Int(code));
            // Bit 15 of the 16-bit result is set while the key is physically down, e.g. 0x8001
            // gives true and 0x0001 gives false.
            return (result.getValue() & 0x8000) != 0;
        }
    }
}

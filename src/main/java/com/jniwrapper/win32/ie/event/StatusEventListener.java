package com.jniwrapper.win32.ie.event;

import com.jniwrapper.util.EnumItem;
import com.jniwrapper.util.Enums;

import java.util.EventListener;

/**
 * Listener for the {@link com.jniwrapper.win32.ie.WebBrowser} status changes: navigation buttons,
 * status text, title, security and privacy state.
 */
public interface StatusEventListener extends EventListener {

    /**
     * Fired when the enabled state of the Back navigation command changes.
     */
    void backButtonEnabled(boolean isEnabled);

    /**
     * Fired when the enabled state of the Forward navigation command changes.
     */
    void forwardButtonEnabled(boolean isEnabled);

    /**
     * Fired when the encryption level of the displayed page changes.
     */
    void dataEncryptionLevelChanged(DataEncryptionLevel dataEncryptionLevel);

    /**
     * Fired when a privacy policy of the page is violated or restored.
     */
    void privacyStateChanged(boolean privacyImpacted);

    /**
     * Fired when the status bar text changes.
     */
    void statusTextChanged(String statusText);

    /**
     * Fired when the document title becomes available or changes.
     */
    void titleChanged(String title);

    /**
     * Encryption level of the page, one item per native lock icon state (values 0 to 6).
     */
    public static class DataEncryptionLevel extends EnumItem {
        public static final DataEncryptionLevel UNSECURE = new DataEncryptionLevel(0, "Unsecure");
        public static final DataEncryptionLevel MIXED = new DataEncryptionLevel(1, "Mixed");
        public static final DataEncryptionLevel UNKNOWN_BITS = new DataEncryptionLevel(2, "Secure, unknown bits");
        public static final DataEncryptionLevel SECURE_40_BIT = new DataEncryptionLevel(3, "Secure, 40 bit");
        public static final DataEncryptionLevel SECURE_56_BIT = new DataEncryptionLevel(4, "Secure, 56 bit");
        public static final DataEncryptionLevel FORTEZZA = new DataEncryptionLevel(5, "Secure, Fortezza");
        public static final DataEncryptionLevel SECURE_128_BIT = new DataEncryptionLevel(6, "Secure, 128 bit");

        private String description;

        private DataEncryptionLevel(int value, String description) {
            super(value);
            this.description = description;
        }

        /**
         * Maps a native lock icon value to its item, for example create(6) gives SECURE_128_BIT.
         */
        public static DataEncryptionLevel create(int value) {
            return (DataEncryptionLevel) Enums.getItem(DataEncryptionLevel.class, value);
        }

        public String toString() {
            return description;
        }
    }
}

package com.jniwrapper.win32.ie.event;

/**
 * Adapter for the {@link StatusEventListener}
 */
public abstract class StatusEventAdapter implements StatusEventListener {

    /**
     * Does nothing.
     */
    public void backButtonEnabled(boolean isEnabled) {
    }

    /**
     * Does nothing.
     */
    public void forwardButtonEnabled(boolean isEnabled) {
        
    }

    /**
     * Does nothing.
     */
    public void dataEncryptionLevelChanged(DataEncryptionLevel dataEncryptionLevel) {
        
    }

    /**
     * Does nothing.
     */
    public void privacyStateChanged(boolean privacyImpacted) {

    }

    /**
     * Does nothing.
     */
    public void statusTextChanged(String statusText) {

    }

    /**
     * Does nothing.
     */
    public void titleChanged(String title) {

    }

}

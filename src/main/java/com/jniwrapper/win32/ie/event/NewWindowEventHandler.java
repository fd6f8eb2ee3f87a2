package com.jniwrapper.win32.ie.event;

import com.jniwrapper.win32.ie.WebBrowser;

/**
 * Handler for event of new window creation.
 */
public interface NewWindowEventHandler {

    /**
     * This method is called then new windows should be created.
     * @return special action to apply to WebBrowser window object.
     */
    NewWindowAction newWindow();


    /**
     * Action to apply to new window creation.
     */
    static class NewWindowAction {

        /**
         * Action type to create new WebBrowser in new native window. This is default action.
         */
        public static int ACTION_CREATE = 0;

        /**
         * Action type to cancel new window creation.
         */
        public static int ACTION_CANCEL = 1;

        /**
         * Action type to replace WebBrowser object for this event. Event will be redirected to this
         * WebBrowser object.
         */
        public static int ACTION_REPLACE_BROWSER = 2;

        /**
         * setType accepts any int; nothing limits it to the ACTION_ constants.
         */
        private int type;

        /**
         * Stays null unless setBrowser is called; choosing ACTION_REPLACE_BROWSER does not set it.
         */
        private WebBrowser browser;

        /**
         * Constructs default action (ACTION_CREATE).
         */
        public NewWindowAction() {
            this(ACTION_CREATE);
        }

        public NewWindowAction(int type) {
            setType(type);
        }


        /**
         * Returns action type.
         * @return new window action type
         */
        public int getType() {
            return type;
        }

        /**
         * Sets action type to a new one.
         * @param type
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns WebBrowser object to replace original browser with.
         * @return
         */
        public WebBrowser getBrowser() {
            return browser;
        }

        /**
         * Sets WebBrowser object to replace original browser with.
         * @param browser
         */
        public void setBrowser(WebBrowser browser) {
            this.browser = browser;
        }
    }
}

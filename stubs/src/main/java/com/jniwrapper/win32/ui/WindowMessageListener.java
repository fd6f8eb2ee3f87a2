// Replaces the outside Windows library's listener of the messages of a substituted window procedure.
package com.jniwrapper.win32.ui;

public interface WindowMessageListener
{
    boolean canHandle(WindowMessage message, boolean substituted);

    int handle(WindowMessage message);
}

// Replaces the outside Windows library's listener of a message loop: sees each message before it is
// dispatched; returning true means it was handled and is not dispatched.
package com.jniwrapper.win32;

public interface MessageLoopListener
{
    boolean onMessage(Msg msg);
}

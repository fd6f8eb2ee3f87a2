// Replaces the outside browser-hosting library's IDocHostShowUI interface.
package com.jniwrapper.win32.mshtmhst;

import com.jniwrapper.Int32;
import com.jniwrapper.UInt;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.Point;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.ui.Wnd;

public interface IDocHostShowUI extends IUnknown
{
    String INTERFACE_IDENTIFIER = "{C4D244B0-D43E-11CF-893B-00AA00BDCE1A}";

    void showMessage(Wnd hwnd, OleStr lpstrText, OleStr lpstrCaption, UInt32 dwType, OleStr lpstrHelpFile, UInt32 dwHelpContext, Int32 plResult);

    void showHelp(Wnd hwnd, OleStr pszHelpFile, UInt uCommand, UInt32 dwData, Point ptMouse, IDispatch pDispatchObjectHit);
}

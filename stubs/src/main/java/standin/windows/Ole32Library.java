// Stand-in for the Windows ole32.dll functions the code calls by name: OleSetMenuDescriptor.
package standin.windows;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;

public final class Ole32Library
{
    private Ole32Library()
    {
    }

    /** No menus are drawn here, so there is no menu dispatch to (un)install: S_OK, E_INVALIDARG if hwndFrame is no window. */
    public static Integer oleSetMenuDescriptor(Parameter holemenu, Pointer.Void hwndFrame, Parameter hwndActiveObject,
                                               Parameter frame, Parameter activeObject)
    {
        return new Integer(Windows.isWindow(hwndFrame.getValue()) ? 0 : 0x80070057);
    }
}

// Stand-in for the Windows ShellWindows collection (CLSID_ShellWindows): IShellWindows Count and Item over the
// stand-in InternetExplorer objects that have not quit.
package standin.browser;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.IUnknownServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShellWindowsObject extends IUnknownServer
{
    /** The open windows, oldest first: an InternetExplorer object adds itself when made and drops out when it quits. */
    static final List WINDOWS = Collections.synchronizedList(new ArrayList());
    private static final CoClassMetaInfo META = Com.meta(new String[]{Com.IDISPATCH + "*",
        "{85CB6900-4D95-11CF-960C-0080C7F4EE85}* 7 getCount 8 item"});

    public ShellWindowsObject()
    {
        super(META);
    }

    public Integer getCount()
    {
        return new Integer(WINDOWS.size());
    }

    /** Item(index): the window at a numeric index; nothing past the end; E_INVALIDARG for other indexes. */
    public IUnknownServer item(Object index)
    {
        Object i = Com.value(index);
        if (!(i instanceof IntegerParameter))
        {
            throw new ComException(0x80070057);
        }
        long n = ((IntegerParameter) i).getValue();
        synchronized (WINDOWS)
        {
            return n < 0 || n >= WINDOWS.size() ? null : (IUnknownServer) WINDOWS.get((int) n);
        }
    }
}

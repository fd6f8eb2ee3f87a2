// Stand-in for the Windows shell objects ShellUIHelper, ShellNameSpace and SearchAssistantOC (one subclass per
// CLSID): plain objects answering IDispatch (no type information) and their interface; other members E_NOTIMPL.
package standin.browser;

import com.jniwrapper.UInt;
import com.jniwrapper.win32.com.server.IUnknownServer;

public class ShellObject extends IUnknownServer
{
    ShellObject(String iid)
    {
        super(Com.meta(new String[]{Com.IDISPATCH + "*", iid + "*"}));
    }

    public UInt getTypeInfoCount()
    {
        return new UInt(0);
    }

    public static class UIHelper extends ShellObject
    {
        public UIHelper()
        {
            super("{729FE2F8-1EA8-11D1-8F85-00C04FC2FBE1}"); // IShellUIHelper
        }
    }

    public static class NameSpace extends ShellObject
    {
        public NameSpace()
        {
            super("{E572D3C9-37BE-4AE2-825D-D521763E3108}"); // IShellNameSpace
        }
    }

    public static class SearchAssistant extends ShellObject
    {
        public SearchAssistant()
        {
            super("{72423E8F-8011-11D2-BE79-00A0C9A83DA3}"); // ISearchAssistantOC3
        }
    }
}

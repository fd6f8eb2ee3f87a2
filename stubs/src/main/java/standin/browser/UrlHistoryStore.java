// Stand-in for the Windows URL history store (CLSID_CUrlHistory): one process-wide list of visited URLs
// with their titles, filled by the stand-in browser's navigations, answering IUrlHistoryStg(2)::EnumUrls
// and IUrlHistoryStg2::ClearHistory.
package standin.browser;

import com.jniwrapper.UInt32;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.IUnknownServer;
import com.jniwrapper.win32.urlhistory.StatUrl;

import java.util.ArrayList;
import java.util.List;

public class UrlHistoryStore extends IUnknownServer
{
    private static final List entries = new ArrayList(); // String[]{url, title}, oldest first

    public UrlHistoryStore()
    {
        super(Com.meta(new String[]{"{3C374A41-BAE4-11CF-BF7D-00AA006946EE} 7 enumUrls",
            "{AFA0DC11-C313-11D0-831A-00C04FD5AE38} 7 enumUrls 9 clearHistory"}));
    }

    /** A visit: the URL becomes the newest entry, with the page's title. */
    public static void record(String url, String title)
    {
        synchronized (entries)
        {
            for (int i = entries.size() - 1; i >= 0; i--)
            {
                if (((String[]) entries.get(i))[0].equals(url))
                {
                    entries.remove(i);
                }
            }
            entries.add(new String[]{url, title == null ? "" : title});
        }
    }

    /** EnumUrls: an enumerator over the entries as they are now. */
    public IUnknownServer enumUrls()
    {
        synchronized (entries)
        {
            return new Enumerator(new ArrayList(entries));
        }
    }

    public void clearHistory()
    {
        synchronized (entries)
        {
            entries.clear();
        }
    }

    /** The IEnumSTATURL object. */
    static final class Enumerator extends IUnknownServer
    {
        private final List list;
        private int next;

        Enumerator(List list)
        {
            super(Com.meta(new String[]{"{3C374A42-BAE4-11CF-BF7D-00AA006946EE} 3 next"}));
            this.list = list;
        }

        /** Next(celt, rgelt, pceltFetched): fills the entry; S_FALSE (1) when fewer than celt came. */
        public HResult next(UInt32 count, StatUrl entry, UInt32 fetched)
        {
            int n = count.getValue() > 0 && next < list.size() ? 1 : 0;
            if (n > 0)
            {
                String[] e = (String[]) list.get(next++);
                entry.assignFrom(new StatUrl(e[0], e[1]));
            }
            if (fetched != null)
            {
                fetched.setValue(n);
            }
            return new HResult(n == count.getValue() ? 0 : 1);
        }
    }
}

// Replaces the outside URL-history library's STATURL: one history entry (times as 64-bit FILETIMEs).
package com.jniwrapper.win32.urlhistory;

import com.jniwrapper.Int64;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;

public class StatUrl extends Structure
{
    public StatUrl()
    {
        this(null, null);
    }

    /** An entry with the given url and title (the history stand-in hands these out). */
    public StatUrl(String url, String title)
    {
        init(new Parameter[]{new UInt32(), new WideString(url), new WideString(title), new Int64(), new Int64(), new Int64(), new UInt32()}, (short) 8);
    }

    public String getUrl()
    {
        return ((WideString) getFields()[1]).getValue();
    }

    public String getTitle()
    {
        return ((WideString) getFields()[2]).getValue();
    }
}

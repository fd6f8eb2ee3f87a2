// Replaces the outside URL-history library's IUrlHistoryStg2 interface.
package com.jniwrapper.win32.urlhistory;

public interface IUrlHistoryStg2 extends IUrlHistoryStg
{
    String INTERFACE_IDENTIFIER = "{AFA0DC11-C313-11D0-831A-00C04FD5AE38}";

    void clearHistory();
}

/*
 * Reads and clears the URL history through a COM history storage object created on the shared OLE
 * message loop thread. The constructor creates the object synchronously on that loop and binds
 * both of its history interfaces there. getHistory then walks the stored URLs one at a time into
 * Entry objects, and release frees the interfaces. Errors during creation are printed and
 * swallowed, which can leave the fields null.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.UInt32;
import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.com.ComFunctions;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.urlhistory.IEnumStatUrl;
import com.jniwrapper.win32.urlhistory.IUrlHistoryStg;
import com.jniwrapper.win32.urlhistory.IUrlHistoryStg2;
import com.jniwrapper.win32.urlhistory.StatUrl;
import com.jniwrapper.win32.urlhistory.impl.IEnumStatUrlImpl;
import com.jniwrapper.win32.urlhistory.impl.IUrlHistoryStg2Impl;
import com.jniwrapper.win32.urlhistory.impl.IUrlHistoryStgImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides access to InternetExplorer link history storage.
 */
public class BrowserHistory {

    private IUrlHistoryStg urlHistory;
    private IUrlHistoryStg2 urlHistory2;
    private OleMessageLoop messageLoop;

    public BrowserHistory() {
        // The singleton loop is stored so that the same loop both creates and binds the COM
        // object.
        messageLoop = OleMessageLoop.getInstance();
        try {
            // doInvokeAndWait blocks until initHistory has finished on the loop thread, so the
            // fields are set, or the error printed, before the constructor returns.
            getMessageLoop().doInvokeAndWait(new Runnable() {
                public void run() {
                    initHistory();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHistory() {
        final String clsidIUrlHistoryStg = "3C374A40-BAE4-11CF-BF7D-00AA006946EE";
        CLSID clsid = CLSID.create("{" + clsidIUrlHistoryStg + "}");
        IUnknownImpl impl = new IUnknownImpl();
        // Creates the storage object in-process into impl; both wrappers below are built on this
        // one native object.
        ComFunctions.coCreateInstance(clsid, null, ClsCtx.INPROC_SERVER, impl);
        IUrlHistoryStgImpl historyStg = new IUrlHistoryStgImpl(impl);
        // Both wrappers have auto-delete turned off, and release frees the bound interfaces
        // explicitly.
        historyStg.setAutoDelete(false);
        IUrlHistoryStg2Impl historyStg2 = new IUrlHistoryStg2Impl(impl);
        historyStg2.setAutoDelete(false);
        // The fields hold the objects returned by bindObject, not the raw wrappers.
        urlHistory = (IUrlHistoryStg) getMessageLoop().bindObject(historyStg);
        urlHistory2 = (IUrlHistoryStg2) getMessageLoop().bindObject(historyStg2);
    }


    /**
     * Clears the history
     */
    public void clearHistory() {
        urlHistory2.clearHistory();
    }


    /**
     * Returns the list of registered navigation entries.
     *
     * @return list of registered navigation entries.
     */
    public List getHistory() {
        List entries = new ArrayList();
        // enumUrls fills the enumerator, and one StatUrl and one counter are reused for every
        // step.
        IEnumStatUrl enumUrl = new IEnumStatUrlImpl();
        urlHistory.enumUrls(enumUrl);
        StatUrl statUrl = new StatUrl();
        UInt32 fetched = new UInt32();
        // Each next call asks for a single entry, and the loop ends when fetched is zero, so an
        // empty history gives an empty list. With three stored URLs, three entries are added and
        // the fourth call returns fetched 0.
        do {
            enumUrl.next(new UInt32(1), statUrl, fetched);
            if (fetched.getValue() > 0) {
                // The Entry keeps the url and title strings read at this step, before statUrl is
                // filled again.
                entries.add(Entry.fromStatUrl(statUrl));
            }
        } while (fetched.getValue() > 0);
        return entries;

    }

    /**
     * Releases obtained native resources.
     */
    public void release() {
        // Returns early when the interfaces were never obtained or were already released, so
        // repeated calls do nothing.
        if (urlHistory == null) {
            return;
        }
        urlHistory.release();
        urlHistory2.release();
        urlHistory = null;
        urlHistory2 = null;
    }

    private OleMessageLoop getMessageLoop() {
        return messageLoop;
    }


    /**
     * Holds one history record's title and url; its setters are package-private, so code outside
     * the package can only read it.
     */
    public static class Entry {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        void setUrl(String url) {
            this.url = url;
        }

        private static Entry createFromStatUrl(StatUrl statUrl) {
            Entry entry = new Entry();
            entry.setUrl(statUrl.getUrl());
            entry.setTitle(statUrl.getTitle());
            return entry;
        }

        static Entry fromStatUrl(StatUrl statUrl) {
            return createFromStatUrl(statUrl);
        }
    }
}

/*
 * Checks that the browser history records each page a lightweight headless browser loads, in visit
 * order, with its URL and title, and that clearing the history empties it. The history is cleared
 * first, so only this test's two pages are counted, and it is cleared again at the end.
 */
package com.jniwrapper.win32.ie;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class BrowserHistoryTest
{
    @Test
    public void listsPagesTheBrowserVisitedUntilCleared() throws Exception
    {
        BrowserHistory history = new BrowserHistory();
        history.clearHistory();
        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        String[] urls = new String[2];
        try
        {
            for (int i = 0; i < 2; i++)
            {
                urls[i] = Pages.page("<html><head><title>Page " + i + "</title></head></html>");
                browser.navigate(urls[i]);
                // waitReady lets each page finish loading before the next navigation starts.
                browser.waitReady();
            }
        }
        finally
        {
            browser.close();
        }
        List entries = history.getHistory();
        assertEquals(2, entries.size());
        for (int i = 0; i < 2; i++)
        {
            assertEquals(urls[i], ((BrowserHistory.Entry) entries.get(i)).getUrl());
            assertEquals("Page " + i, ((BrowserHistory.Entry) entries.get(i)).getTitle());
        }
        history.clearHistory();
        assertTrue(history.getHistory().isEmpty());
        history.release();
    }
}

/*
 * Implements readiness waiting and task running for a WebBrowser backed by an IWebBrowser2.
 * setBrowser must run before the other methods, because they read _browser. When a message loop is
 * present, calls to the COM object go through doInvokeAndWait on that loop; otherwise they run on
 * the calling thread. Results come back through one-element arrays written inside each Runnable.
 * waitReady polls checkReady, which needs both the browser's ready state and the HTML document's
 * readyState to be complete, and then waits on each frame of the page in turn with the same time
 * limit.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.util.Logger;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.OleMessageLoop;
import com.jniwrapper.win32.ie.dom.WrappedObject;
import com.jniwrapper.win32.mshtml.IHTMLDocument2;
import com.jniwrapper.win32.mshtml.IHTMLFramesCollection2;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument2Impl;
import com.jniwrapper.win32.shdocvw.IWebBrowser2;
import com.jniwrapper.win32.shdocvw.tagREADYSTATE;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

/**
 * Base class implementing part of the WebBrowser interface on top of the
 * COM-interface IWebBrowser2.
 */
abstract class BrowserDispatcher implements WebBrowser
{
    private static final Logger logger = Logger.getInstance(
            BrowserDispatcher.class);

    /**
     * Result of binding _browser to the message loop, kept with auto-delete off; the Runnables in
     * this class use _browser, not this field.
     */
    protected IWebBrowser2 _browserProxy;
    /**
     * Raw interface that every readiness check and Task runs against.
     */
    protected IWebBrowser2 _browser;

    /**
     * May be null, in which case checkReady and invokeAndWait run their work on the caller's
     * thread.
     */
    private OleMessageLoop messageLoop;

    protected BrowserDispatcher(OleMessageLoop oleMessageLoop)
    {
        messageLoop = oleMessageLoop;
    }

    public OleMessageLoop getOleMessageLoop()
    {
        return messageLoop;
    };
    
    /**
     * @param browser COM-interface IWebBrowser2
     */
    protected void setBrowser(IWebBrowser2 browser)
    {
        _browser = browser;
        // Keeps the bound object apart from the raw interface passed in; both fields describe the
        // same browser.
        _browserProxy = (IWebBrowser2)getOleMessageLoop().bindObject(browser);
        // Turns off automatic release of the bound object.
        _browserProxy.setAutoDelete(false);
    }

    /**
     * @see com.jniwrapper.win32.ie.WebBrowser#getReadyState()
     */
    public ReadyState getReadyState()
    {
        // Reports only two states: COMPLETE when checkReady passes and LOADING otherwise, with no
        // states in between.
        return checkReady() ? ReadyState.READYSTATE_COMPLETE : ReadyState.READYSTATE_LOADING;
    }

    private boolean isLoadComplete(IWebBrowser2 browser)
    {
        final tagREADYSTATE readyState = browser.getReadyState();
        // A null ready state counts as not loaded; states are compared by numeric value, not by
        // identity.
        if (readyState == null || readyState.getValue() != ReadyState.READYSTATE_COMPLETE.getValue())
        {
            return false;
        }

        // Each COM reference has auto-delete turned off and is released by hand right after use,
        // so a poll leaves no extra references behind.
        final IDispatch document = browser.getDocument();
        document.setAutoDelete(false);
        final IHTMLDocument2 iHTMLDocument2 = new IHTMLDocument2Impl(document);
        document.release();
        iHTMLDocument2.setAutoDelete(false);
        final String value = iHTMLDocument2.getReadyState().getValue();
        iHTMLDocument2.release();
        // The match is case-sensitive, so only the exact text "complete" counts as loaded.
        return value != null && "complete".equals(value);
    }

    /**
     * It checks if currently loading is complete.
     */
    private boolean checkReady()
    {
        OleMessageLoop oleMessageLoop = getOleMessageLoop();
        if (oleMessageLoop != null)
        {
            // A one-element array lets the anonymous Runnable pass its result out; it stays null
            // unless the load is complete.
            final Boolean[] loaded = new Boolean[1];
            try
            {
                oleMessageLoop.doInvokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        if (isLoadComplete(_browser))
                        {
                            loaded[0] = Boolean.TRUE;
                        }
                    }
                });
            } catch (Exception e)
            {
                // A failed invoke is logged and leaves loaded[0] null, so the method returns
                // false.
                logger.error("", e);
            }

            return Boolean.TRUE.equals(loaded[0]);
        } else
        {
            // With no message loop, the check runs on the calling thread.
            return isLoadComplete(_browser); 
        }        
    }

    /**
     * @see com.jniwrapper.win32.ie.WebBrowser#waitReady()
     */
    public void waitReady()
    {
        // A waitTime of 0 makes the loop condition always true, so this polls until the page is
        // ready or the thread is interrupted.
        waitReady(0);
    }

    /**
     * @see com.jniwrapper.win32.ie.WebBrowser#waitReady(long)
     */
    public void waitReady(long waitTime)
    {
        logger.debug("BrowserSupport.waitReady(): ENTER");
        final long enter = System.currentTimeMillis();
        // Sleeps 10 ms before each check, so at least one check runs even when waitTime has
        // already passed. The loop ends once the page is ready, waitTime ms have elapsed or the
        // thread is interrupted.
        do
        {
            try
            {
                Thread.sleep(10);
            } catch (InterruptedException e)
            {
                // The wait is cancelled; the caller sees the interrupt again.
                Thread.currentThread().interrupt();
                break;
            }
            if (checkReady())
            {
                break;
            }
        } while (waitTime == 0 || (System.currentTimeMillis() - enter < waitTime));

        // Frames are waited on even after a timeout or an interrupt. Each frame gets the full
        // waitTime again, so with waitTime 1000 and two frames the call can last about 3000 ms.
        waitFrames(waitTime);
        logger.debug("BrowserSupport.waitReady(): LEAVE");
    }

    private boolean hasFrames()
    {
        // Stays null unless the frame count is above zero, and any exception from the invoke is
        // swallowed, so failures read as no frames.
        final Boolean[] framesFound = new Boolean[1];
        try
        {
            messageLoop.doInvokeAndWait(new Runnable()
            {
                public void run()
                {
                    IDispatch document = _browser.getDocument();
                    document.setAutoDelete(false);

                    IHTMLDocument2 iHTMLDocument2 = new IHTMLDocument2Impl(document);
                    document.release();
                    iHTMLDocument2.setAutoDelete(false);

                    IHTMLFramesCollection2 frames = iHTMLDocument2.getFrames();
                    iHTMLDocument2.release();
                    frames.setAutoDelete(false);

                    // Reads the frame count from the COM collection before releasing it; the count
                    // is all that is needed here.
                    long frameCount = frames.invokeGetLength().getValue();
                    frames.release();

                    if (frameCount > 0)
                    {
                        framesFound[0] = Boolean.TRUE;
                    }
                }
            });
        } catch (Exception e)
        {
        }

        return Boolean.TRUE.equals(framesFound[0]);
    }

    private void waitFrames(long waitTime)
    {
        // The COM frame count is checked first, so getDocument() is asked for the frame list only
        // when frames exist.
        if (!hasFrames())
        {
            return;
        }

        final List frames = getDocument().getFrames();
        if (frames != null && frames.size() > 0)
        {
            logger.debug("BrowserSupport.waitFrames(): ENTER");
            for (Iterator it = frames.iterator(); it.hasNext();)
            {
                Object o = it.next();
                // Frame entries may come wrapped and are unwrapped before the cast below.
                if (o instanceof WrappedObject)
                {
                    o = ((WrappedObject) o).unwrap();
                }

                // Every remaining entry must be a WebBrowser, or the cast throws
                // ClassCastException.
                WebBrowser component = (WebBrowser) o;
                // Recurses: each frame's waitReady also waits on its own nested frames.
                component.waitReady(waitTime);
            }
            logger.debug("BrowserSupport.waitFrames(): LEAVE");
        }
    }

    /**
     * Runs the task against _browser, on the message loop when there is one. If the wait is
     * interrupted or the task throws, the failure is logged and the result is null.
     */
    protected Object invokeAndWait(final Task task)
    {
        OleMessageLoop oleMessageLoop = getOleMessageLoop();
        if (oleMessageLoop != null)
        {
            final Object[] results = new Object[1];
            try
            {
                oleMessageLoop.doInvokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        results[0] = task.execute(_browser);
                    }
                });
            } catch (InterruptedException e)
            {
                logger.error("", e);
            } catch (InvocationTargetException e)
            {
                logger.error("", e);
            }

            return results[0];
        } else
        {
            // Without a loop, the task runs on the caller's thread and any exception it throws
            // reaches the caller.
            return task.execute(_browser); 
        }        
    }

    /**
     * Wrapper for the commands, that perform some operation on COM-interface IWebBrowser2
     */
    protected interface Task
    {
        /**
         * Receives the raw browser interface; whatever it returns becomes the result of
         * invokeAndWait.
         */
        public Object execute(IWebBrowser2 browser);
    }
}

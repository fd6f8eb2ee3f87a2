/*
 * DomElement for a table that reaches the native table interface through resolveTable.
 * resolveTable builds the interface on first use and caches it in nativeTable. Row insertion and
 * deletion, the row list and the padding and spacing accessors all go through that cached
 * interface. New rows are wrapped by the DOM factory. Padding and spacing cross the native
 * boundary as Variant values and come back as strings.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.mshtml.IHTMLTable;
import com.jniwrapper.win32.mshtml.impl.IHTMLTableImpl;

import java.util.List;

public class TableImpl extends DomElement implements Table
{
    /**
     * Null until the first resolveTable call, then reused for the life of this object.
     */
    private IHTMLTable nativeTable;

    public TableImpl(IDispatch nativeElement, WebBrowser webBrowser)
    {
        super(nativeElement, webBrowser);
    }

    private IHTMLTable resolveTable()
    {
        if (nativeTable == null)
        {
            // The dispatch check and the wrapper creation both run on the browser's message loop.
            runOnMessageLoop(new Runnable()
            {
                public void run()
                {
                    if (dispatch instanceof IHTMLTable)
                    {
                        nativeTable = (IHTMLTable)dispatch;
                        // When the dispatch already implements the table interface, the same
                        // object is reused, and an extra reference is taken before it is
                        // registered again as a resource.
                        nativeTable.addRef();
                    } else
                    {
                        nativeTable = new IHTMLTableImpl(dispatch);
                    }
                }
            });
            // This reads nativeTable after runOnMessageLoop returns, so it depends on the runnable
            // having run by then.
            nativeResources.addResource(nativeTable);
        }
        return nativeTable;
    }

    public TableRow createRow(int rowIndex)
    {
        IDispatch row = resolveTable().insertRow(new Int32(rowIndex));
        // The cast assumes the factory produces a TableRow for a row dispatch.
        return (TableRow)getDomFactory().createElement(row);
    }

    public TableRow createRow()
    {
        // Under the standard DOM table API, an index of -1 appends the new row at the end.
        return createRow(-1);
    }

    public void deleteRow(int rowIndex)
    {
        resolveTable().deleteRow(new Int32(rowIndex));
    }

    public void deleteRow()
    {
        // Under the standard DOM table API, -1 deletes the last row.
        deleteRow(-1);
    }

    public List getRows()
    {
        return getDomFactory().createElementList(resolveTable().getRows());
    }

    public String getCellPadding()
    {
        Object value = resolveTable().getCellPadding().getValue();
        // A null native value maps to null. Otherwise the value is converted with toString, so a
        // numeric 4 becomes "4".
        return value != null ? value.toString() : null;
    }

    public String getCellSpacing()
    {
        Object value = resolveTable().getCellSpacing().getValue();
        return value != null ? value.toString() : null;
    }

    public void setCellPadding(String padding)
    {
        // null is rejected before the native table is resolved.
        if (padding == null)
        {
            throw new IllegalArgumentException("padding cannot be null.");
        }
        resolveTable().setCellPadding(new Variant(padding));
    }

    public void setCellSpacing(String spacing)
    {
        if (spacing == null)
        {
            throw new IllegalArgumentException("spacing cannot be null.");
        }
        resolveTable().setCellSpacing(new Variant(spacing));
    }
}

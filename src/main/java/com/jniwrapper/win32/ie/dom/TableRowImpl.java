/*
 * DomElement for a table row that reaches the native row interface through resolveTableRow and
 * caches it in nativeRow on first use. Cell insertion, deletion and listing all go through that
 * cached interface. New cells are wrapped as TableCell by the DOM factory.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.ie.WebBrowser;
import com.jniwrapper.win32.mshtml.IHTMLTableRow;
import com.jniwrapper.win32.mshtml.impl.IHTMLTableRowImpl;

import java.util.List;

public class TableRowImpl extends DomElement implements TableRow
{
    private IHTMLTableRow nativeRow;

    public TableRowImpl(IDispatch nativeElement, WebBrowser webBrowser)
    {
        super(nativeElement, webBrowser);
    }

    private IHTMLTableRow resolveTableRow()
    {
        if (nativeRow == null)
        {
            // Unlike TableImpl, the instanceof test runs on the calling thread. Only the creation
            // of a new wrapper is sent to the message loop.
            if (dispatch instanceof IHTMLTableRow)
            {
                nativeRow = (IHTMLTableRow)dispatch;
                // Reusing the dispatch takes an extra reference before it is registered again as a
                // resource.
                nativeRow.addRef();
            } else
            {
                runOnMessageLoop(new Runnable()
                {
                    public void run()
                    {
                        nativeRow = new IHTMLTableRowImpl(dispatch);
                    }
                });
            }
            // Runs after either branch, so the resolved row is registered once, on the first call
            // only.
            nativeResources.addResource(nativeRow);
        }
        return nativeRow;
    }

    public TableCell createCell(int cellIndex)
    {
        IDispatch cell = resolveTableRow().insertCell(new Int32(cellIndex));
        // The cast assumes the factory produces a TableCell for a cell dispatch.
        return (TableCell)getDomFactory().createElement(cell);
    }

    public TableCell createCell()
    {
        // Under the standard DOM row API, -1 appends the cell at the end of the row.
        return createCell(-1);
    }

    public void deleteCell(int cellIndex)
    {
        resolveTableRow().deleteCell(new Int32(cellIndex));
    }

    public void deleteCell()
    {
        // Under the standard DOM row API, -1 removes the row's last cell.
        deleteCell(-1);
    }

    public List getCells()
    {
        return getDomFactory().createElementList(resolveTableRow().getCells());
    }
}

/*
 * Table cell that inherits all its behaviour from DomElement. The constructor only forwards the
 * native element and the owning browser.
 */
package com.jniwrapper.win32.ie.dom;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.ie.WebBrowser;

public class TableCellImpl extends DomElement implements TableCell
{
    public TableCellImpl(IDispatch nativeElement, WebBrowser webBrowser)
    {
        super(nativeElement, webBrowser);
    }
}

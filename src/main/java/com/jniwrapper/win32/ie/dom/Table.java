/*
 * Table contract: insert or delete rows by index or default position, list rows, and read or write
 * padding and spacing strings.
 */
package com.jniwrapper.win32.ie.dom;

import java.util.List;

public interface Table extends HTMLElement
{
    TableRow createRow(int i);

    TableRow createRow();

    void deleteRow(int i);

    void deleteRow();

    List getRows();

    String getCellPadding();

    String getCellSpacing();

    void setCellPadding(String padding);

    void setCellSpacing(String spacing);
}

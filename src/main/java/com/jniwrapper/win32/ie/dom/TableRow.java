/*
 * Row contract: insert or delete cells by index or default position, and list the cells.
 */
package com.jniwrapper.win32.ie.dom;

import java.util.List;

public interface TableRow extends HTMLElement
{
    TableCell createCell(int i);

    TableCell createCell();

    void deleteCell(int i);

    void deleteCell();

    List getCells();

}

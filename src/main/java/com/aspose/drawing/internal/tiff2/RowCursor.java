/*
 * Declares row-cursor operations over an int buffer: state queries, advancing, starting rows and
 * writing values.
 */
package com.aspose.drawing.internal.tiff2;

public interface RowCursor
{
    boolean isFull();

    boolean isAtStart();

    int getRow();

    int getIndex();

    boolean hasRoom();

    int[] getBuffer();

    void advance();

    void newRow();

    void update(int i, int j);

    void write(int i);
}

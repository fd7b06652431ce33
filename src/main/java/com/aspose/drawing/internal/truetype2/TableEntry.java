/*
 * A FontFileRef that also records a table index; family stays null, while style and offset go to
 * the base constructor, which normalizes the style.
 */
package com.aspose.drawing.internal.truetype2;

public class TableEntry extends com.aspose.drawing.internal.fontdata.FontFileRef
{
    private final int tableIndex;

    public TableEntry(int index, String style, com.aspose.drawing.internal.fontdata.FontStreamSource streamSource, long offset)
    {
        super(style, streamSource, offset);
        tableIndex = index;
    }

    public final long getTableIndex()
    {
        return tableIndex;
    }
}

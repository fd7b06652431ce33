package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.collections.Generic.List;

/**
 * A CFF INDEX as read: its items (byte arrays, or strings when decoded) and the positions where
 * the INDEX starts and ends in the font data.
 */
public class ArraySegment
{
    private List<Object> items = new List<Object>();
    private long start;
    private long end;

    public final List<Object> getItems()
    {
        return items;
    }

    public final void setItems(List<Object> value)
    {
        items = value;
    }

    public final long getStart()
    {
        return start;
    }

    public final void setStart(long value)
    {
        start = value;
    }

    public final long getEnd()
    {
        return end;
    }

    public final void setEnd(long value)
    {
        end = value;
    }
}

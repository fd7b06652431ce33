package com.aspose.drawing.internal.xmptypes;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.xmpvalue.XmpValueBase;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * FlaggedList is a list of values that carries a flag.
 * @param <T> Item type.
 */
public class FlaggedList<T> extends XmpValueBase
{
	private final List<T> items;
	private boolean flagged;
    public FlaggedList()
    {
        items = new List<T>();
    }

    /**
     * False until setFlagged is called.
     */
    public boolean getFlagged()
    {
        return flagged;
    }

    /**
     * Sets flagged property.
     * @param value Flagged property.
     */
    public void setFlagged(boolean value)
    {
        flagged = value;
    }

    /**
     * Converts value to XMP string.
     * @return Value XMP representation.
     */
    @Override
    public String toXmpString()
    {
        throw new NotImplementedException();
    }
}

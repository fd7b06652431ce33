/*
 * Builds, on first use, one SingleAdjustmentAction per subtable. Only format 1
 * SinglePositioningFormat1 tables are accepted.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.exceptions.IndexRangeException;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.opentype.GlyphMatcher;
import com.aspose.drawing.internal.opentype.LookupTable;
import com.aspose.drawing.internal.opentype.SinglePositioningFormat1;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Adjust the position of a single glyph.
 */
public class SingleAdjustmentLookup extends AbstractPositioningLookup
{
    public SingleAdjustmentLookup(LookupTable lookupTable, int flags)
    {
        super(lookupTable, flags);
    }

    @Override
    protected void createSubtables()
    {
        actions = new GlyphMatcher[lookupTable.getSubtableList().size()];
        for (int i = 0; i < lookupTable.getSubtableList().size(); i++)
        {
            // Any other format, such as 2, throws IndexRangeException on first use, so the whole
            // lookup fails instead of skipping that subtable.
            if (lookupTable.getSubtableList().get_Item(i).getFormat() != 1)
            {
                throw new IndexRangeException(StringFormatter.format("Unsupported format {1} for lookup type: {0}", this.lookupTable.getType(), this.lookupTable.getSubtableList().get_Item(i).getFormat()));
            }
            // A format-1 entry of another class throws OperationException.
            SinglePositioningFormat1 subtable = TypeHelper.tryCast(lookupTable.getSubtableList().get_Item(i), SinglePositioningFormat1.class);
            if (subtable == null)
            {
                throw new OperationException(StringFormatter.format("Incorrect table passed for lookup {0}", this.lookupTable.getType()));
            }
            else
            {
                // Passes the lookup table to the action; the flags field is not passed on.
                actions[i] = new SingleAdjustmentAction(subtable, lookupTable);
            }
        }
    }
}

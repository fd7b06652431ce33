/*
 * Builds, on first use, one PairAdjustmentAction per subtable. Only format 2
 * PairPositioningFormat2 tables are accepted.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.exceptions.IndexRangeException;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.opentype.GlyphMatcher;
import com.aspose.drawing.internal.opentype.LookupTable;
import com.aspose.drawing.internal.opentype.PairPositioningFormat2;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Position adjustment for pairs of glyphs
 */
public class PairAdjustmentLookup extends AbstractPositioningLookup
{
    public PairAdjustmentLookup(LookupTable lookupTable, int flags)
    {
        super(lookupTable, flags);
    }

    @Override
    protected void createSubtables()
    {
        actions = new GlyphMatcher[lookupTable.getSubtableList().size()];
        for (int i = 0; i < lookupTable.getSubtableList().size(); i++)
        {
            // Any format other than 2, such as 1, throws IndexRangeException on first use. The
            // whole lookup fails instead of skipping that subtable.
            if (lookupTable.getSubtableList().get_Item(i).getFormat() != 2)
            {
                throw new IndexRangeException(StringFormatter.format("Unsupported format {1} for lookup type: {0}", this.lookupTable.getType(), this.lookupTable.getSubtableList().get_Item(i).getFormat()));
            }
            PairPositioningFormat2 subtable = TypeHelper.tryCast(lookupTable.getSubtableList().get_Item(i), PairPositioningFormat2.class);
            if (subtable == null)
            {
                // A format-2 entry of another class throws OperationException.
                throw new OperationException(StringFormatter.format("Incorrect table passed for lookup {0}", this.lookupTable.getType()));
            }
            else
            {
                // Gives each action the whole lookup table for its ignore checks; the flags field
                // is not passed on.
                actions[i] = new PairAdjustmentAction(subtable, lookupTable);
            }
        }
    }
}

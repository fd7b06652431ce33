/*
 * Builds the matchers for a single-substitution lookup. Each subtable must be format 2 and
 * castable to SingleSubstFormat2, and each gets its own SingleSubstitutionApplier at the same
 * index in actions.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.exceptions.IndexRangeException;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.lookups.AbstractLookup;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.util.TypeCast;

public class SingleSubstitutionLookup extends AbstractLookup
{
    SingleSubstitutionLookup(SubtableListReader lookupTable, int flag) {
        super(lookupTable, flag);
    }

    @Override
    protected void createSubtables()
    {
        actions = new GlyphMatcher[lookupTable.getSubtableList().size()];

        for (int i = 0; i < lookupTable.getSubtableList().size(); i++)
        {
            // Format 1, or any other value, stops the build with IndexRangeException naming the
            // lookup type and the format.
            if (lookupTable.getSubtableList().get_Item(i).getFormat() != 2)
            {
                throw new IndexRangeException(StringFormatter.format("Unsupported format {1} for lookup type: {0}", new Object[]{lookupTable.getType(), lookupTable.getSubtableList().get_Item(i).getFormat()}));
            }

            SingleSubstFormat2 table = TypeCast.cast(lookupTable.getSubtableList().get_Item(i),SingleSubstFormat2.class);
            if (table == null)
            {
                // A format 2 subtable of any other class stops the build with OperationException.
                throw new OperationException(StringFormatter.format("Incorrect table passed for lookup {0}", new Object[]{lookupTable.getType()}));
            }
            else
                actions[i] = new SingleSubstitutionApplier(table, lookupTable);
        }
    }
}

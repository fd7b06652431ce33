/*
 * Builds, on first use, one MarkToBaseAction per subtable, and each action shares this lookup's
 * table. The action switches to its mark-to-mark path when the lookup type is 6.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.opentype.GlyphMatcher;
import com.aspose.drawing.internal.opentype.LookupTable;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Positioning lookup built from MarkToBaseSubtable tables.
 */
public class MarkToMarkLookup extends AbstractPositioningLookup
{
    public MarkToMarkLookup(LookupTable lookupTable, int flags)
    {
        super(lookupTable, flags);
    }

    @Override
    protected void createSubtables()
    {
        actions = new GlyphMatcher[lookupTable.getSubtableList().size()];
        for (int i = 0; i < lookupTable.getSubtableList().size(); i++)
        {
            // Makes no format check here, unlike the other lookup subclasses. Any entry that is
            // not a MarkToBaseSubtable throws OperationException.
            MarkToBaseSubtable subtable = TypeHelper.tryCast(lookupTable.getSubtableList().get_Item(i), MarkToBaseSubtable.class);
            if (subtable == null)
            {
                throw new OperationException(StringFormatter.format("Incorrect table passed for lookup {0}", lookupTable.getType()));
            }
            else
            {
                // Does not pass the flags field; the action reads its flags from lookupTable.
                actions[i] = new MarkToBaseAction(subtable, lookupTable);
            }
        }
    }
}

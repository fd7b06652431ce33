/*
 * Builds, on first use, one MarkBaseSubtable per subtable of the lookup. Each is given the lookup
 * table, the flags and the class-definition factory supplied at construction. Every subtable is
 * checked for its format before it is cast.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.exceptions.IndexRangeException;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.opentype.ChainContextPosFormat2;
import com.aspose.drawing.internal.opentype.GlyphMatcher;
import com.aspose.drawing.internal.opentype.LookupTable;
import com.aspose.drawing.internal.opentype.MatcherFactory;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Positioning lookup whose subtables must all be format 2 ChainContextPosFormat2 tables.
 */
public class MarkBaseLookup extends AbstractPositioningLookup
{
    /**
     * Stored until createSubtables runs, because subtables are built lazily after construction. It
     * is passed unchanged to every MarkBaseSubtable.
     */
    private final MatcherFactory classDefinition;

    public MarkBaseLookup(LookupTable lookupTable, int flags, MatcherFactory classDefinition)
    {
        super(lookupTable, flags);

        this.classDefinition = classDefinition;
    }

    @Override
    protected void createSubtables()
    {
        actions = new GlyphMatcher[lookupTable.getSubtableList().size()];
        for (int i = 0; i < lookupTable.getSubtableList().size(); i++)
        {
            // Checks the format before the type, so a format other than 2 throws
            // IndexRangeException whatever the object's class. The message takes the lookup type
            // as {0} and the format as {1}.
            if (lookupTable.getSubtableList().get_Item(i).getFormat() != 2)
            {
                throw new IndexRangeException(StringFormatter.format("Unsupported format {1} for lookup type: {0}", lookupTable.getType(), lookupTable.getSubtableList().get_Item(i).getFormat()));
            }
            ChainContextPosFormat2 subtable = TypeHelper.tryCast(lookupTable.getSubtableList().get_Item(i), ChainContextPosFormat2.class);
            if (subtable == null)
            {
                // A format-2 entry that is not a ChainContextPosFormat2 throws OperationException
                // instead.
                throw new OperationException(StringFormatter.format("Incorrect table passed for lookup {0}", lookupTable.getType()));
            }
            else
            {
                actions[i] = new MarkBaseSubtable(subtable, lookupTable, flags, this.classDefinition);
            }
        }
    }
}

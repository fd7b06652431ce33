package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.opentype.AlternateSubstitution;
import com.aspose.drawing.internal.opentype.GlyphMatcher;
import com.aspose.drawing.internal.opentype.SubtableListReader;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Replaces each covered glyph with the first glyph of its set.
 */
public class MultipleSubstitutionLookup extends AbstractLookup
{
    public MultipleSubstitutionLookup(SubtableListReader lookupTable, int flags)
    {
        super(lookupTable, flags);
    }

    /**
     * Every subtable must be an AlternateSubstitution, otherwise OperationException is thrown. No
     * format check is made, and actions[i] pairs with subtable i.
     */
    @Override
    protected void createSubtables()
    {
        actions = new GlyphMatcher[lookupTable.getSubtableList().size()];
        for (int i = 0; i < lookupTable.getSubtableList().size(); i++)
        {
            AlternateSubstitution subtable = TypeHelper.tryCast(lookupTable.getSubtableList().get_Item(i), AlternateSubstitution.class);
            if (subtable == null)
            {
                throw new OperationException(StringFormatter.format("Incorrect table passed for lookup {0}", lookupTable.getType()));
            }
            else
            {
                actions[i] = new MultipleSubstitutionAction(subtable);
            }
        }
    }
}

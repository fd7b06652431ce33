/*
 * Builds one LigatureSubstitutionApplier per subtable, in subtable order, for a ligature lookup.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.lookups.AbstractLookup;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.util.TypeCast;

public class LigatureLookup extends AbstractLookup
{
    LigatureLookup(SubtableListReader lookupTable, int flag) {
        super(lookupTable, flag);
    }

    @Override
    protected void createSubtables()
    {
        actions =
                new GlyphMatcher
                        [lookupTable.getSubtableList().size()];
        for (int i = 0; i < lookupTable.getSubtableList().size(); i++)
        {
            // No format value is checked here; any subtable that does not cast to
            // LigatureSubstitution stops the build with OperationException.
            LigatureSubstitution table = TypeCast.cast(lookupTable.getSubtableList().get_Item(i),LigatureSubstitution.class);

            if (table == null)
                throw new OperationException(StringFormatter.format("Incorrect table passed for lookup {0}", new Object[]{lookupTable.getType()}));

            // The applier gets the lookup table itself so it can read the flags that decide which
            // marks to step over.
            actions[i] = new LigatureSubstitutionApplier(table, lookupTable);
        }
    }
}

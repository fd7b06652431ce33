/*
 * Builds the matchers for a chained-context lookup. createSubtables makes one matcher per
 * subtable, in the same order, choosing the applier by subtable format. It passes the shared
 * MatcherFactory so that rules can start nested lookups.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.exceptions.IndexRangeException;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.lookups.AbstractLookup;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.util.TypeCast;

public class ChainContextLookup extends AbstractLookup
{
    /**
     * Handed to every applier so that a rule's lookup records can be resolved to other lookups.
     */
    private final MatcherFactory lookupRegistry;

    ChainContextLookup(SubtableListReader lookupTable, int flag, MatcherFactory lookupRegistry) {
        super(lookupTable, flag);
        this.lookupRegistry = lookupRegistry;
    }

    @Override
    protected void createSubtables()
    {
        // actions is indexed like the subtable list, so subtable i is run by actions[i].
        actions =
                new GlyphMatcher[lookupTable.getSubtableList().size()];

        for (int i = 0; i < lookupTable.getSubtableList().size(); i++)
        {
            switch (lookupTable.getSubtableList().get_Item(i).getFormat())
            {
                case 2:
                    // The subtable must be a ChainContextFormat2; if the cast yields null,
                    // building stops with OperationException even though the format value is 2.
                    ChainContextFormat2 t2 = TypeCast.cast(lookupTable.getSubtableList().get_Item(i),ChainContextFormat2.class);

                    if (t2 == null)
                        throw new OperationException(StringFormatter.format("Incorrect table passed for lookup {0}", new Object[]{lookupTable.getType()}));
                    else
                        actions[i] = new ChainContextFormat2Applier(t2, lookupTable, flags, lookupRegistry);
                    break;

                case 3:
                    ChainContextFormat3 t3 = TypeCast.cast(lookupTable.getSubtableList().get_Item(i),ChainContextFormat3.class);

                    if (t3 == null)
                        throw new OperationException(StringFormatter.format("Incorrect table passed for lookup {0}", new Object[]{lookupTable.getType()}));
                    else
                        actions[i] = new ChainContextFormat3Applier(t3, lookupTable, flags, lookupRegistry);

                    break;

                default:
                    // Any format other than 2 or 3 aborts the whole build; for example, subtable
                    // formats [2, 1] fail at index 1 after actions[0] has been set.
                    throw new IndexRangeException(StringFormatter.format("Unsupported format {1} for lookup type: {0}", new Object[]{lookupTable.getType(), lookupTable.getSubtableList().get_Item(i).getFormat()}));
            }
        }
    }
}

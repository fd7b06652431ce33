/*
 * Turns lookup indices into matcher objects and feature lists into visitors for one font. Table
 * index 0 always means the GPOS table and any other value means GSUB, both in createMatcher and in
 * createVisitor. Visitors are created once per table and cached. Matchers are built anew on every
 * call by switching on the lookup's type, and types without a case raise IndexRangeException.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.exceptions.IndexRangeException;
import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.lookups.MarkBaseLookup;
import com.aspose.drawing.internal.lookups.MarkToMarkLookup;
import com.aspose.drawing.internal.lookups.MultipleSubstitutionLookup;
import com.aspose.drawing.internal.lookups.PairAdjustmentLookup;
import com.aspose.drawing.internal.lookups.SingleAdjustmentLookup;
import com.aspose.drawing.internal.uri.StringFormatter;

public class LookupResolver implements VisitorFactory, MatcherFactory
{
    private final TtfFont font;
    /**
     * Created lazily on the first createVisitor call for its table and reused afterwards; each
     * FeatureApplier is given this resolver along with the feature list.
     */
    private FeatureApplier gposLookups = null;
    private FeatureApplier gsubLookups = null;


    public LookupResolver(TtfFont font)
    {
        this.font = font;
    }

    @Override
    public final ExtendedGlyphMatcher createMatcher(int tableIndex, int lookupIndex)
    {
        // Note the argument order: the private builders take the lookup index first and the table
        // index second.
        if (tableIndex == 0)
            return createGposSubtable(lookupIndex, tableIndex);
        return createGsubSubtable(lookupIndex, tableIndex);
    }

    @Override
    public final LookupVisitor createVisitor(int tableIndex)
    {
        if (tableIndex == 0)
        {
            if (gposLookups == null)
                gposLookups = new FeatureApplier(font.getTtfFont().getGposTable().getFeatureList(), tableIndex, this);
            return gposLookups;
        }

        if (gsubLookups == null)
            gsubLookups = new FeatureApplier(font.getTtfFont().getGsubTable().getFeatureList(), tableIndex, this);
        return gsubLookups;
    }

    private ExtendedGlyphMatcher createGposSubtable(int lookupIndex, int tableIndex)
    {
        LookupSubtableList lookup = font.getTtfFont().getGposTable().getLookupList().getLookup(lookupIndex);
        // GPOS types 4 and 6 both map to MarkToMarkLookup, and type 8 also receives this resolver.
        // Any other type, such as 3, 5 or 7, falls through to the exception.
        switch (lookup.getType())
        {
            case 1:
                return new SingleAdjustmentLookup(lookup, tableIndex);
            case 4:
            case 6:
                return new MarkToMarkLookup(lookup, tableIndex);
            case 2:
                return new PairAdjustmentLookup(lookup, tableIndex);
            case 8:
                return new MarkBaseLookup(lookup, tableIndex, this);
        }

        throw new IndexRangeException(StringFormatter.format("Unsupported lookup type: {0}", new Object[]{Integer.valueOf(lookup.getType())}));
    }

    private ExtendedGlyphMatcher createGsubSubtable(int lookupIndex, int tableIndex)
    {
        // GSUB lookups come from getLookups, the SubtableListReader list filled by
        // GsubTable.parseLookupList, whereas GPOS lookups come from getLookupList.
        SubtableListReader lookup = font.getTtfFont().getGsubTable().getLookups().getLookup(lookupIndex);
        // Types 5 and 6 are given this resolver as well. Types 2, 7 and 8 have no case and end in
        // the exception below.
        switch (lookup.getType())
        {
            case 1:
                return new SingleSubstitutionLookup(lookup, tableIndex);
            case 3:
                return new MultipleSubstitutionLookup(lookup, tableIndex);
            case 4:
                return new LigatureLookup(lookup, tableIndex);
            case 5:
                return new ContextualLookup(lookup, tableIndex, this);
            case 6:
                return new ChainContextLookup(lookup, tableIndex, this);


        }

        throw new IndexRangeException(StringFormatter.format("Unsupported lookup type: {0}", new Object[]{Integer.valueOf(lookup.getType())}));
    }
}

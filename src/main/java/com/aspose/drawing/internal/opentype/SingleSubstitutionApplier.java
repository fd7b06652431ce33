/*
 * Replaces one covered glyph with the substitute at the same coverage index and moves the caller's
 * position on by one glyph.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.uri.StringFormatter;

public class SingleSubstitutionApplier implements GlyphMatcher
{
    private final SingleSubstFormat2 table;

    private final LookupTable lookup;

    SingleSubstitutionApplier(SingleSubstFormat2 table, LookupTable lookup) {
        this.table = table;
        this.lookup = lookup;
    }

    @Override
    public final boolean matches(GlyphRun run, int[] i)
    {
        int coverageIndex = this.table.getCoverage().getCoverageIndex(run.getGlyph(i[0]).getGlyph());
        if (coverageIndex == -1)
        {
            return false;
        }

        return substituteGlyph(run,i, coverageIndex);
    }

    private boolean substituteGlyph(GlyphRun run, int[] index, int coverageIndex)
    {
        // An index beyond the substitute array throws instead of reading out of range; with three
        // substitutes, index 3 throws.
        if (coverageIndex > (table.getSubstituteCount() - 1))
        {
            throw new OperationException(StringFormatter.format("Incorrect coverage index for lookup {0}", new Object[]{table.getFormatName()}));
        }

        // Substitutes are masked to 16 bits; coverage index 2 with substitutes [10, 11, 12] writes
        // glyph 12.
        run.getGlyphs().set_Item(index[0],new GlyphInfo(new GlyphIndex(table.getSubstituteGlyphs()[coverageIndex] & 0xFFFF)));
        index[0]+=1;

        return true;
    }
}

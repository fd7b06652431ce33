/*
 * Applies the subtable's single value record to any covered glyph and consumes that glyph.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.opentype.GlyphMatcher;
import com.aspose.drawing.internal.opentype.GlyphRun;
import com.aspose.drawing.internal.opentype.LookupTable;
import com.aspose.drawing.internal.opentype.OpenTypeUtils;
import com.aspose.drawing.internal.opentype.SinglePositioningFormat1;

public class SingleAdjustmentAction implements GlyphMatcher
{
    private final SinglePositioningFormat1 singleSubtable;
    private final LookupTable singleLookupTable;

    public SingleAdjustmentAction(SinglePositioningFormat1 singleSubtable, LookupTable singleLookupTable)
    {
        this.singleSubtable = singleSubtable;
        this.singleLookupTable = singleLookupTable;
    }

    @Override
    public final boolean matches(GlyphRun glyphRun, int[] glyphIndex)
    {
        // Applies the same single value record to every covered glyph, and tests coverage with
        // containsGlyph.
        if (!singleSubtable.getCoverage().containsGlyph(glyphRun.getGlyph(glyphIndex[0]).getGlyph()))
        {
            return false;
        }
        else if ((this.singleSubtable.getValueFormat() & 0xFFFF) == 0)
        {
            return false;
        }
        else
        {
            OpenTypeUtils.applyValueRecord(singleSubtable.getValueRecord(), glyphRun.getGlyph(glyphIndex[0]).getPlacement(), glyphRun);
            glyphIndex[0]++;
            return true;
        }
    }
}

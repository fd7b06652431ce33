/*
 * Replaces a covered glyph with the first entry of its alternate set. It writes a new GlyphInfo at
 * that position and consumes one glyph.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.opentype.AlternateSubstitution;
import com.aspose.drawing.internal.opentype.GlyphInfo;
import com.aspose.drawing.internal.opentype.GlyphMatcher;
import com.aspose.drawing.internal.opentype.GlyphRun;
import com.aspose.drawing.internal.fonts4.GlyphIndex;

public class MultipleSubstitutionAction implements GlyphMatcher
{
    private final AlternateSubstitution alternateSubtable;

    public MultipleSubstitutionAction(AlternateSubstitution alternateSubtable)
    {
        this.alternateSubtable = alternateSubtable;
    }

    @Override
    public final boolean matches(GlyphRun glyphRun, int[] bIndex)
    {
        int index = alternateSubtable.getCoverage().getCoverageIndex(glyphRun.getGlyph(bIndex[0]).getGlyph());

        if (index == -1)
        {
            return false;
        }

        // Treats an empty set as a miss, so the glyph stays unchanged and the index does not move.
        if (alternateSubtable.getAlternateSets().get_Item(index).size() < 1)
        {
            return false;
        }

        // Uses only entry 0, masked so it is read as an unsigned 16-bit glyph index.
        GlyphIndex sub = new GlyphIndex(alternateSubtable.getAlternateSets().get_Item(index).get_Item(0) & 0xFFFF);

        glyphRun.getGlyphs().set_Item(bIndex[0], GlyphInfo.create(sub));
        bIndex[0]++;

        return true;
    }
}

/*
 * Finds the mark's index in the mark coverage, then walks left past ignored glyphs to reach a
 * candidate glyph. If that glyph is in the base coverage, attachMark offsets the mark onto it and
 * consumes the mark. When the lookup type is 6, the walk uses the lookup's own flags, and the
 * candidate must also be glyph class 3.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.opentype.BaseRecord;
import com.aspose.drawing.internal.opentype.GlyphDefinitionTable;
import com.aspose.drawing.internal.opentype.GlyphMatcher;
import com.aspose.drawing.internal.opentype.GlyphRun;
import com.aspose.drawing.internal.opentype.LookupFlags;
import com.aspose.drawing.internal.opentype.SequenceLookupRecord;
import com.aspose.drawing.internal.opentype.LookupTable;
import com.aspose.drawing.internal.opentype.OpenTypeUtils;

// Attaches a mark glyph to a preceding glyph using the anchors of a MarkToBaseSubtable
public class MarkToBaseAction implements GlyphMatcher
{
    private final MarkToBaseSubtable markBaseSubtable;
    private final LookupTable lookupTable;

    public MarkToBaseAction(MarkToBaseSubtable markBaseSubtable, LookupTable lookupTable)
    {
        this.markBaseSubtable = markBaseSubtable;
        this.lookupTable = lookupTable;
    }

    @Override
    public final boolean matches(GlyphRun glyphRun, int[] bIndex)
    {
        // Masks the type to 16 bits before comparing it. Type 6 selects the variant that attaches
        // only to a preceding class-3 glyph.
        if ((lookupTable.getType() & 0xFFFF) == 6)
        {
            return applyMarkToBaseExtended(glyphRun, bIndex);
        }

        int markIndex = markBaseSubtable.getMarkCoverage().getCoverageIndex(glyphRun.getGlyph(bIndex[0]).getGlyph());
        if (markIndex == -1)
        {
            return false;
        }

        // Walks left from the mark. Reaching position 0 before finding a candidate means there is
        // no match. The skip test here uses a fixed LookupFlags(8), not the lookup's flags.
        int b = bIndex[0];
        do
        {
            if (b == 0)
            {
                return false;
            }
            b--;
        }
        while (OpenTypeUtils.isMarkIgnored(glyphRun.getGlyph(b).getGlyph(), glyphRun.getFont().getTables().getGlyphDefinitionTable(), lookupTable, new LookupFlags(8)));

        // Tries only the first glyph that the walk did not skip. If that glyph is not in the base
        // coverage, the search stops instead of looking further back.
        int baseIndex = markBaseSubtable.getBaseCoverage().getCoverageIndex(glyphRun.getGlyph(b).getGlyph());
        if (baseIndex == -1)
        {
            return false;
        }

        return attachMark(glyphRun, markIndex, baseIndex, bIndex, b);
    }

    private boolean attachMark(GlyphRun glyphRun, int markIndex, int baseIndex, int[] bIndex, int b)
    {
        // The mark array entry supplies the mark's own anchor through getLookup. Its
        // getSequenceIndex picks which anchor of the base record is used.
        SequenceLookupRecord lookupRecord = markBaseSubtable.getMarkArray().getRange(markIndex);

        int markOffsetX0 = 0, markOffsetY0 = 0;
        int baseOffsetX0 = 0, baseOffsetY0 = 0;
        // One-element boxes let resolveAnchorOffsets return the x and y offsets; the zero locals
        // only seed them.
        int[] markOffsetX00 = { markOffsetX0 };
        int[] markOffsetY00 = { markOffsetY0 };

        OpenTypeUtils.resolveAnchorOffsets(lookupRecord.getLookup(), glyphRun, markOffsetX00, markOffsetY00);
        int markOffsetX = markOffsetX00[0];
        int markOffsetY = markOffsetY00[0];

        BaseRecord baseRecord = markBaseSubtable.getBaseArray().getBaseRecord(baseIndex);

        int[] baseOffsetX00 = { baseOffsetX0 };
        int[] baseOffsetY00 = { baseOffsetY0 };

        OpenTypeUtils.resolveAnchorOffsets(baseRecord.getAnchor(lookupRecord.getSequenceIndex()), glyphRun, baseOffsetX00, baseOffsetY00);
        int baseOffsetX=baseOffsetX00[0];
        int baseOffsetY=baseOffsetY00[0];

        // Works out the mark's offset from the base. For example, a base anchor x of 300, a mark
        // anchor x of 50 and a base advance of 500 give an XPlacement of 300 - 50 - 500 = -250.
        // The advance is that of glyph b only, measured with a default FontSpec.
        glyphRun.getGlyph(bIndex[0]).getPlacement().setXPlacement(baseOffsetX - markOffsetX - TypeHelper.toInt(glyphRun.getFont().getMetrics().getGlyphAdvance(glyphRun.getGlyph(b).getGlyph(), new FontSpec())));
        glyphRun.getGlyph(bIndex[0]).getPlacement().setYPlacement(baseOffsetY - markOffsetY);
        // The mark gets zero advance in both directions, so it adds no width to the run.
        glyphRun.getGlyph(bIndex[0]).getPlacement().setXAdvance(0);
        glyphRun.getGlyph(bIndex[0]).getPlacement().setYAdvance(0);

        // Consumes only the mark position; b is always behind it.
        bIndex[0]++;
        return true;
    }

    /**
     * Works like the plain path in matches, with two differences. The skip test uses the lookup's
     * own flags. The found glyph must also be glyph class 3 before the base coverage is checked.
     */
    private boolean applyMarkToBaseExtended(GlyphRun glyphRun, int[] bIndex)
    {
        int markIndex = markBaseSubtable.getMarkCoverage().getCoverageIndex(glyphRun.getGlyph(bIndex[0]).getGlyph());
        if (markIndex == -1)
        {
            return false;
        }

        int b = bIndex[0];

        do
        {
            if (b == 0)
            {
                return false;
            }
            b--;
        }
        while (OpenTypeUtils.isMarkIgnored(glyphRun.getGlyph(b).getGlyph(), glyphRun.getFont().getTables().getGlyphDefinitionTable(), lookupTable, lookupTable.getFlags()));

        // the preceding glyph must itself be of glyph class 3
        if (GlyphDefinitionTable.toGlyphClass(glyphRun.getFont().getTables().getGlyphDefinitionTable().getGlyphClassDef().getClassOf(glyphRun.getGlyph(b).getGlyph())) != 3)
        {
            return false;
        }

        int baseIndex = markBaseSubtable.getBaseCoverage().getCoverageIndex(glyphRun.getGlyph(b).getGlyph());
        if (baseIndex == -1)
        {
            return false;
        }

        return attachMark(glyphRun, markIndex, baseIndex, bIndex, b);
    }
}

/*
 * Applies class-based pair values. For a covered first glyph, it finds the next glyph that the
 * lookup's flags do not ignore. It maps both glyphs to classes through ClassDef1 and ClassDef2,
 * then applies the matching pair record's value records to each glyph. On success, glyphIndex
 * moves to the second glyph, or past it when the second value format is nonzero.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.opentype.GlyphMatcher;
import com.aspose.drawing.internal.opentype.GlyphPair;
import com.aspose.drawing.internal.opentype.GlyphRun;
import com.aspose.drawing.internal.opentype.LookupTable;
import com.aspose.drawing.internal.opentype.OpenTypeUtils;
import com.aspose.drawing.internal.opentype.PairPositioningFormat2;
import com.aspose.drawing.internal.uri.StringFormatter;

public class PairAdjustmentAction implements GlyphMatcher
{
    private final PairPositioningFormat2 pairSubtable;
    private final LookupTable pairLookupTable;

    public PairAdjustmentAction(PairPositioningFormat2 pairSubtable, LookupTable pairLookupTable)
    {
        this.pairSubtable = pairSubtable;
        this.pairLookupTable = pairLookupTable;
    }

    @Override
    public final boolean matches(GlyphRun glyphRun, int[] glyphIndex)
    {
        int index = pairSubtable.getCoverage().getCoverageIndex(glyphRun.getGlyph(glyphIndex[0]).getGlyph());
        if (index == -1)
        {
            return false;
        }

        // Scans forward for the second glyph, skipping ignored glyphs. Reaching the end of the run
        // means there is no pair.
        int nextGlyphIndex = glyphIndex[0];

        do
        {
            nextGlyphIndex++;

            if (nextGlyphIndex == glyphRun.getLength())
            {
                return false;
            }
        }
        while (OpenTypeUtils.isMarkIgnored(glyphRun.getGlyph(nextGlyphIndex).getGlyph(), glyphRun.getFont().getTables().getGlyphDefinitionTable(), pairLookupTable, pairLookupTable.getFlags()));

        // A covered first glyph that is missing from ClassDef1 throws OperationException. A second
        // glyph with no class is only a miss.
        int firstClassIndex = pairSubtable.getClassDef1().getClassOf(glyphRun.getGlyph(glyphIndex[0]).getGlyph());
        if (firstClassIndex == -1)
        {
            throw new OperationException(StringFormatter.format("First glyph in pair with ID={0} presents in coverage but doesn't " + "presents in class definition table", glyphRun.getGlyph(glyphIndex[0]).getGlyph()));
        }

        int secondClassIndex = pairSubtable.getClassDef2().getClassOf(glyphRun.getGlyph(nextGlyphIndex).getGlyph());
        if (secondClassIndex == -1)
        {
            return false;
        }
        else if ((firstClassIndex < pairSubtable.getClass1Count()) && (secondClassIndex < pairSubtable.getClass2Count()))
        {
            return applyPairValues(glyphRun, glyphIndex, firstClassIndex, secondClassIndex, nextGlyphIndex);
        }
        else
        {
            return false;
        }
    }

    private boolean applyPairValues(GlyphRun glyphRun, int[] glyphIndex, int firstClassIndex, int secondClassIndex, int nextGlyphIndex)
    {
        boolean flag = false;

        // Indexes by the first class, then the second. For example, classes 2 and 5 read
        // getPairSets()[2].getPairs()[5].
        GlyphPair pairRecord = pairSubtable.getPairSets()[firstClassIndex].getPairs()[secondClassIndex];
        // Adjusts each side only if its value format is nonzero. If both formats are zero, false
        // is returned, but glyphIndex still moves to the second glyph.
        if ((pairSubtable.getValueFormat1() & 0xFFFF) != 0)
        {
            OpenTypeUtils.applyValueRecord(pairRecord.getFirst(), glyphRun.getGlyph(glyphIndex[0]).getPlacement(), glyphRun);
            if (!flag)
            {
                flag = true;
            }
        }
        if ((pairSubtable.getValueFormat2() & 0xFFFF) != 0)
        {
            OpenTypeUtils.applyValueRecord(pairRecord.getSecond(), glyphRun.getGlyph(nextGlyphIndex).getPlacement(), glyphRun);
            if (!flag)
            {
                flag = true;
            }
            // When the second glyph receives a value, it is consumed too and scanning resumes
            // after it. Otherwise it can start the next pair.
            nextGlyphIndex++;
        }
        glyphIndex[0] = nextGlyphIndex;

        return flag;
    }
}

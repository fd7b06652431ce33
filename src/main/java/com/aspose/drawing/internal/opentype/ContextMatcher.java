/*
 * Base for lookups that match a rule's glyph context, plus static helpers that test a GlyphRun
 * against expected class values, glyph ids or an InputMatcher. Each helper first checks with
 * inRange that the whole sequence fits. It then compares glyph by glyph, stepping up from the
 * position when forward and down from it otherwise. matchNested walks a matched input sequence
 * and, at the positions named by RuleLookupRecords, asks owner for another matcher and runs it.
 * Subclasses supply matches.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;

public abstract class ContextMatcher implements com.aspose.drawing.internal.opentype.GlyphMatcher
{
    /**
     * Its flags decide which glyphs matchNested steps over as ignored marks.
     */
    protected LookupTable lookupTable;
    public com.aspose.drawing.internal.opentype.MatcherFactory owner;
    /**
     * Passed to owner.createMatcher as the table index. With LookupResolver, 0 selects GPOS
     * lookups and any other value selects GSUB.
     */
    protected int ruleIndex;

    ContextMatcher(LookupTable lookupTable, int ruleIndex, com.aspose.drawing.internal.opentype.MatcherFactory owner)
    {
        this.lookupTable = lookupTable;
        this.owner = owner;
        this.ruleIndex = ruleIndex;

    }

    /**
     * Returns true in every case; its effect is on position[0] and on whatever the nested matchers
     * change. pos counts input positions handled, and index walks nestedLookups only forward, so
     * records must be sorted by sequence index. Example: with count 3 and records at indices 0 and
     * 2, position 0 runs the first lookup, position 1 just steps, and position 2 runs the second.
     */
    protected final boolean matchNested(com.aspose.drawing.internal.opentype.GlyphRun run, int[] position, int count, com.aspose.drawing.internal.opentype.RuleLookupRecord[] nestedLookups)
    {
        int pos = 0;
        int index = nestedLookups.length > 0 ? 0 : nestedLookups.length;
        while (pos < count && position[0] < run.getLength())
        {
            // Ignored marks are passed over without counting toward pos. Reaching the end of the
            // run while skipping ends the walk early.
            while (com.aspose.drawing.internal.opentype.OpenTypeUtils.isMarkIgnored(run.getGlyph(position[0]).getGlyph(), run.getFont().getTtfFont().getGdefTable(), lookupTable, lookupTable.getFlags()))
			{
                position[0]++;
                if (position[0] == run.getLength())
                    return true;
            }
            int startIndex = position[0];
            boolean matched = false;
            if ((index < nestedLookups.length) && (pos == (nestedLookups[index].getSequenceIndex() & 0xFFFF)))
            {
                // The nested matcher is given position[0] + count as its limit and may move
                // position[0] forward.
                matched = owner.createMatcher(ruleIndex, nestedLookups[index].getLookupListIndex() & 0xFFFF).matchesSequence(run, position, position[0] + count);
                index++;
            }
            // On no match, one glyph is stepped over. On a match, pos grows by however many glyphs
            // the nested lookup consumed. A zero-length match leaves pos unchanged, so the next
            // record is tried at the same input position.
            if (!matched)
            {
                position[0]++;
                pos++;
            }
            else
                pos += position[0] - startIndex;
        }

        return true;
    }

    @Override
    public abstract boolean matches(com.aspose.drawing.internal.opentype.GlyphRun run, int[] position);

    /**
     * Compares classes, not glyph ids: each glyph's class from classDef must equal the expected
     * value read as unsigned 16-bit. Going backward, element i is compared with the glyph at index
     * - i.
     */
    public static boolean matchesAt(com.aspose.drawing.internal.opentype.GlyphRun run, int index, int[] expectedIndices, com.aspose.drawing.internal.opentype.ClassDefTable2 classDef, boolean forward)
    {
        if (!inRange(run, index, expectedIndices.length, forward))
            return false;
        for (int i = 0; i < expectedIndices.length; i++)
        {
            int glyphClass = classDef.getClassOf(forward ?
                    run.getGlyphs().get_Item(index + i).getGlyph() :
                    run.getGlyphs().get_Item(index - i).getGlyph());
            if ((expectedIndices[i] & 0xFFFF) != glyphClass)
                return false;
        }
        return true;
    }

    /**
     * Exact glyph-id comparison with no skipping. Each expected id is read as unsigned 16-bit and
     * wrapped in a GlyphIndex for GlyphKey.keysDiffer.
     */
    public static boolean matchesGlyphs(com.aspose.drawing.internal.opentype.GlyphRun run, int position, int[] glyphIndices, boolean forward)
    {
        if (!inRange(run, position, glyphIndices.length, forward))
            return false;
        for (int i = 0; i < glyphIndices.length; i++)
        {
            if (GlyphKey.keysDiffer(
                    forward ?
                            run.getGlyphs().get_Item(position + i).getGlyph() :
                            run.getGlyphs().get_Item(position - i).getGlyph(),
                    new GlyphIndex(glyphIndices[i] & 0xFFFF)))
                return false;
        }
        return true;
    }

    // Matches the glyphs while stepping over ignorable ones; skipped[0] tells whether any were stepped over.
    public static boolean matchesSkipping(
			com.aspose.drawing.internal.opentype.GlyphRun run,
			int position,
			int[] glyphIndices,
			boolean forward,
			boolean ignoreMarks,
			com.aspose.drawing.internal.opentype.LookupTable table,
			com.aspose.drawing.internal.opentype.LookupFlags flags,
			boolean[] skipped)
    {
        // Cleared first, so a caller never sees a value left over from an earlier call.
        skipped[0] = false;
        // Without mark ignoring, matching is exact and skipped[0] stays false.
        if (!ignoreMarks)
            return ContextMatcher.matchesGlyphs(run, position, glyphIndices, forward);

        int actualIndex = position;

        // A start already one step past either end fails at once, even for an empty glyphIndices.
        if (atEnd(run, actualIndex, forward))
            return false;

        for (int i = 0; i < glyphIndices.length; i++)
        {
            // Ignored glyphs before each expected glyph are stepped over in the search direction.
            // Running off the end while skipping fails the whole match.
            while (com.aspose.drawing.internal.opentype.OpenTypeUtils.isMarkIgnored(run.getGlyph(actualIndex).getGlyph(), run.getFont().getTtfFont().getGdefTable(), table, flags))
            {
                if (!skipped[0])
                    skipped[0] = true;

                if (forward)
                    actualIndex++;
                else
                    actualIndex--;
                if (atEnd(run, actualIndex, forward))
                    return false;
            }

            if (GlyphKey.keysDiffer(run.getGlyph(actualIndex).getGlyph(), new GlyphIndex(glyphIndices[i] & 0xFFFF)))
                return false;
            if (forward)
                actualIndex++;
            else
                actualIndex--;
            // Reaching the end right after a match counts as success only when that was the last
            // expected glyph. With three expected ids, ending after the second returns false.
            if (atEnd(run, actualIndex, forward))
                return i == (glyphIndices.length - 1);
        }

        return true;
    }

    /**
     * Checks that the last glyph the sequence would touch lies inside the run. Forward from 2 with
     * length 3 ends at 4, which needs at least 5 glyphs. Backward from 1 with length 3 ends at -1
     * and fails.
     */
    private static boolean inRange(com.aspose.drawing.internal.opentype.GlyphRun run, int position, int length, boolean forward)
    {
        int lastElement = 0;
        if (forward)
            lastElement = position + length - 1;
        else
            lastElement = position - length + 1;

        if (forward)
            return lastElement <= (run.getLength() - 1);

        return lastElement >= 0;
    }

    /**
     * Same shape as matchesAt, but each position i is judged by matcher.matches(i, glyph), so the
     * matcher defines what counts at each place.
     */
    public static boolean matchesRule(com.aspose.drawing.internal.opentype.GlyphRun run, int position, com.aspose.drawing.internal.opentype.ContextMatcher.InputMatcher matcher, boolean forward)
    {
        if (!inRange(run, position, matcher.count(), forward))
            return false;
        for (int i = 0; i < matcher.count(); i++)
        {
            if (!matcher.matches(i, forward ?
                    run.getGlyphs().get_Item(position + i).getGlyph() :
                    run.getGlyphs().get_Item(position - i).getGlyph()))
                return false;
        }
        return true;
    }


    /**
     * Detects only the exact index one past either end (length when forward, -1 when backward).
     * Positions further out are not reported as ends.
     */
    private static boolean atEnd(com.aspose.drawing.internal.opentype.GlyphRun run, int position, boolean forward)
    {
        if (forward)
            return position == run.getLength();
        return position == -1;
    }

    /**
     * Per-position test used by matchesRule: count gives the sequence length, and matches decides
     * whether a glyph fits position index.
     */
    public static interface InputMatcher
    {
        int count();

        boolean matches(int index, GlyphKey key);
    }
}

/*
 * Applies ligature substitution. The covered glyph picks a ligature set, and findMatchingLigature
 * finds a rule whose remaining components follow. matches then rewrites the run so the first
 * position holds the rule's glyph and the other components are removed.
 */
package com.aspose.drawing.internal.opentype;

public class LigatureSubstitutionApplier implements GlyphMatcher
{
    private final LigatureSubstitution table;

    private final LookupTable lookup;

    LigatureSubstitutionApplier(LigatureSubstitution table, LookupTable lookup)
    {
        this.table = table;
        this.lookup = lookup;
    }

    @Override
    public final boolean matches(GlyphRun run, int[] i)
    {
        int ligIndex = table.getCoverage().getCoverageIndex(run.getGlyph(i[0]).getGlyph());
        if (ligIndex == -1)
            return false;

        // One-element array so that findMatchingLigature can report whether ignored marks were
        // stepped over.
        boolean[] skipped = new boolean[] { false };

        RuleTable ligature = this.findMatchingLigature(run, i[0], ligIndex, skipped);
        boolean skippedAny = skipped[0];

        if (ligature == null)
            return false;

        if (!skippedAny)
        {
            run.getGlyphs().set_Item(i[0], new GlyphInfo(ligature.getFirstGlyph()));
            // With glyphs f, f, i at 0 and a three-glyph rule, position 0 is rewritten and two
            // glyphs are removed starting at 1.
            run.getGlyphs().removeRange(i[0] + 1, ligature.getGlyphCount() - 1);
            i[0]+=1;
        }
        else
        {
            run.getGlyphs().set_Item(i[0],new GlyphInfo(ligature.getFirstGlyph()));

            int next = i[0] + 1;
            // remove the remaining components, stepping over ignored marks
            for (int k = 1; k < ligature.getGlyphCount(); k++)
            {
                // next is not advanced after a removal because the list shifts left. Marks stay in
                // place: for f, mark, i with the mark ignored, the mark remains at 1 after i is
                // removed.
                while (OpenTypeUtils.isMarkIgnored(run.getGlyph(next).getGlyph(), run.getFont().getTtfFont().getGdefTable(), lookup, lookup.getFlags()))
                {
                    next+=1;
                }

                run.getGlyphs().removeRange(next, 1);

            }
            i[0]+=1;
        }

        return true;
    }

    private RuleTable findMatchingLigature(GlyphRun run, int index, int ligIndex, boolean[] skipped)
    {
        skipped[0]=false;

        RuleSetTable set = table.getLigatureSet(ligIndex);

        int i = 0;
        for(RuleTable rule : set.getRules())
        {
            if(ContextMatcher.matchesSkipping(run, index + 1, rule.getInputGlyphs(), i == 0, true, lookup, lookup.getFlags(), skipped))
                return rule;
        }

        return null;
    }
}

/*
 * Applies a class-based chained-context subtable to a glyph run. matches checks the current glyph
 * against the table and takes its input class. findRule then picks the first rule whose input,
 * preceding and following context all fit. That rule's glyph count and lookup records go to
 * matchNested. i is a one-element array so that nested matching can move the caller's position.
 */
package com.aspose.drawing.internal.opentype;

public class ChainContextFormat2Applier extends ContextMatcher {
    private final ChainContextPosFormat2 table;

    protected ChainContextFormat2Applier(ChainContextPosFormat2 table, LookupTable lookup, int tableType, MatcherFactory owner) {
        super(lookup, tableType, owner);

        this.table = table;
    }

    @Override
    public boolean matches(GlyphRun run, int[] i)
    {
        // getCoverageIndex returns -1 when the glyph is outside the table, which ends the match at
        // once.
        int glyphClass = this.table.getClassDef().getCoverageIndex(run.getGlyph(i[0]).getGlyph());
        //covered by context?
        if(glyphClass == -1)
        {
            return false;
        }

        int classIndex = this.table.getInputClassDef().getClassOf(run.getGlyph(i[0]).getGlyph());

        ContextRule matchingRule = this.findRule(run,i[0],classIndex);

        if(matchingRule != null)
        {
            return 0 == 0 ? this.matchNested(run, i, matchingRule.getGlyphCount(), matchingRule.getLookupRecords()) : false;
        }
        return false;
    }

    protected final ContextRule findRule(GlyphRun run, int index,  int classValue)
    {
        // A missing rule set for the class means no rule can match.
        RuleSet rs = this.table.getRuleSet(classValue);
        if(rs == null)
        {
            return null;
        }
        // Rules are tried in stored order, and the first that passes all three checks wins. For a
        // glyph at 5 and a rule with glyph count 3, the checks start at 6, 4 and 8.
        for (ContextRule rl :rs.getRuleSets())
        {
            if(ContextMatcher.matchesAt(run, index + 1, rl.getSequence(), this.table.getInputClassDef(), true))
            {
                if(ContextMatcher.matchesAt(run, index - 1, rl.getCoverage(), this.table.getBacktrackClassDef(), false))
                {
                    if(ContextMatcher.matchesAt(run, index + rl.getGlyphCount(), rl.getBacktrackCoverage(), this.table.getLookaheadClassDef(), true))
                    {
                        return rl;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Walks rule.getGlyphCount() glyphs from i[0], stepping over marks that the lookup flags
     * ignore. When the number matched so far equals the next lookup record's sequence index, the
     * nested lookup runs up to i[0] plus the glyph count, and every glyph it consumed counts as
     * matched. Otherwise a single glyph is counted. Reaching the end of the run returns true
     * early.
     */
    private boolean matchSequence(GlyphRun run, int[] i, ContextRule rule)
    {
        int matched = 0;
        int lrIndex = 0;
        if(rule.getLookupRecordCount() > 0)
        {
            lrIndex = 0;
        }
        else
        {
            lrIndex = rule.getLookupRecordCount();
        }
        while(matched < rule.getGlyphCount())
        {
            if(i[0] >= run.getLength())
            {
                return true;
            }
            while(OpenTypeUtils.isMarkIgnored(run.getGlyph(i[0]).getGlyph(), run.getFont().getTtfFont().getGdefTable(), this.lookupTable, this.lookupTable.getFlags()))
            {
                i[0]+=1;
                if(i[0] == run.getLength())
                {
                    return true;
                }
            }
            int start = i[0];
            boolean lkRes = false;
            if(lrIndex < rule.getLookupRecordCount() && matched == (rule.getLookupRecord(lrIndex).getSequenceIndex() & 0xFFFF))
            {
                lkRes = this.owner.createMatcher(this.ruleIndex, rule.getLookupRecord(lrIndex).getLookupListIndex() & 0xFFFF).matchesSequence(run, i, i[0] + rule.getGlyphCount());
                lrIndex+=1;
            }
            if(lkRes)
            {
                matched += i[0] - start;
                continue;
            }
            i[0]+=1;
            matched+=1;
        }
        return true;
    }
}

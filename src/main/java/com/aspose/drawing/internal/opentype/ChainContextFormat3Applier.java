/*
 * Applies a coverage-based chained-context subtable. matches wraps three of the table's coverage
 * lists in CoverageList adapters and checks them at the current glyph, before it, and after the
 * input span. Only when all three pass does it run matchNested with the table's lookup records.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.system.collections.Generic.List;

public class ChainContextFormat3Applier extends ContextMatcher {

    private final ChainContextPosFormat3 table;

    ChainContextFormat3Applier(ChainContextPosFormat3 table, LookupTable lookup, int tableType, MatcherFactory owner) {
        super(lookup, tableType, owner);

        this.table = table;
    }

    @Override
    public boolean matches(GlyphRun run, int[] i) {
        // With no input coverages there is no span to match.
        if (table.getInputCoverages().size() == 0)
            return false;

        if (!ContextMatcher.matchesRule(run, i[0],
                new CoverageList(table.getInputCoverages()), true))
            return false;

        if (!ContextMatcher.matchesRule(run, i[0] - 1,
                new CoverageList(table.getInputCoverageList()), false))
            return false;

        // The following context starts right after the input span: with the glyph at 4 and 2 input
        // coverages, it is checked from 6.
        if (!ContextMatcher.matchesRule(run, i[0] + table.getInputCoverages().size(),
                new CoverageList(table.getBacktrackCoverageList()), true))
            return false;

        return matchNested(run, i, table.getInputCoverages().size(), table.getLookupRecords());
    }

    /**
     * Lets ContextMatcher test the glyph at sequence position i against the coverage table at the
     * same list index; count gives the sequence length.
     */
    private static class CoverageList implements ContextMatcher.InputMatcher {

        private final List<CoverageTable> coverages;

        public CoverageList(List<CoverageTable> coverages) {
            this.coverages = coverages;
        }

        @Override
        public final int count() {
            return coverages.size();
        }

        @Override
        public final boolean matches(int i, GlyphKey key) {
            return coverages.get_Item(i).containsGlyph(key);
        }
    }
}

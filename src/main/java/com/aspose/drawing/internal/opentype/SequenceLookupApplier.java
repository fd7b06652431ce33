/*
 * Applies a class-based contextual lookup. matches checks coverage, takes the current glyph's
 * class, and lets findMatchingRule pick the first rule whose input sequence fits. It then runs
 * each of the rule's lookup records through a matcher from the shared MatcherFactory. Finally it
 * moves the caller's position past the matched span.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.uri.StringFormatter;

public class SequenceLookupApplier implements GlyphMatcher {
    private final ContextSubstFormat2 table;
    private final LookupTable lookup;

    private final MatcherFactory lookupRegistry;
    private final int lookupListIndex;

    SequenceLookupApplier(ContextSubstFormat2 table, LookupTable lookup, int lookupListIndex,
                          MatcherFactory lookupRegistry) {
        this.table = table;
        this.lookup = lookup;
        this.lookupRegistry = lookupRegistry;
        this.lookupListIndex = lookupListIndex;
    }


    @Override
    public final boolean matches(GlyphRun run, int[] i) {
        if (!table.getCoverage().containsGlyph(run.getGlyph(i[0]).getGlyph()))
            return false;

        int classIndex = table.getClassDef().getClassOf(run.getGlyph(i[0]).getGlyph());

        SequenceRuleTable rule = findMatchingRule(run, i[0], classIndex);
        if (rule == null)
            return false;

        boolean reverseNesting = false;

        // Records run in stored order, and each nested lookup is limited to positions below i[0]
        // plus the rule's glyph count.
        for (int idx = 0; idx < rule.getRuleCount(); idx++) {
            int lookupIndex;

            if (reverseNesting) {
                lookupIndex = i[0] - (rule.getRule(idx).getSequenceIndex() & 0xFFFF);

                if (lookupIndex < 0) {
                    throw new OperationException(StringFormatter.format(
                            "Incorrect sequence index in Lookup record #{0} in lookup {1}",
                            new Object[] {idx,table.getFormatName()}));
                }

            } else {
                // Sequence indexes count from the current glyph: with i[0] at 4 and index 1, the
                // nested lookup runs at 5, with limit 7 for a three-glyph rule.
                lookupIndex = i[0] + (rule.getRule(idx).getSequenceIndex() & 0xFFFF);

                // A position past the run length throws OperationException with the record number
                // and the format name.
                if (lookupIndex > run.getLength()) {
                    throw new OperationException(StringFormatter.format(
                            "Incorrect sequence index in Lookup record #{0} in lookup {1}",
                            new Object[] {idx,table.getFormatName()}));
                }
            }

            int[] lookups = new int[] { lookupIndex };

            lookupRegistry.createMatcher(lookupListIndex,
                    rule.getRule(idx).getLookupListIndex() & 0xFFFF)
                    .matchesSequence(run, lookups, i[0] + rule.getGlyphCount());

            lookupIndex = lookups[0];
        }

        // The increment is glyph count minus one, so with i[0] at 4 and a three-glyph rule the
        // position becomes 6.
        if (!reverseNesting)
            i[0] += rule.getGlyphCount() - 1;

        return true;
    }

    private SequenceRuleTable findMatchingRule(GlyphRun run, int index, int classIndex) {
        // No rule set for the class means no match.
        RuleSetList ruleSet = table.getRuleSet(classIndex);
        if (ruleSet == null)
            return null;

        int i = 0;
        for (SequenceRuleTable seq : ruleSet.getRuleSets()) {
            // The first rule whose input matches the glyphs from index + 1 under the class
            // definition wins.
            if (ContextMatcher.matchesAt(run, index + 1, seq.getInputSequence(), table.getClassDef(), i==0)) {
                return seq;
            }
        }

        return null;
    }
}

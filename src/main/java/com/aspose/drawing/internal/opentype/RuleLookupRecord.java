/*
 * Immutable pair naming an input position in a matched sequence and the lookup to apply there.
 * ContextMatcher.matchNested reads both values as unsigned 16-bit.
 */
package com.aspose.drawing.internal.opentype;

public class RuleLookupRecord
{

    private final int sequenceIndex;
    private final int lookupListIndex;

    RuleLookupRecord(int sequenceIndex, int lookupListIndex)
    {
        this.sequenceIndex = sequenceIndex;
        this.lookupListIndex = lookupListIndex;
    }

    public final int getSequenceIndex()
    {
        return sequenceIndex;
    }

    public final int getLookupListIndex()
    {
        return lookupListIndex;
    }
}

/*
 * Immutable pair of a sequence index and an AnchorTable, built by ClassDefTable.parse from one
 * pair in its list, with the index already masked to 16 bits.
 */
package com.aspose.drawing.internal.opentype;

public class SequenceLookupRecord
{

    private final int sequenceIndex;
    private final AnchorTable lookup;

    SequenceLookupRecord(int sequenceIndex, AnchorTable lookup)
    {
        this.sequenceIndex = sequenceIndex;
        this.lookup = lookup;
    }

    public final int getSequenceIndex()
    {
        return sequenceIndex;
    }

    public final AnchorTable getLookup()
    {
        return lookup;
    }

}

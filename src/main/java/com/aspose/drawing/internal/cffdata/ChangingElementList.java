/*
 * Holds an array of change positions with a count, a flag, raw bytes and start and end offsets,
 * all set and read through plain accessors. getRunBounds derives one run from the changes array.
 */
package com.aspose.drawing.internal.cffdata;

public class ChangingElementList
{
    private int count;
    private byte flag;
    private int[] changes;

    private byte[] data;

    private long startOffset;

    private long endOffset;

    public final long getStartOffset()
    {
        return this.startOffset;
    }

    public final void setStartOffset(long value)
    {
        startOffset = value;
    }

    public final long getEndOffset()
    {
        return this.endOffset;
    }

    public final void setEndOffset(long value)
    {
        endOffset = value;
    }

    public final int getCount()
    {
        return this.count;
    }

    public final void setCount(int value)
    {
        count = value;
    }

    public final byte getFlag()
    {
        return this.flag;
    }

    public final void setFlag(byte value)
    {
        flag = value;
    }

    public final int[] getChanges()
    {
        return this.changes;
    }

    public final void setChanges(int[] value)
    {
        changes = value;
    }

    public final byte[] getData()
    {
        return this.data;
    }

    public final void setData(byte[] value)
    {
        data = value;
    }

    /**
     * Results come back in the first slot of limit and runLength. Zero entries after currentChange
     * are skipped; with changes {3, 0, 0, 8} and currentChange 0, the next change is 8, so
     * runLength is 5 and limit is 2.
     */
    public final void getRunBounds(int currentChange, int[] limit, int[] runLength)
    {
        // skip zero entries to find the next change
        int currentLength = currentChange + 1;
        while (currentLength < this.getCount() && this.getChanges()[currentLength] == 0)
        {
            currentLength++;
        }

        runLength[0] = this.getChanges()[currentLength] - this.getChanges()[currentChange];
        limit[0] = this.getChanges()[currentChange] - 1;
    }
}

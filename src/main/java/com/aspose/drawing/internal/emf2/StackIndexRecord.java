/*
 * Stores one stack index as a long and reports a fixed 4-byte body. Equality and hashCode consider
 * only that index, not the header, so two records with the same index compare equal whatever their
 * header flags.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Carries a single stack index, and the body is that 4-byte value. The default type is the
 * container end; the no-parameter container begin extends it with its own type.
 */
public class StackIndexRecord extends AbstractStackRecord
{
    public StackIndexRecord()
    {
        this.setType((short)0x4029);
    }

    public StackIndexRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    private long stackIndex;

    public final long getStackIndex()
    {
        return stackIndex;
    }

    /**
     * Any long is stored, and getBodySize still reports 4 bytes.
     */
    public final void setStackIndex(long value)
    {
        stackIndex = value;
    }

    protected final boolean contentEquals(StackIndexRecord other)
    {
        return this.getStackIndex() == other.getStackIndex();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }

        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
        return contentEquals((StackIndexRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // The hash is the index truncated to int; for example, 0x100000007 gives 7, which stays
        // consistent with equality on the index.
        return (int)this.getStackIndex();
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
			"{0}, StackIndex: {1}",
			super.toString(),
			this.getStackIndex());
    }

    @Override
    public int getBodySize()
    {
        return 4;
    }
}

/*
 * Holds an int index plus start, end and length as longs, with value equality over all four and a
 * hash that mixes them in that order. The three long values are set independently, and nothing
 * checks that length matches end minus start.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class OffsetRecord extends StyleBase {
    private int index;
    private long start;
    private long end;
    private long length;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final long getStart() {
        return start;
    }

    public final void setStart(long value) {
        start = value;
    }

    public final long getEnd() {
        return end;
    }

    public final void setEnd(long value) {
        end = value;
    }

    public final long getLength() {
        return length;
    }

    public final void setLength(long value) {
        length = value;
    }

    protected final boolean isSameAs(OffsetRecord other) {
        return (index == other.index &&
                start == other.start &&
                end == other.end &&
                length == other.length);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return isSameAs((OffsetRecord) obj);
    }

    @Override
    public int hashCode() {
        // Evaluates as (((index * 397 ^ start) * 397 ^ end) * 397) ^ length, with each long cast
        // to int; e.g. index 1 and the rest 0 give 397 * 397 * 397 = 62570773.
        return ((((index * 397) ^ (int) start) * 397) ^ (int) end) * 397 ^ (int) length;
    }
}

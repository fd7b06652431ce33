/*
 * Collects a count, four shorts and a DibImage pattern on top of AbstractRecord, and reports a
 * count taken from the inherited position rather than from these fields.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.DibImage;

public class IndexedRecord extends AbstractRecord {
    /**
     * Written by setCount and read by getCount2; the two differing names reach this same field.
     */
    private int count2;
    private short kind;
    private short depth;
    private short level;
    private short mode;
    /**
     * Null until setPattern; the setter keeps the given image reference.
     */
    private DibImage pattern;

    public IndexedRecord(Record r) {
        super(r);
    }

    public final int getCount2() {
        return count2;
    }

    public final void setCount(int value) {
        count2 = value;
    }

    public final short getKind() {
        return kind;
    }

    public final void setKind(short value) {
        kind = value;
    }

    public final short getDepth() {
        return depth;
    }

    public final void setDepth(short value) {
        depth = value;
    }

    public final short getLevel() {
        return level;
    }

    public final void setLevel(short value) {
        level = value;
    }

    public final short getMode() {
        return mode;
    }

    public final void setMode(short value) {
        mode = value;
    }

    public final DibImage getPattern() {
        return pattern;
    }

    public final void setPattern(DibImage value) {
        pattern = value;
    }

    /**
     * Returns the inherited getPosition value, not count2, so calling setCount has no effect on
     * this result.
     */
    public long getCurrentCount() {
        return getPosition();
    }
}

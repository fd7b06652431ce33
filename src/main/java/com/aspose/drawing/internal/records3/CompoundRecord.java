/*
 * Extends the position-tracking base with major, minor and revision shorts and an IconImage
 * target, adds a check of offset against length, and makes the protected position public.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.IconImage;

public class CompoundRecord
        extends
        AbstractRecord {
    public CompoundRecord(Record other) {
        super(other);
    }

    private short major;

    public final short getMajor() {
        return this.major;
    }

    public final void setMajor(short value) {
        this.major = value;
    }

    private short minor;

    public final short getMinor() {
        return this.minor;
    }

    public final void setMinor(short value) {
        this.minor = value;
    }

    private short revision;

    public final short getRevision() {
        return this.revision;
    }

    public final void setRevision(short value) {
        this.revision = value;
    }

    private IconImage target;

    public final IconImage getTarget() {
        return this.target;
    }

    public final void setTarget(IconImage value) {
        this.target = value;
    }

    // Compares the unsigned offset with the value derived from the high byte of the length.
    public final boolean isConsistent() {
        // True only when the two differ: a length of 0x0512 gives 0x05 + 3 = 8, so an offset of 8
        // yields false and 9 yields true.
        return (this.getOffset() & 0xffffffffL) != (long)((this.getLength() & 0xFFFF) >> 8) + 3;
    }

    /**
     * Public read of the position that moveTo sets.
     */
    public long currentPosition() {
        return this.getPosition();
    }
}

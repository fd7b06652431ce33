/*
 * Packs a path point's descriptors into one int. Bit 0 marks a Bezier point, bits 2-7 hold a run
 * count, and bits 8-15 hold a point-type byte whose nibbles are exchanged with PenPackedData. The
 * getters decode from the bits field and the setters mask new values into it, so equality and
 * hashing simply use the whole int.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class PathPointTypes extends PointSourceData
{
    private int bits;

    public final int getBits() {
        return bits;
    }

    public final void setBits(int value) {
        bits = value;
    }

    public final boolean isBezier() {
        return (bits & 0x1) == 1;
    }

    public final void setBezier(boolean value) {
        if (value) {
            this.setBits(this.getBits() | 1);
        } else {
            this.setBits(this.getBits() & 0xFFFE);
        }
    }

    public final byte getRunCount() {
        // Run count is stored in bits 2-7
        return (byte) ((bits & 252) >> 2);
    }

    /**
     * Clears bits 2-7, then shifts the value up by 2 and masks it into that range. Values 0-63
     * survive a round trip: 5 is stored as 20 and read back as 5.
     */
    public final void setRunCount(byte value) {
        bits &= ~252;
        value = (byte) (value & 255);
        value = (byte) (value << 2);
        bits |= value & 252;
    }

    /**
     * The low nibble of the point-type byte goes to type and the high nibble to flags.
     */
    public final PenPackedData getPointType() {
        // Point type is stored in bits 8-15
        int value = (bits >> 8) & 255;
        PenPackedData packed = new PenPackedData();
        // With bits 0x2300 the byte is 0x23, so flags become 2 and type becomes 3.
        int flags = (value >> 4) & 0xF;
        value &= 0xF;
        packed.setType(value);
        packed.setFlags(flags);
        return packed;
    }

    public final void setPointType(PenPackedData value) {
        // Rebuilds the byte with flags in the high nibble and type in the low nibble, then moves
        // it to bits 8-15; flags 2 and type 3 give 0x23 << 8 = 0x2300.
        int newValue = (value.getFlags() << 4 | value.getType()) << 8;

        // Clears bits 8-15 before ORing in the new byte, so old type bits cannot linger.
        bits &= 0x7FFF00FF;
        bits |= newValue;
    }

    @Override
    public String toString() {
        return StringFormatter.format("Data: {0}, Bezier: {1}, RunCount: {2}, PointType: {3}", bits, isBezier(), getRunCount(), getPointType());
    }

    protected final boolean matchesBits(PathPointTypes other) {
        return (bits == other.bits);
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
        return matchesBits((PathPointTypes)obj);
    }

    @Override
    public int hashCode() {
        return bits;
    }
}

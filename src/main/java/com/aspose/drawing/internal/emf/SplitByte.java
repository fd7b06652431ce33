/*
 * Splits an int into a high part (the bits above the low four) and a low nibble, and keeps a float
 * value equal to high + low / 16 that every setter recomputes. The constructor goes through
 * setPacked, so all derived fields are set from the start.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 Split Byte
*/
public class SplitByte extends StyleBase {
    private int packed;
    private int high;
    private int low;
    private float value;

    public SplitByte(int packedValue) {
        setPacked(packedValue);
    }

    public final int getPacked() {
        return packed;
    }

    public final void setPacked(int value) {
        packed = value;
        // The arithmetic shift keeps the sign. Packed 0x25 gives high 2, low 5 and value 2.3125,
        // while packed -1 gives high -1, low 15 and value -0.0625.
        high = packed >> 4;
        low = packed & 0xf;
        this.value = (float)(high + low / 16.0);
    }

    public final int getHigh() {
        return high;
    }

    public final void setHigh(int value) {
        // Only value is recomputed here; packed keeps its earlier value. The argument is not
        // range-checked, and the same holds for setLow, so a low of 20 adds 1.25.
        high = value;
        this.value = (float)(high + low / 16.0);
    }

    public final int getLow() {
        return low;
    }

    public final void setLow(int value) {
        low = value;
        this.value = (float)(high + low / 16.0);
    }

    public final float getValue() {
        return value;
    }

    protected final boolean isSameAs(SplitByte other) {
        return
                ((packed == other.packed) &&
                        (high == other.high) &&
                        (low == other.low));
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
        return isSameAs((SplitByte) obj);
    }

    @Override
    public int hashCode() {
        return (((packed * 397) ^ high) * 397) ^ low;
    }
}

/*
 * Holds a character range as a first index and a length, converting to and from the drawing
 * CharacterRange; byteSize is a fixed 8 bytes, matching two 4-byte ints.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.CharacterRange;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Character range configuration
 */
public class EmfPlusCharacterRange extends GraphicsData {
    private int first;
    private int length;

    public EmfPlusCharacterRange() {
    }

    /**
     * Copies both values from the given range; a null source throws.
     */
    public EmfPlusCharacterRange(CharacterRange source) {
        this.setFirst(source.getFirst());
        this.setLength(source.getLength());
    }

    /**
     * Gets the First.
     *
     * @property
     */
    public final int getFirst() {
        return first;
    }

    /**
     * Sets the First.
     *
     * @property
     */
    public final void setFirst(int value) {
        first = value;
    }

    /**
     * Gets the Length.
     *
     * @property
     */
    public final int getLength() {
        return length;
    }

    /**
     * Sets the Length.
     *
     * @property
     */
    public final void setLength(int value) {
        length = value;
    }

    protected final boolean isSameRange(EmfPlusCharacterRange other) {
        return
                first == other.first &&
                        length == other.length;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }

        return isSameRange((EmfPlusCharacterRange) (obj));
    }

    @Override
    public int hashCode() {
        // first times 397 XOR length; ranges (1, 2) and (2, 1) hash differently: 397 ^ 2 = 399 and
        // 794 ^ 1 = 795.
        return (first * 397) ^ length;
    }

    @Override
    public int byteSize() {
        return 8;
    }

    @Override
    public String toString() {
        return StringFormatter.format("First: {0}, Length: {1}", new Object[]{first, length});
    }

    public final CharacterRange toCharacterRange() {
        // Builds a new CharacterRange from the current values on each call.
        return new CharacterRange(this.getFirst(), this.getLength());
    }
}

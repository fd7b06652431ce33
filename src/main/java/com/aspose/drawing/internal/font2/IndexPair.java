package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.palette.EndianWriter;

/**
 * A glyph index paired with a depth, serialized as two 16-bit values.
 */
public class IndexPair extends SerializableBase implements Cloneable {
    public int glyphIndex;

    public short depth;


    public IndexPair() {
    }


    public IndexPair(int glyphIndex, short depth) {
        this.glyphIndex = glyphIndex;
        this.depth = depth;
    }


    public IndexPair(EndianReader reader) {
        // The glyph index is read unsigned into an int; writeTo masks it back to 16 bits.
        this.glyphIndex = reader.readUInt16();
        this.depth = reader.readInt16();
    }

    /**
     * Determines whether the specified <see cref="IndexPair"/> instances are equal.
     *
     * @param x
     * The first <see cref="IndexPair"/> to compare.
     * @param y
     * The second <see cref="IndexPair"/> to compare.
     *
     * @return true if the specified instances are equal; otherwise, false.
     */
    public static boolean areEqual(IndexPair x, IndexPair y) {
        // x must not be null. A null y returns false.
        return x.equals(y);
    }


    /**
     * Write binary form of structure to the specified
     * <paramref name="writer"/>
     *
     * @param writer
     * Destination writer.
     */
    public final void writeTo(EndianWriter writer) {
        writer.writeInt16(this.glyphIndex & 0xFFFF);
        writer.writeInt16(this.depth);
    }


    public void copyTo(IndexPair other) {
        other.glyphIndex = this.glyphIndex;
        other.depth = this.depth;
    }


    public IndexPair copy() {
        IndexPair result = new IndexPair();
        copyTo(result);
        return result;
    }


    @Override
    public Object clone() {
        return copy();
    }


    private boolean matches(IndexPair other) {
        return other.glyphIndex == this.glyphIndex && other.depth == this.depth;
    }


    /**
     * Two pairs are equal when both glyphIndex and depth match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IndexPair)) return false;
        return matches((IndexPair)obj);
    }


    @Override
    public int hashCode() {
        return 31 * this.glyphIndex + this.depth;
    }


    /**
     * Clone and CloneTo forward to copy and copyTo, so both cloning APIs give the same result.
     * CloneTo throws ClassCastException if the target is not an IndexPair.
     */
    @Override
    public Object Clone() {
        return copy();
    }


    @Override
    public void CloneTo(Object target) {
        copyTo((IndexPair)target);
    }
}

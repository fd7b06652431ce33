/*
 * Pen attribute record built on EmfRecordBase. It holds six int style codes (start, end and dash
 * caps, line join, dash style, alignment), six long measures, a long flags word, an IntRectangle
 * brush and a DibImage transform. Every field is a plain stored value with a getter and setter,
 * and nothing here checks ranges or links one field to another. equals and hashCode combine the
 * base fields with all fifteen fields in declaration order.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.bmp2.IntRectangle;

/// <summary>
/// Represents pen attributes record.
/// </summary>
public class PenAttributes extends EmfRecordBase {
    /**
     * Typed as IntRectangle. It is compared with ObjectUtils.valuesEqual and hashed through its
     * own hashCode, or as 0 when null.
     */
    private IntRectangle brush;
    private int startCap;
    private int endCap;
    private int dashCap;
    private int lineJoin;
    private int dashStyle;
    private int alignment;
    /**
     * The six long measures from here through spaceLength are hashed through an (int) cast. Values
     * differing only above bit 31 hash alike, while equals still separates them.
     */
    private long startOffset;
    private long endOffset;
    private long dashOffset;
    private long lineWidth;
    private long dashLength;
    private long spaceLength;
    private long flags;
    /**
     * Typed as DibImage. Like brush, it is compared with ObjectUtils.valuesEqual and hashed as 0
     * when null.
     */
    private DibImage transform;

    /**
     * Only forwards the source record to EmfRecordBase. Every field here starts at 0 or null until
     * its setter runs.
     */
    public PenAttributes(MetaRecord record) {
        super(record);
    }

    public final IntRectangle getBrush() {
        return this.brush;
    }

    public final void setBrush(IntRectangle brush) {
        this.brush = brush;
    }

    public final int getStartCap() {
        return this.startCap;
    }

    public final void setStartCap(int startCap) {
        this.startCap = startCap;
    }

    public final int getEndCap() {
        return this.endCap;
    }

    public final void setEndCap(int endCap) {
        this.endCap = endCap;
    }

    public final int getDashCap() {
        return this.dashCap;
    }

    public final void setDashCap(int dashCap) {
        this.dashCap = dashCap;
    }

    public final int getLineJoin() {
        return this.lineJoin;
    }

    public final void setLineJoin(int lineJoin) {
        this.lineJoin = lineJoin;
    }

    public final int getDashStyle() {
        return this.dashStyle;
    }

    public final void setDashStyle(int dashStyle) {
        this.dashStyle = dashStyle;
    }

    public final int getAlignment() {
        return this.alignment;
    }

    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public final long getStartOffset() {
        return this.startOffset;
    }

    public final void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public final long getEndOffset() {
        return this.endOffset;
    }

    public final void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }

    public final long getDashOffset() {
        return this.dashOffset;
    }

    public final void setDashOffset(long dashOffset) {
        this.dashOffset = dashOffset;
    }

    public final long getLineWidth() {
        return this.lineWidth;
    }

    public final void setLineWidth(long lineWidth) {
        this.lineWidth = lineWidth;
    }

    public final long getDashLength() {
        return this.dashLength;
    }

    public final void setDashLength(long dashLength) {
        this.dashLength = dashLength;
    }

    public final long getSpaceLength() {
        return this.spaceLength;
    }

    public final void setSpaceLength(long spaceLength) {
        this.spaceLength = spaceLength;
    }

    public final long getFlags() {
        return this.flags;
    }

    public final void setFlags(long flags) {
        this.flags = flags;
    }

    public final DibImage getTransform() {
        return this.transform;
    }

    public final void setTransform(DibImage transform) {
        this.transform = transform;
    }

    protected final boolean isEqualTo(PenAttributes other) {
        // Starts with the base fields through fieldsEqual. The && chain stops at the first
        // mismatch, so valuesEqual on transform runs only when every other field already matches.
        return super.fieldsEqual(other)
                && ObjectUtils.valuesEqual(brush, other.brush)
                && startCap == other.startCap
                && endCap == other.endCap
                && dashCap == other.dashCap
                && lineJoin == other.lineJoin
                && dashStyle == other.dashStyle
                && alignment == other.alignment
                && startOffset == other.startOffset
                && endOffset == other.endOffset
                && dashOffset == other.dashOffset
                && lineWidth == other.lineWidth
                && dashLength == other.dashLength
                && spaceLength == other.spaceLength
                && flags == other.flags
                && ObjectUtils.valuesEqual(transform, other.transform);
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false and the same reference gives true. A different ObjectUtils.typeOf
        // result gives false before any of the fifteen fields is read.
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((PenAttributes)obj);
    }

    @Override
    public int hashCode() {
        // Fifteen rounds of multiply-by-397 then XOR, in the same order as isEqualTo. Int fields
        // go in unchanged, long fields keep only their low 32 bits, and null objects count as 0.
        // Example: a base hash of 1 with every other field 0 or null gives 397 to the fifteenth
        // power, wrapped to 32 bits.
        return ((((((((((((((super.hashCode() * 397
                ^ (this.brush != null ? this.brush.hashCode() : 0)) * 397
                ^ this.startCap) * 397
                ^ this.endCap) * 397
                ^ this.dashCap) * 397
                ^ this.lineJoin) * 397
                ^ this.dashStyle) * 397
                ^ this.alignment) * 397
                ^ ((int)this.startOffset)) * 397
                ^ ((int)this.endOffset)) * 397
                ^ ((int)this.dashOffset)) * 397
                ^ ((int)this.lineWidth)) * 397
                ^ ((int)this.dashLength)) * 397
                ^ ((int)this.spaceLength)) * 397
                ^ ((int)this.flags)) * 397
                ^ (this.transform != null ? this.transform.hashCode() : 0);
    }
}

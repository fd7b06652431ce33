package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.emf.ClipRegion;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Describes a region fill by its bounds, data size, brush index and region data. Every one of them
 * counts for equality.
 */
public class FillRegionRecord extends RecordBase {
    public FillRegionRecord(MetaRecord other) {
        super(other);
    }

    /**
     * The bounds of the region.
     */
    private IntRectangle bounds;

    /**
     * The bounds of the region.
     */
    public final IntRectangle getBounds() {
        return this.bounds;
    }

    /**
     * The bounds of the region.
     */
    public final void setBounds(IntRectangle value) {
        this.bounds = value;
    }

    /**
     * The size of the RgnData field.
     */
    private long rgnDataSize;

    /**
     * The size of the RgnData field.
     */
    public final long getRgnDataSize() {
        return this.rgnDataSize;
    }

    /**
     * The size of the RgnData field.
     */
    public final void setRgnDataSize(long value) {
        this.rgnDataSize = value;
    }

    /**
     * Identifies the brush
     */
    private long ihBrush;

    /**
     * Identifies the brush
     */
    public final long getIhBrush() {
        return this.ihBrush;
    }

    /**
     * Identifies the brush
     */
    public final void setIhBrush(long value) {
        this.ihBrush = value;
    }

    /**
     * A {@link ClipRegion} object that defines the region to fill.
     */
    private ClipRegion rgnData;

    /**
     * A {@link ClipRegion} object that defines the region to fill.
     */
    public final ClipRegion getRgnData() {
        return this.rgnData;
    }

    /**
     * A {@link ClipRegion} object that defines the region to fill.
     */
    public final void setRgnData(ClipRegion value) {
        this.rgnData = value;
    }

    /**
     * Returns a string that represents the current object.
     */
    @Override
    public String toString() {
        // The placeholders {0} to {4} must stay in step with the array order.
        return StringFormatter.format("{0}, Bounds: {1}, RgnDataSize: {2}, IhBrush: {3}, RgnData: {4}", new Object[]{super.toString(), getBounds(), getRgnDataSize(), getIhBrush(), getRgnData()});
    }

    protected final boolean fieldsEqual(FillRegionRecord other) {
        // rgnDataSize and ihBrush are compared as full longs. The size is not checked against
        // rgnData.
        return super.fieldsEqual(other) && ObjectUtils.areEqual(bounds, other.bounds) && rgnDataSize == other.rgnDataSize && ihBrush == other.ihBrush && ObjectUtils.areEqual(rgnData, other.rgnData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((FillRegionRecord) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (bounds != null ? bounds.hashCode() : 0);
        // The size and brush index each keep only their low 32 bits when hashed. Equality still
        // compares all 64.
        hashCode = (hashCode * 397) ^ (int) (rgnDataSize);
        hashCode = (hashCode * 397) ^ (int) (ihBrush);
        hashCode = (hashCode * 397) ^ (rgnData != null ? rgnData.hashCode() : 0);
        return hashCode;
    }
}

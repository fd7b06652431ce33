package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.ClipRegion;
import com.aspose.drawing.internal.gdi.RegionCombineMode;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/**
 * Carries the region buffer size, a raw combine mode and the region itself. All three fields count
 * for equality and hashing.
 */
public class SetRegionRecord extends AbstractRecord {
    public SetRegionRecord(MetaRecord other) {
        super(other);
    }

    /**
     * The size of the RgnData buffer
     */
    private long dataSize;

    /**
     * The size of the RgnData buffer
     */
    public final long getDataSize() {
        return this.dataSize;
    }

    /**
     * The size of the RgnData buffer
     */
    public final void setDataSize(long value) {
        this.dataSize = value;
    }

    /**
     * Can be any of the {@link RegionCombineMode}
     */
    private long regionMode;

    /**
     * Can be any of the {@link RegionCombineMode}
     */
    public final long getRegionMode() {
        return this.regionMode;
    }

    /**
     * Can be any of the {@link RegionCombineMode}
     */
    public final void setRegionMode(long value) {
        this.regionMode = value;
    }

    /**
     * A {@link ClipRegion} object holding the region data.
     */
    private ClipRegion data;

    /**
     * A {@link ClipRegion} object holding the region data.
     */
    public final ClipRegion getData() {
        return this.data;
    }

    /**
     * A {@link ClipRegion} object holding the region data.
     */
    public final void setData(ClipRegion value) {
        this.data = value;
    }

    /**
     * Returns a string that represents the current object.
     */
    @Override
    public String toString() {
        // The placeholders {0} to {3} must line up with the array order. The mode is turned into a
        // RegionCombineMode name only for display, and the stored long is left untouched.
        return StringFormatter.format("{0}, RgnDataSize: {1}, RegionMode: {2}, RgnData: {3}", new Object[]{super.toString(), getDataSize(),
                EnumExtensions.toString(RegionCombineMode.class, getRegionMode()), getData()});
    }

    protected final boolean fieldsEqual(SetRegionRecord other) {
        // dataSize is compared as stored and is never checked against the actual size of data.
        return super.fieldsEqual(other) && dataSize == other.dataSize && regionMode == other.regionMode && ObjectUtils.areEqual(data, other.data);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((SetRegionRecord) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Both longs lose their high 32 bits here. Records that differ only there share a hash,
        // while equality still compares the full values.
        hashCode = (hashCode * 397) ^ (int) (dataSize);
        hashCode = (hashCode * 397) ^ (int) (regionMode);
        hashCode = (hashCode * 397) ^ (data != null ? data.hashCode() : 0);
        return hashCode;
    }
}

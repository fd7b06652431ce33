package com.aspose.drawing.internal.emf;

import com.aspose.drawing.Region;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

import java.util.Arrays;

public class ClipRegion extends StyleBase {
    /**
     * An {@code ImageHeader} object that specifies information about the region.
     */
    public final ImageHeader getHeader() {
        return header;
    }

    /**
     * An {@code ImageHeader} object that specifies information about the region.
     */
    public final void setHeader(ImageHeader value) {
        header = value;
    }

    private ImageHeader header;

    /**
     * An array of rectangles whose union makes up the region.
     */
    public final IntRectangle[] getSubPaths() {
        return subPaths;
    }

    /**
     * An array of rectangles whose union makes up the region.
     */
    public final void setSubPaths(IntRectangle[] value) {
        subPaths = value;
    }

    private IntRectangle[] subPaths;

    /**
     * Starts from an empty region so the result covers only the union of the rectangles. A null or
     * empty array gives an empty region, and a null element throws NullPointerException. The
     * header is not used, and each call builds a new Region.
     */
    public final Region toRegion() {
        Region region = new Region();
        region.makeEmpty();

        if (getSubPaths() != null) {
            for (IntRectangle rect : getSubPaths()) {
                region.union(rect.toRectangle());
            }
        }

        return region;
    }


    /**
     * The header takes part in equality even though toRegion ignores it. Two clip regions with the
     * same rectangles but different headers are therefore unequal, yet produce the same region.
     */
    protected final boolean isEqualTo(ClipRegion other) {
        return ObjectUtils.areEqual(header, other.header) &&
               GraphicsUtils.equalsObjects(subPaths, other.subPaths);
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
        return isEqualTo((ClipRegion) obj);
    }

    @Override
    public int hashCode() {
        return ((header != null ? header.hashCode() : 0) * 397) ^ (subPaths != null ? Arrays.hashCode(subPaths) : 0);
    }
}

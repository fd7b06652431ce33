/*
 * Holds image header values (bit count, planes, width, height and an IntRectangle stored as
 * palette) with value-based equality and hashing. The setters for bit count and planes accept only
 * 32 and 1, while width, height and palette take any value.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class ImageHeader extends StyleBase {
    private long bitCount;
    private long planes;
    private long width;
    private long height;
    private IntRectangle palette;

    public final long getBitCount() {
        return bitCount;
    }

    public final void setBitCount(long value) {
        // Only the low 32 bits are compared, so 0x100000020L passes (its low 32 bits are 32) and
        // is stored unmasked, which getBitCount then returns and equality and hashing use.
        if ((value & 0xffffffffL) != 32L) {
            throw new ArgumentOutOfRangeException("value");
        }
        bitCount = value;
    }

    public final long getPlanes() {
        return planes;
    }

    public final void setPlanes(long value) {
        // The same low-32-bit test as setBitCount, here requiring exactly 1.
        if ((value & 0xffffffffL) != 1L) {
            throw new ArgumentOutOfRangeException("value");
        }
        planes = value;
    }

    public final long getWidth() {
        return width;
    }

    public final void setWidth(long value) {
        width = value;
    }

    public final long getHeight() {
        return height;
    }

    public final void setHeight(long value) {
        height = value;
    }

    public final IntRectangle getPalette() {
        return palette;
    }

    public final void setPalette(IntRectangle value) {
        palette = value;
    }

    protected final boolean equalsHeader(ImageHeader other) {
        return bitCount == other.bitCount && planes == other.planes && width == other.width
                && height == other.height && ObjectUtils.areEqual(palette, other.palette);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if ((ObjectUtils.referenceEquals(this, obj))) {
            return true;
        }

        // The cast to ImageHeader is reached only after the ObjectUtils.getType results match.
        return ObjectUtils.getType(obj) == ObjectUtils
                .getType(this) ? equalsHeader((ImageHeader) obj) : false;
    }

    @Override
    public int hashCode() {

        // Uses a multiply-by-397 and XOR chain over the same five fields equalsHeader compares, so
        // equal headers hash alike; each long field is cut to its low 32 bits and a null palette
        // counts as 0.
        return ((((((((int)bitCount * 397) ^ (int)planes) * 397)
                ^ (int)width) * 397) ^ (int)height) * 397) ^ (palette != null ? palette.hashCode() : 0);
    }
}

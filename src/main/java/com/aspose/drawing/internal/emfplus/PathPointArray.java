/*
 * Holds a count together with an array of IntRectangle values and sizes itself from the count.
 * Equality needs the exact same runtime class, then a matching count and matching array contents.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class PathPointArray extends EmptyRecord
{
    private int count;

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    private IntRectangle[] points;

    public final IntRectangle[] getPoints() {
        return points;
    }

    public final void setPoints(IntRectangle[] value) {
        points = value;
    }

    protected final boolean matchesArray(PathPointArray other) {
        return (getCount() == other.getCount()) && GraphicsUtils.equalsObjects(getPoints(), other.getPoints());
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
        return matchesArray((PathPointArray)obj);
    }

    @Override
    public int hashCode() {
        // The count is multiplied by 397 and XORed with the array's content hash; a null array
        // contributes 0.
        return getCount() * 397 ^ (getPoints() != null ? java.util.Arrays.hashCode(getPoints()) : 0);
    }

    @Override
    public int byteSize() {
        // Returns a 4-byte count plus 16 bytes per entry, taken from the count field rather than
        // the array length; count 3 gives 4 + 48 = 52.
        return 4 + getCount() * 16;
    }
}

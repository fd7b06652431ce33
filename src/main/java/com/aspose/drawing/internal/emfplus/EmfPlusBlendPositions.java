/*
 * Holds a count and an array of blend positions, and is the shared base for blend factor and blend
 * color payloads. Subclasses reuse isSameBlend and byteSize and extend them with their own value
 * arrays.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.Arrays;

public class EmfPlusBlendPositions extends GraphicsData {
    /**
     * Positions at which blend values apply; the array may be longer or shorter than
     * positionCount, and EmfPlusBrushData.blendCount clips to the smaller.
     */
    private float[] blendPositions;
    /**
     * Unsigned 32-bit count held in a long; byteSize and blendCount mask it with 0xffffffff before
     * use.
     */
    private long positionCount;

    /**
     * Gets the BlendPositions.
     *
     * @property
     */
    public final float[] getBlendPositions() {
        return blendPositions;
    }

    /**
     * Sets the BlendPositions.
     *
     * @property
     */
    public final void setBlendPositions(float[] value) {
        blendPositions = value;
    }

    /**
     * Gets the PositionCount.
     *
     * @property
     */
    public final long getPositionCount() {
        return positionCount;
    }

    /**
     * Sets the PositionCount.
     *
     * @property
     */
    public final void setPositionCount(long value) {
        positionCount = value;
    }

    /**
     * Returns a <see cref="String"/> that represents the current <see cref="Object"/>.
     *
     * @return A <see cref="String"/> that represents the current <see cref="Object"/>.
     */
    @Override
    public String toString() {
        TextBuilder builder = new TextBuilder();
        // Iterates blendPositions directly, so it must be non-null before toString is called.
        for (float item : blendPositions)
            builder.append(StringFormatter.concat(new String[]{Single.toGeneralString(item), ", "}));

        return StringFormatter.format("BlendPositions: [{0}], PositionCount: {1}", new Object[]{builder, positionCount});
    }

    /**
     * Shared by the subclasses' equality checks: positions are compared as boxed arrays and the
     * count exactly.
     */
    protected final boolean isSameBlend(EmfPlusBlendPositions other) {
        return
                GraphicsUtils.equalsObjects(com.aspose.drawing.internal.arrays2.ArrayUtil.boxFloats(blendPositions),
                        com.aspose.drawing.internal.arrays2.ArrayUtil.boxFloats(other.blendPositions)) &&
                        positionCount == other.positionCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        // Requires the exact same runtime class, so a plain positions object never equals a
        // factors or colors instance.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }

        return isSameBlend((EmfPlusBlendPositions) (obj));
    }

    @Override
    public int hashCode() {
        return ((blendPositions != null ? Arrays.hashCode(blendPositions) : 0) * 397) ^ (int) positionCount;
    }

    @Override
    public int byteSize() {
        // 4 bytes for the count plus 4 per position; positionCount 5 gives 4 + 20 = 24.
        return (int) (4 + (0xffffffffL & (4 * (0xffffffffL & positionCount))));
    }
}

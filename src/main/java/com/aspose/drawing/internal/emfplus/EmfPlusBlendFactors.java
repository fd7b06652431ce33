/*
 * Extends blend positions with one float factor per position; equality boxes the factor arrays for
 * comparison, and size adds 4 bytes per position to the base.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Blend factors
 */
public final class EmfPlusBlendFactors extends EmfPlusBlendPositions {
    /**
     * Factors paired by index with the inherited positions; createBrush reads only as many as
     * blendCount allows.
     */
    private float[] blendFactors;

    /**
     * Gets the BlendFactors.
     *
     * @property
     */
    public float[] getBlendFactors() {
        return blendFactors;
    }

    /**
     * Sets the BlendFactors.
     *
     * @property
     */
    public void setBlendFactors(float[] value) {
        blendFactors = value;
    }

    /**
     * Returns a <see cref="String"/> that represents the current <see cref="Object"/>.
     *
     * @return A <see cref="String"/> that represents the current <see cref="Object"/>.
     */
    @Override
    public String toString() {
        TextBuilder builder = new TextBuilder();
        // Formats each factor with Single.toGeneralString followed by a comma and space; a null
        // array throws.
        for (float item : blendFactors)
            builder.append(StringFormatter.concat(new String[]{Single.toGeneralString(item), ", "}));

        return StringFormatter.format("{0}, BlendFactors: [{1}]", new Object[]{super.toString(), builder});
    }

    private boolean isSameBlendFactors(EmfPlusBlendFactors other) {
        // Both float arrays are boxed to Float arrays before GraphicsUtils.equalsObjects compares
        // them, after the base positions and count match.
        return
                super.isSameBlend(other) &&
                        GraphicsUtils.equalsObjects(com.aspose.drawing.internal.arrays2.ArrayUtil.boxFloats(blendFactors),
                                com.aspose.drawing.internal.arrays2.ArrayUtil.boxFloats(other.blendFactors));
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        return com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(obj, EmfPlusBlendFactors.class) && isSameBlendFactors((EmfPlusBlendFactors) (obj));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the raw floats, folded with the base hash by 397.
        return (super.hashCode() * 397) ^ (blendFactors != null ? java.util.Arrays.hashCode(blendFactors) : 0);
    }

    @Override
    public int byteSize() {
        // With positionCount 2 the base gives 4 + 8 = 12, and 8 more for the factors makes 20; the
        // unsigned long sum is cut to 32 bits.
        final long x = super.byteSize() + (0xffffffffL & (4 * (0xffffffffL & getPositionCount())));

        return (int) (x & 0xffffffffL);
    }
}

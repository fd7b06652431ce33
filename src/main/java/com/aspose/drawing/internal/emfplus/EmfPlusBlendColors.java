/*
 * Extends blend positions with one color per position; equality, hashing, text and size all build
 * on the base class's position data.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Color blend configuration
 */
public final class EmfPlusBlendColors extends EmfPlusBlendPositions {
    /**
     * Colors paired by index with the inherited positions; EmfPlusBrushData.blendCount limits
     * readers to what both arrays and the position count allow.
     */
    private ArgbColor[] blendColors;

    /**
     * Gets the BlendColors.
     *
     * @property
     */
    public ArgbColor[] getBlendColors() {
        return blendColors;
    }

    /**
     * Sets the BlendColors.
     *
     * @property
     */
    public void setBlendColors(ArgbColor[] value) {
        blendColors = value;
    }

    /**
     * Returns a <see cref="String"/> that represents the current <see cref="Object"/>.
     *
     * @return A <see cref="String"/> that represents the current <see cref="Object"/>.
     */
    @Override
    public String toString() {
        TextBuilder builder = new TextBuilder();
        // Each color is followed by a comma and space, so the text ends with a trailing separator;
        // a null array throws.
        for (ArgbColor item : blendColors)
            builder.append(StringFormatter.concat(new String[]{item.toString(), ", "}));

        return StringFormatter.format("{0}, BlendColors: [{1}]", new Object[]{super.toString(), builder});
    }

    private boolean isSameBlendColors(EmfPlusBlendColors obj) {
        // Requires the inherited positions and count to match as well as the color arrays.
        return super.isSameBlend(obj) && GraphicsUtils.equalsObjects(blendColors, obj.blendColors);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        return com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(obj, EmfPlusBlendColors.class) && isSameBlendColors((EmfPlusBlendColors) (obj));
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 397) ^ (blendColors != null ? java.util.Arrays.hashCode(blendColors) : 0);
    }

    @Override
    public int byteSize() {
        // Adds 4 bytes per color to the base size, counted from positionCount rather than from the
        // array length; with positionCount 3 the base gives 4 + 12 = 16, and the total is 28. The
        // long sum is masked back to 32 bits.
        final long x = super.byteSize() + (0xffffffffL & (4 * (0xffffffffL & getPositionCount())));

        return (int) (x & 0xffffffffL);

    }
}

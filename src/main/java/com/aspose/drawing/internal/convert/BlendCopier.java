package com.aspose.drawing.internal.convert;

import com.aspose.drawing.drawing2d.Blend;

/**
 * Deep-copy utility for {@link Blend}.
 *
 * <p>Creates a new {@link Blend} and copies the factor and position
 * arrays from the source instance. The original remains unmodified.
 */
public final class BlendCopier
{
    private BlendCopier()
    {
    }

    /**
     * Returns a deep copy of the given blend.
     * The returned blend has independent factor and position arrays.
     *
     * @param src the source blend to copy
     * @return the copied blend with identical factors and positions
     */
    public static Blend copyBlend(Blend src)
    {
        Blend dst = new Blend();
        float[] factors = src.getFactors();
        float[] positions = src.getPositions();
        // New arrays make the copy independent, so later writes to either blend's arrays do not
        // reach the other. Both source arrays must be non-null.
        dst.setFactors(new float[factors.length]);
        dst.setPositions(new float[positions.length]);
        System.arraycopy(factors, 0, dst.getFactors(), 0, factors.length);
        System.arraycopy(positions, 0, dst.getPositions(), 0, positions.length);
        return dst;
    }
}

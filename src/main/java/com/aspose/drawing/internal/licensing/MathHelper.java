package com.aspose.drawing.internal.licensing;

/**
 * Sizes for the Fourier transforms of the convolution filters.
 */
public final class MathHelper {

    private MathHelper() {
    }

    /**
     * The length of a radix-2 transform that holds count values: the least power of two that is
     * not below count (1 for a count of 0 or 1).
     */
    public static int getTransformLength(int count) {
        int length = 1;
        while (length < count) {
            length <<= 1;
        }
        return length;
    }
}

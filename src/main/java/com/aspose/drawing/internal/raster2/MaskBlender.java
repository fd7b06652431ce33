/*
 * Applies a solid color to a rectangle of an int raster through a byte mask that has its own
 * stride. blendMask mixes the premultiplied color into each destination pixel by its mask value
 * through ColorMath.blendWithCoverage. blendMaskInverse ignores the destination and stores the
 * color scaled by mask + 1, or unchanged where the mask is 0xFF. Both always return true.
 */
package com.aspose.drawing.internal.raster2;

public class MaskBlender {
    public MaskBlender() {
    }

    /**
     * The clip's top-left corner selects the first pixel in both the raster and the mask, so the
     * mask must use the raster's coordinates.
     */
    public static boolean blendMask(IntRaster2 dst, PixelBuffer mask, IntRect clip, Color32 color) {
        int left = clip.left;
        int top = clip.top;
        int dstStartIndex = dst.getPixelIndex(left, top);
        int dstStride = dst.getDepth();
        int maskStartIndex = mask.pixelOffset(left, top);
        int maskStride = mask.getStride();
        int width = clip.width();
        int height = clip.height();

        MaskBlender.blendRow(dst.getPalette(), dstStartIndex, dstStride, mask.getPixels(), maskStartIndex, maskStride, color, width, height);
        return true;
    }

    public static boolean blendMaskInverse(IntRaster2 dst, PixelBuffer mask, IntRect clip, Color32 color) {
        int left = clip.left;
        int top = clip.top;
        int dstStartIndex = dst.getPixelIndex(left, top);
        int dstStride = dst.getDepth();
        int maskStartIndex = mask.pixelOffset(left, top);
        int maskStride = mask.getStride();
        int width = clip.width();
        int height = clip.height();

        MaskBlender.blendRowInverse(dst.getPalette(), dstStartIndex, dstStride, mask.getPixels(), maskStartIndex, maskStride, color, width, height);
        return true;
    }

    private static void blendRow(int[] pixels, int srcStartIndex, int dstStride, byte[] mask, int maskIndex, int maskStride, Color32 color, int width, int height) {
        int src = ColorMath.premultiply(color.toArgb());
        // The skips carry the index from the end of one row to the start of the next; for example,
        // stride 100 and width 30 give a skip of 70.
        int dstSkip = dstStride - width;
        int maskSkip = maskStride - width;

        int dstIndex = srcStartIndex;
        int maskRowIndex = maskIndex;

        // The do-while loops run at least once, so width and height must both be at least 1.
        do {
            int x = width;

            do {
                int maskAlpha = mask[maskRowIndex++] & 0xFF;
                int dstPixel = pixels[dstIndex];

                // Source * Mask + Dest * InvMask.
                pixels[dstIndex] = ColorMath.blendWithCoverage(src, dstPixel, maskAlpha);

                ++dstIndex;
            }
            while (--x != 0);

            dstIndex += dstSkip;
            maskRowIndex += maskSkip;
        }
        while (--height != 0);
    }

    private static void blendRowInverse(int[] pixels, int srcStartIndex, int dstStride, byte[] mask, int maskIndex, int maskStride, Color32 color, int width, int height) {
        int src = ColorMath.premultiply(color.toArgb());
        int dstSkip = dstStride - width;
        int maskSkip = maskStride - width;

        int dstIndex = srcStartIndex;
        int maskRowIndex = maskIndex;

        do {
            int x = width;

            do {
                int maskAlpha = mask[maskRowIndex++] & 0xFF;
                int value = src;

                if (maskAlpha != +0xFF) {
                    // A mask of 0xFF keeps the color as it is; a mask of 127 passes 128 to
                    // scaleArgb.
                    value = (int) ColorMath.scaleArgb(value & 0xFFFFFFFFL, maskAlpha + 1L);
                }

                pixels[dstIndex] = value;

                ++dstIndex;
            }
            while (--x != 0);

            dstIndex += dstSkip;
            maskRowIndex += maskSkip;
        }
        while (--height != 0);
    }

}

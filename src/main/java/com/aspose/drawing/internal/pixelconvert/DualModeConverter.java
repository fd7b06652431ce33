/*
 * Dispatches row conversion to one of two routines supplied by subclasses. onInitialize sets a
 * flag once from the destination palette, and convertLine reads that flag on each call. Until
 * onInitialize has run, the direct routine is used.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.imaging2.ColorModel;

/**
 * Converter of pixels with two variants.
 */
abstract class DualModeConverter extends PixelConverter {
    protected final static int variantId = 2;
    private boolean useAlternate = false;

    /**
     * <summary>Converts raw pixels.</summary>
     */
    @Override
    protected void convertLine(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride) {
        if (!useAlternate)
            convertRowDirect(src, srcOffset, offset, pixelCount, rowCount, dst, dstOffset, dstStride);
        else
            convertRowAlternate(src, srcOffset, offset, pixelCount, rowCount, dst, dstOffset, dstStride);
    }

    protected abstract void convertRowDirect(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride);

    protected abstract void convertRowAlternate(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride);

    /**
     * Running initialization again with a different dstPalette switches the routine for later
     * calls.
     */
    @Override
    protected void onInitialize() {
        // The alternate path is chosen only when the destination palette equals
        // ColorModel.getRgb16_565().
        useAlternate = ColorModel.areEqual(dstPalette, ColorModel.getRgb16_565());
    }
}

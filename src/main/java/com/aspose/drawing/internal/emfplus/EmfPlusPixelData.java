/*
 * Raw pixel payload made of an optional palette and one byte array per scan line. It produces
 * neither a bitmap nor bytes itself; EmfPlusBitmapData reads its palette and scan lines to build
 * the Bitmap.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 * Pixel data
 */
public final class EmfPlusPixelData extends ImageData {
    private PaletteData palette;
    /**
     * One array per row; EmfPlusBitmapData copies each row to its own stride-aligned offset.
     */
    private byte[][] scanLines;

    /**
     * Gets the Palette.
     *
     * @property
     */
    public PaletteData getPalette() {
        return palette;
    }

    /**
     * Sets the Palette.
     *
     * @property
     */
    public void setPalette(PaletteData value) {
        palette = value;
    }

    /**
     * Gets the ScanLines.
     *
     * @property
     */
    public byte[][] getScanLines() {
        return scanLines;
    }

    /**
     * Sets the ScanLines.
     *
     * @property
     */
    public void setScanLines(byte[][] value) {
        scanLines = value;
    }

    /**
     * Always throws; the bitmap is built by EmfPlusBitmapData.
     *
     * @return Bitmap
     */
    @Override
    public Bitmap getBitmap() {
        throw new com.aspose.drawing.internal.wmf.errors.WmfDataException("Use EmfPlusBitmap.GetBitmap() instead of this.");
    }

    @Override
    public com.aspose.drawing.internal.graphics.ImageSource getData() {
        // Calls getBitmap, so it always throws as well.
        return new com.aspose.drawing.internal.graphics.ImageWrapper(getBitmap());
    }

    @Override
    public byte[] getBytes() {
        throw new NotSupportedException();
    }

    private boolean isSameData(EmfPlusPixelData obj) {
        // Scan lines compared with Arrays.deepEquals, so row contents decide equality, not array
        // identity.
        return ObjectUtils.areEqual(palette, obj.palette) && java.util.Arrays.deepEquals(scanLines, obj.scanLines);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        return com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(obj, EmfPlusPixelData.class) &&
                isSameData((EmfPlusPixelData) (obj));
    }

    @Override
    public int hashCode() {
        // deepHashCode pairs with deepEquals, keeping hashing consistent with equality.
        return ((palette != null ? palette.hashCode() : 0) * 397) ^ (scanLines != null ? java.util.Arrays.deepHashCode(scanLines) : 0);
    }

    @Override
    public int byteSize() {
        // Adds the palette size and one per scan line, not the bytes inside the rows; two rows of
        // 100 bytes with no palette give 2.
        int res = 0;
        if (palette != null)
            res += getPalette().byteSize();
        if (scanLines != null)
            res += scanLines.length;
        return res;
    }
}

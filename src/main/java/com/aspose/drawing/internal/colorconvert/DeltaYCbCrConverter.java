/*
 * Restores rows whose three 8-bit samples per pixel are stored as differences from the previous
 * pixel of the same row, then turns each restored triple into an opaque ARGB value through the
 * lookup table from YCbCrConverterBase. The running sums live in three fields, so a row split
 * across several convertRow and fillRows calls continues where it stopped. onRowStart, called by
 * PixelRowConverter at column 0, sets them back to zero. fillRows only advances the sums over
 * pixels left of the clip region, so later visible pixels still decode from the right base.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.TiffImageInfo;

public class DeltaYCbCrConverter extends YCbCrConverterBase {
    /**
     * Source advance per pixel, e.g. 24 bits per pixel gives 3; any bytes after the first three
     * are stepped over.
     */
    private final int bytesPerPixel;
    /**
     * Last restored sample of each channel in the current row, kept as a byte and widened with &
     * 255 before use.
     */
    private byte redUndelta;
    private byte greenUndelta;
    private byte blueUndelta;

    public DeltaYCbCrConverter(int bitsPerSample, int width, int height, RectangleInt selection, TiffImageInfo image) {
        super(bitsPerSample, width, height, selection, image);
        bytesPerPixel = bitsPerSample / 8;
    }

    @Override
    protected void convertRow(Object colors, int[] offset, ByteStreamCollection input, int inOffset, int offLeft, int countLeft) {
        int[] c = TypeHelper.castTo(colors, int[].class);
        int[] col = offset;
        int redDelta = 255 & redUndelta;
        int greenDelta = 255 & greenUndelta;
        int blueDelta = 255 & blueUndelta;
        int[] lookUp = lookupTable;

        int r;
        int g;
        int b;
        for (int i = 0; i < countLeft; i++) {
            // Sums wrap modulo 256: a previous value 250 plus a stored difference 10 gives 260 &
            // 255 = 4. The byte cast sign-extends, which the & 255 on each later use undoes.
            redDelta = (byte) (255 & (input.getAt(inOffset) & 255) + redDelta);
            greenDelta = (byte) (255 & (input.getAt(inOffset + 1) & 255) + greenDelta);
            blueDelta = (byte) (255 & (input.getAt(inOffset + 2) & 255) + blueDelta);
            // The first sample indexes the unscaled blocks, the second the chroma blocks built
            // from the blue weight and the third those built from the red weight; >> 16 drops the
            // fixed-point scale.
            r = (lookUp[(redDelta & 255) + 0] + lookUp[(blueDelta & 255) + 768]) >> 16;
            g = (lookUp[(redDelta & 255) + 256] + lookUp[(greenDelta & 255) + 1024] + lookUp[(blueDelta & 255) + 1280]) >> 16;
            b = (lookUp[(redDelta & 255) + 512] + lookUp[(greenDelta & 255) + 1536]) >> 16;
            if (r < 0) {
                r = 0;
            } else if (r > 255) {
                r = 255;
            }

            if (g < 0) {
                g = 0;
            } else if (g > 255) {
                g = 255;
            }

            if (b < 0) {
                b = 0;
            } else if (b > 255) {
                b = 255;
            }

            c[col[0]++] = 0xff000000 | (r << 16) | (g << 8) | b;
            inOffset += bytesPerPixel;
        }

        // Saving the sums lets the next call for the same row resume the chain instead of
        // restarting from zero.
        redUndelta = (byte) redDelta;
        greenUndelta = (byte) greenDelta;
        blueUndelta = (byte) blueDelta;
    }

    @Override
    protected void onRowStart() {
        redUndelta = 0;
        greenUndelta = 0;
        blueUndelta = 0;
    }

    @Override
    protected void fillRows(ByteStreamCollection input, int inOffset, int offLeft, int countLeft) {
        int redDelta = 255 & redUndelta;
        int greenDelta = 255 & greenUndelta;
        int blueDelta = 255 & blueUndelta;

        for (int i = 0; i < countLeft; i++) {
            redDelta = (byte) (255 & (input.getAt(inOffset) & 255) + redDelta);
            greenDelta = (byte) (255 & (input.getAt(inOffset + 1) & 255) + greenDelta);
            blueDelta = (byte) (255 & (input.getAt(inOffset + 2) & 255) + blueDelta);
            inOffset += bytesPerPixel;
        }

        redUndelta = (byte) redDelta;
        greenUndelta = (byte) greenDelta;
        blueUndelta = (byte) blueDelta;
    }
}

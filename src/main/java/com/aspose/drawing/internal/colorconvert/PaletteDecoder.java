/*
 * Turns each pixel into an opaque packed ARGB int, using a reader that yields three byte samples
 * and a table held by the base class. For each pixel, sampleReader consumes bytes from the source
 * and reports the new offset through a one-element array. fillRows and onRowStart pass the row
 * bookkeeping to the same reader.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.TileCodec;
import com.aspose.drawing.internal.tiff.TiffImageInfo;

public class PaletteDecoder extends YCbCrConverterBase {
    private final TileCodec sampleReader;

    public PaletteDecoder(int bitsPerPixel, int width, int height, RectangleInt frameRect, TiffImageInfo imageInfo, TileCodec sampleReader) {
        super(bitsPerPixel, width, height, frameRect, imageInfo);
        this.sampleReader = sampleReader;
    }

    @Override
    protected void convertRow(Object buffer, int[] posRef, ByteStreamCollection source, int srcOffset, int start, int length) {
        int[] dest = TypeHelper.castTo(buffer, int[].class);
        int maxValue = 255;
        int[] table = this.lookupTable;

        for (int i = 0; i < length; ++i) {
            // The reader moves the offset by however many bytes it uses, so srcOffset is read back
            // from the array rather than stepped by a fixed stride.
            int[] offsetRef = new int[]{srcOffset};
            byte[] pixel = this.sampleReader.encodeTile(source, offsetRef);
            srcOffset = offsetRef[0];
            byte y = pixel[0];
            byte cb = pixel[1];
            byte cr = pixel[2];
            // The shift applies to the whole sum because + binds tighter than >>. Each term comes
            // from a separate 256-entry block of the table, selected by adding 0, 256, 512 and so
            // on.
            int r = table[(y & 255) + 0] + table[(cr & 255) + 768] >> 16;
            int g = table[(y & 255) + 256] + table[(cb & 255) + 1024] + table[(cr & 255) + 1280] >> 16;
            int b = table[(y & 255) + 512] + table[(cb & 255) + 1536] >> 16;
            if (r < 0) {
                r = 0;
            } else if (r > maxValue) {
                r = maxValue;
            }

            if (g < 0) {
                g = 0;
            } else if (g > maxValue) {
                g = maxValue;
            }

            if (b < 0) {
                b = 0;
            } else if (b > maxValue) {
                b = maxValue;
            }

            // The top byte is forced to 255, so every pixel written here is fully opaque.
            dest[posRef[0]++] = -16777216 | r << 16 | g << 8 | b;
        }
    }

    @Override
    protected void onRowStart() {
        this.sampleReader.reset();
    }

    @Override
    protected void fillRows(ByteStreamCollection source, int srcOffset, int start, int length) {
        this.sampleReader.writeTile(source, srcOffset, start, length);
    }
}

/*
 * Un-premultiplies 8-bit pixels whose channel bytes come from a TileCodec instead of being read
 * directly, producing ARGB ints in the caller's int[] output. The codec is reset at each row start
 * and is fed through fillRows. In convertRow each encodeTile call returns one pixel's channels
 * while moving the stream position forward, and the fourth channel byte is taken as alpha.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.TileCodec;

public class AlphaUnpremultiplyReader extends PixelRowConverter {
    private final TileCodec pixelReader;

    public AlphaUnpremultiplyReader(int bpp, int imageWidth, int imageHeight, RectangleInt destBounds, TileCodec reader) {
        super(bpp, imageWidth, imageHeight, destBounds);
        pixelReader = reader;
    }

    @Override
    protected void convertRow(Object encodedPixels, int[] dstIndex, ByteStreamCollection pixels, int startPos, int pixelWidth, int pixelCount) {
        int[] bgraPixels = TypeHelper.cast(encodedPixels, int[].class);
        byte[] channels;
        byte a;
        float scale;

        for (int i = 0; i < pixelCount; i++) {
            // the reader advances the position past the bytes it consumed
            int[] position = { startPos };
            channels = pixelReader.encodeTile(pixels, position);
            startPos = position[0];

            // A zero alpha yields an all-zero pixel, which drops the colour and avoids the
            // division by zero.
            if ((a = channels[3]) == 0) {
                bgraPixels[dstIndex[0]++] = 0;
            } else {
                // Example: alpha 128 and red 64 give 64 * 255/128 + 0.5 = 128.0, so red becomes
                // 128; results above 255 are clamped below.
                scale = 255.0f / (a & 0xFF);
                int r = TypeHelper.roundToInt((channels[0] & 0xFF) * scale + 0.5f);
                int g = TypeHelper.roundToInt((channels[1] & 0xFF) * scale + 0.5f);
                int b = TypeHelper.roundToInt((channels[2] & 0xFF) * scale + 0.5f);

                if (r > 255) {
                    r = 255;
                }
                if (g > 255) {
                    g = 255;
                }
                if (b > 255) {
                    b = 255;
                }

                // Alpha goes to the top byte, then red, green and blue.
                bgraPixels[dstIndex[0]++] = (int)(((a & 0xFF) << 24) | (r << 16) | (g << 8) | b);
            }
        }
    }

    @Override
    protected void onRowStart() {
        // Clears the codec's per-row state before the row's pixels are read.
        pixelReader.reset();
    }

    @Override
    protected void fillRows(ByteStreamCollection pixels, int startPos, int pixelWidth, int pixelCount) {
        // Hands the skipped span to the codec so its state stays in step for the pixels that
        // convertRow reads next.
        pixelReader.writeTile(pixels, startPos, pixelWidth, pixelCount);
    }
}

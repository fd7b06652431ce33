/*
 * Adapts a PixelWriter so that pixel blocks can be delivered either as 32-bit ARGB ints or as
 * 64-bit values holding four 16-bit channels. Each renderBlocks overload checks whether the
 * wrapped writer is itself a BlockRenderer. If it is, the data is forwarded as 64-bit, with ints
 * widened first. Otherwise the data goes to write as ints, with longs narrowed first. The static
 * helpers do the widening (each byte times 257) and the narrowing (each 16-bit channel divided by
 * 257 and rounded).
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class ArrayColorAdapter extends PixelConverter implements BlockRenderer {
    /**
     * Receives every block; its runtime type, checked on each call, decides between the 64-bit and
     * 32-bit paths.
     */
    private final PixelWriter source;

    public ArrayColorAdapter(PixelWriter source) {
        this.source = source;
    }

    public static int[] longsToArgb(long[] colors) {
        int[] result = new int[colors.length];

        longsToArgbRange(colors, 0, result, 0, colors.length);
        return result;
    }

    /**
     * Reads count longs from srcOffset, each holding A, R, G, B as 16-bit fields from the top
     * down, and writes count ARGB ints from destOffset; both arrays must be long enough, and
     * arrayDest itself is returned.
     */
    public static int[] longsToArgbRange(long[] array, int srcOffset, int[] arrayDest, int destOffset, int count) {

        // 1 / 257: scales a 16-bit channel down to 8 bits
        double scale = 0.0038910505836575876;
        byte[] buffer = new byte[8];

        for (int i = srcOffset; i < srcOffset + count; i++) {
            long c = array[i];
            int index = 0;

            buffer[index++] = (byte) (c >> 56);
            buffer[index++] = (byte) (c >> 48);
            buffer[index++] = (byte) (c >> 40);
            buffer[index++] = (byte) (c >> 32);
            buffer[index++] = (byte) (c >> 24);
            buffer[index++] = (byte) (c >> 16);
            buffer[index++] = (byte) (c >> 8);
            buffer[index++] = (byte) c;

            index = 0;

            // Each pair of bytes is rejoined into one 16-bit channel and scaled, with 0.5 added
            // before castToByte: 0xFFFF gives 65535/257 = 255.0 and 0x8080 gives 32896/257 =
            // 128.0.
            byte a = TypeHelper.castToByte(((((buffer[index++] & 0xFF) << 8) + (buffer[index++] & 0xFF)) * scale) + 0.5);
            byte r = TypeHelper.castToByte(((((buffer[index++] & 0xFF) << 8) + (buffer[index++] & 0xFF)) * scale) + 0.5);
            byte g = TypeHelper.castToByte(((((buffer[index++] & 0xFF) << 8) + (buffer[index++] & 0xFF)) * scale) + 0.5);
            byte b = TypeHelper.castToByte(((((buffer[index++] & 0xFF) << 8) + (buffer[index++] & 0xFF)) * scale) + 0.5);

            arrayDest[destOffset++] = ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
        }

        return arrayDest;
    }

    /**
     * Multiplying a byte by 257 copies it into both halves of a 16-bit channel (0xAB becomes
     * 0xABAB, 255 becomes 65535), so longsToArgbRange divides it back to the same byte.
     */
    public static long[] argbToLongs(int[] colors) {
        int length = colors.length;
        long[] result = new long[length];
        int multiplier = 257;

        for (int i = 0; i < length; i++) {
            int c = colors[i];

            // The cast to long comes before each shift, so alpha can move to bit 48 without int
            // overflow.
            result[i] = ((long) (((byte) (c >> 24) & 0xFF) * multiplier) << 48)
                | ((long) (((byte) (c >> 16) & 0xFF) * multiplier) << 32)
                | ((long) (((byte) (c >> 8) & 0xFF) * multiplier) << 16)
                | (long) (((byte) c & 0xFF) * multiplier);
        }

        return result;
    }

    @Override
    public void write(RectangleInt rect, int[] blocks, IntPoint location, IntPoint size) {
        renderBlocks(rect, blocks, location, size);
    }

    public final void renderBlocks(RectangleInt rect, int[] blocks, IntPoint location, IntPoint size) {
        if (TypeHelper.is(source, BlockRenderer.class)) {
            // Ints are widened only on this branch; otherwise the caller's array is passed to
            // write unchanged.
            long[] blocks64 = ArrayColorAdapter.argbToLongs(blocks);
            ((BlockRenderer) source).renderBlocks(rect, blocks64, location, size);
        } else
            source.write(rect, blocks, location, size);
    }

    @Override
    public final void renderBlocks(RectangleInt rect, long[] blocks, IntPoint location, IntPoint size) {
        if (TypeHelper.is(source, BlockRenderer.class)) {
            ((BlockRenderer) source).renderBlocks(rect, blocks, location, size);
        } else {
            int[] blocks32 = ArrayColorAdapter.longsToArgb(blocks);
            source.write(rect, blocks32, location, size);
        }
    }

    /**
     * <summary>Not supported by this adapter.</summary>
     */
    @Override
    protected void convertLine(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride) {
        throw new NotImplementedException();
    }
}

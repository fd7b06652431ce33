package com.aspose.drawing.internal.blockcodec;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * The block-compressed pixel data of a bitmap: DXT1 (BC1), the FourCC 827611204. Each 4 x 4 pixel
 * block takes 8 bytes: two RGB565 end colours, low byte first, then 2-bit palette indices, one
 * byte a row from the top, the first pixel in the lowest bits. When the first end colour is the
 * larger the palette holds the two end colours and two blends at thirds; otherwise the two end
 * colours, their mean and transparent black. Blocks run left to right, then top to bottom.
 */
public final class BlockCodec
{
    /**
     * The DXT1 FourCC.
     */
    public static final long DXT1 = 827611204L;

    private BlockCodec()
    {
    }

    public static boolean isBlockCompressed(long compression)
    {
        return compression == DXT1;
    }

    /**
     * @return the bytes of the blocks that cover width x height pixels
     */
    public static int getEncodedSize(int width, int height)
    {
        return ((width + 3) / 4) * ((height + 3) / 4) * 8;
    }

    /**
     * Decodes the blocks into ARGB pixels, rect.getWidth() a row.
     */
    public static void decode(long compression, int[] destination, byte[] blocks, RectangleInt rect)
    {
        checkCompression(compression);
        int width = rect.getWidth();
        int height = rect.getHeight();
        int[] palette = new int[4];
        int offset = 0;
        for (int by = 0; by < height; by += 4)
        {
            for (int bx = 0; bx < width; bx += 4)
            {
                int c0 = (blocks[offset] & 0xFF) | (blocks[offset + 1] & 0xFF) << 8;
                int c1 = (blocks[offset + 2] & 0xFF) | (blocks[offset + 3] & 0xFF) << 8;
                makePalette(c0, c1, palette);
                for (int y = 0; y < 4; y++)
                {
                    int row = blocks[offset + 4 + y] & 0xFF;
                    for (int x = 0; x < 4; x++)
                    {
                        if (bx + x < width && by + y < height)
                        {
                            destination[(by + y) * width + bx + x] = palette[(row >> (2 * x)) & 3];
                        }
                    }
                }

                offset += 8;
            }
        }
    }

    /**
     * Encodes ARGB pixels, rect.getWidth() a row, into blocks. A block with a pixel under half
     * opacity uses the palette with transparent black.
     */
    public static void encode(long compression, int[] pixels, byte[] blocks, RectangleInt rect)
    {
        checkCompression(compression);
        int width = rect.getWidth();
        int height = rect.getHeight();
        int[] block = new int[16];
        int[] palette = new int[4];
        int offset = 0;
        for (int by = 0; by < height; by += 4)
        {
            for (int bx = 0; bx < width; bx += 4)
            {
                boolean transparent = false;
                for (int i = 0; i < 16; i++)
                {
                    // Pixels past the edge repeat the last row and column.
                    int x = Math.min(bx + (i & 3), width - 1);
                    int y = Math.min(by + (i >> 2), height - 1);
                    block[i] = pixels[y * width + x];
                    transparent |= (block[i] >>> 24) < 128;
                }

                encodeBlock(block, transparent, palette, blocks, offset);
                offset += 8;
            }
        }
    }

    private static void encodeBlock(int[] block, boolean transparent, int[] palette, byte[] blocks, int offset)
    {
        // The end colours are the brightest and darkest opaque pixels.
        int max = 0;
        int min = 0;
        boolean found = false;
        for (int argb : block)
        {
            if ((argb >>> 24) < 128)
            {
                continue;
            }

            if (!found || luma(argb) > luma(max))
            {
                max = argb;
            }

            if (!found || luma(argb) < luma(min))
            {
                min = argb;
            }

            found = true;
        }

        int c0 = to565(max);
        int c1 = to565(min);
        if (transparent ? c0 > c1 : c0 < c1)
        {
            int t = c0;
            c0 = c1;
            c1 = t;
        }

        if (!transparent && c0 == c1)
        {
            // Equal end colours would select the three-colour palette; all pixels take index 0.
            blocks[offset] = (byte) c0;
            blocks[offset + 1] = (byte) (c0 >> 8);
            blocks[offset + 2] = (byte) c1;
            blocks[offset + 3] = (byte) (c1 >> 8);
            for (int y = 0; y < 4; y++)
            {
                blocks[offset + 4 + y] = 0;
            }

            return;
        }

        makePalette(c0, c1, palette);
        blocks[offset] = (byte) c0;
        blocks[offset + 1] = (byte) (c0 >> 8);
        blocks[offset + 2] = (byte) c1;
        blocks[offset + 3] = (byte) (c1 >> 8);
        for (int y = 0; y < 4; y++)
        {
            int row = 0;
            for (int x = 0; x < 4; x++)
            {
                int argb = block[y * 4 + x];
                int index = transparent && (argb >>> 24) < 128 ? 3 : nearest(argb, palette, transparent ? 3 : 4);
                row |= index << (2 * x);
            }

            blocks[offset + 4 + y] = (byte) row;
        }
    }

    private static void makePalette(int c0, int c1, int[] palette)
    {
        int r0 = (c0 >> 11 & 31) * 255 / 31;
        int g0 = (c0 >> 5 & 63) * 255 / 63;
        int b0 = (c0 & 31) * 255 / 31;
        int r1 = (c1 >> 11 & 31) * 255 / 31;
        int g1 = (c1 >> 5 & 63) * 255 / 63;
        int b1 = (c1 & 31) * 255 / 31;
        palette[0] = argb(r0, g0, b0);
        palette[1] = argb(r1, g1, b1);
        if (c0 > c1)
        {
            palette[2] = argb((2 * r0 + r1) / 3, (2 * g0 + g1) / 3, (2 * b0 + b1) / 3);
            palette[3] = argb((r0 + 2 * r1) / 3, (g0 + 2 * g1) / 3, (b0 + 2 * b1) / 3);
        }
        else
        {
            palette[2] = argb((r0 + r1) / 2, (g0 + g1) / 2, (b0 + b1) / 2);
            palette[3] = 0;
        }
    }

    private static int nearest(int argb, int[] palette, int count)
    {
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++)
        {
            int dr = (argb >> 16 & 255) - (palette[i] >> 16 & 255);
            int dg = (argb >> 8 & 255) - (palette[i] >> 8 & 255);
            int db = (argb & 255) - (palette[i] & 255);
            int distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance)
            {
                bestDistance = distance;
                best = i;
            }
        }

        return best;
    }

    private static int to565(int argb)
    {
        return (argb >> 19 & 31) << 11 | (argb >> 10 & 63) << 5 | (argb >> 3 & 31);
    }

    private static int luma(int argb)
    {
        return 299 * (argb >> 16 & 255) + 587 * (argb >> 8 & 255) + 114 * (argb & 255);
    }

    private static int argb(int r, int g, int b)
    {
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    private static void checkCompression(long compression)
    {
        if (!isBlockCompressed(compression))
        {
            throw new NotSupportedException("Only DXT1 block compression is supported.");
        }
    }
}

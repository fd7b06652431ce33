/*
 * Converts pixels between a Bitmap's locked buffer and a caller's array of packed 32-bit ARGB
 * ints, one int per pixel, for a rectangle of the bitmap. readPixels decodes each supported
 * PixelFormat into ARGB, narrowing 16-bit channels and widening 5- and 6-bit fields, or looking
 * palette indices up in the bitmap's palette. writePixels does the reverse packing and turns
 * colours into palette indices through IndexedPixelSource for the indexed formats. Both lock the
 * full bitmap, address the buffer with absolute row and column offsets, and unlock in a finally
 * block. The int array is row-major with the rectangle's width as its row length, and a format
 * missing from a switch leaves its target unchanged.
 */
package com.aspose.drawing.internal.pixels;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.io2.Marshal;

/**
 * Holds only static conversion methods; the private constructor below prevents instances.
 */
public final class BitmapPixels
{
    private BitmapPixels()
    {
    }

    /**
     * Reads the whole bitmap, so pixels needs at least width times height entries.
     */
    public static void readPixels(Bitmap bitmap, int[] pixels)
    {
        readPixels(bitmap, pixels, new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    /**
     * Fills pixels for the given rectangle; bitmap row y lands at index (y - top) * rectangle
     * width, so pixels needs at least the rectangle's width times height entries and the rectangle
     * must lie inside the bitmap. The full bitmap is locked even for a sub-rectangle because every
     * offset below is computed from absolute x and y.
     */
    public static void readPixels(Bitmap bitmap, int[] pixels, Rectangle rectangle)
    {
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), com.aspose.drawing.imaging.ImageLockMode.ReadOnly, bitmap.getPixelFormat());

        int[] palette = null;
        // For indexed formats the palette is converted to ARGB ints once, up front, so the inner
        // loops index a plain int array; for other formats palette stays null.
        if ((bitmap.getPixelFormat() & PixelFormat.Indexed) == PixelFormat.Indexed)
        {
            Color[] entries = bitmap.getPalette().getEntries();
            palette = new int[entries.length];
            for (int i = 0; i < entries.length; i++)
            {
                palette[i] = entries[i].toArgb();
            }
        }

        try
        {
            // A format with no matching case leaves pixels as they were; the lock is still taken
            // and released.
            switch (bitmap.getPixelFormat())
            {
                case PixelFormat.Format48bppRgb:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        // Output rows are packed at the rectangle's width: with top 5 and width
                        // 10, bitmap row 7 starts at index 20. scanIndex, by contrast, is the
                        // absolute start of row y in the buffer.
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            // Six bytes per pixel: three 16-bit channels, with blue at +0, green
                            // at +2 and red at +4. Masking with 0xffff treats each channel as
                            // unsigned, and dividing by 257 maps 0..65535 onto 0..255: 65535 / 257
                            // = 255 and 0x8080 (32896) / 257 = 128.
                            int r = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 6 * x + scanIndex + 4) & 0xffff) / 257.0 + 0.5);
                            int g = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 6 * x + scanIndex + 2) & 0xffff) / 257.0 + 0.5);
                            int b = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 6 * x + scanIndex) & 0xffff) / 257.0 + 0.5);

                            // The format has no alpha, so the result is made fully opaque.
                            pixels[pixelIndex++] = 0xff000000 | r << 16 | g << 8 | b;
                        }
                    }
                    break;
                case PixelFormat.Format16bppGrayScale:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            // One 16-bit level per pixel, narrowed by 257 as in the 48-bit case
                            // and copied into red, green and blue.
                            int gray16 = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 2 * x + scanIndex) & 0xffff & 0xffff) / 257.0 + 0.5);
                            pixels[pixelIndex++] = 0xff000000 | gray16 << 16 | gray16 << 8 | gray16;
                        }
                    }
                    break;
                case PixelFormat.Format16bppRgb565:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            short rgb16 = Marshal.readShortAt(bitmapData.getScan0(), 2 * x + scanIndex);
                            // Red sits in bits 11-15, green in bits 5-10 and blue in bits 0-4. The
                            // 5-bit fields are scaled by 255/31 and the 6-bit green by 255/63, so
                            // a field at its maximum (31 or 63) gives a product of 255.0 before
                            // the 0.5 offset.
                            int r = TypeHelper.toInt32((rgb16 >> 11 & 0x1f) * 8.225806451612902 + 0.5);
                            int g = TypeHelper.toInt32((rgb16 >> 5 & 0x3f) * 4.047619047619048 + 0.5);
                            int b = TypeHelper.toInt32((rgb16 & 0x1f) * 8.225806451612902 + 0.5);

                            pixels[pixelIndex++] = 0xff000000 | r << 16 | g << 8 | b;
                        }
                    }
                    break;
                case PixelFormat.Format16bppRgb555:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            short rgb16 = Marshal.readShortAt(bitmapData.getScan0(), 2 * x + scanIndex);
                            // Same as 565, except that green is 5 bits, red starts at bit 10 and
                            // bit 15 is ignored.
                            int r = TypeHelper.toInt32((rgb16 >> 10 & 0x1f) * 8.225806451612902 + 0.5);
                            int g = TypeHelper.toInt32((rgb16 >> 5 & 0x1f) * 8.225806451612902 + 0.5);
                            int b = TypeHelper.toInt32((rgb16 & 0x1f) * 8.225806451612902 + 0.5);

                            pixels[pixelIndex++] = 0xff000000 | r << 16 | g << 8 | b;
                        }
                    }
                    break;
                case PixelFormat.Format16bppArgb1555:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            short argb = Marshal.readShortAt(bitmapData.getScan0(), 2 * x + scanIndex);
                            // The top bit is a one-bit alpha: when set it gives 0xff000000, and
                            // when clear the result is fully transparent but keeps its colour
                            // bits.
                            int a = (argb & 0x8000) != 0 ? 0xff000000 : 0;
                            int r = TypeHelper.toInt32((argb >> 10 & 0x1f) * 8.225806451612902 + 0.5);
                            int g = TypeHelper.toInt32((argb >> 5 & 0x1f) * 8.225806451612902 + 0.5);
                            int b = TypeHelper.toInt32((argb & 0x1f) * 8.225806451612902 + 0.5);

                            pixels[pixelIndex++] = a | r << 16 | g << 8 | b;
                        }
                    }
                    break;
                case PixelFormat.Format32bppArgb:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            // The stored int is used unchanged as the ARGB value, alpha included.
                            int argb = bitmapData.getScan0()[4 * x + scanIndex];
                            pixels[pixelIndex++] = argb;
                        }
                    }
                    break;
                case PixelFormat.Format32bppPArgb:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            // Premultiplied values are copied as stored, with no division by
                            // alpha.
                            int argb = bitmapData.getScan0()[4 * x + scanIndex];
                            pixels[pixelIndex++] = argb;
                        }
                    }
                    break;
                case PixelFormat.Format32bppRgb:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            // For this format the stored top byte is not alpha, so it is replaced
                            // by 0xff.
                            int argb = 0xff000000 | bitmapData.getScan0()[4 * x + scanIndex];
                            pixels[pixelIndex++] = argb;
                        }
                    }
                    break;
                case PixelFormat.Format64bppArgb:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            // Eight bytes per pixel with 16-bit channels: blue at +0, green at +2,
                            // red at +4 and alpha at +6; each is narrowed by 257 as in the 48-bit
                            // case.
                            int a = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 8 * x + scanIndex + 6) & 0xffff) / 257.0 + 0.5);
                            int r = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 8 * x + scanIndex + 4) & 0xffff) / 257.0 + 0.5);
                            int g = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 8 * x + scanIndex + 2) & 0xffff) / 257.0 + 0.5);
                            int b = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 8 * x + scanIndex) & 0xffff) / 257.0 + 0.5);

                            pixels[pixelIndex++] = a << 24 | r << 16 | g << 8 | b;
                        }
                    }
                    break;
                case PixelFormat.Format64bppPArgb:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            // Identical to the 64-bit case above; the premultiplied channels are
                            // narrowed but not un-premultiplied.
                            int a = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 8 * x + scanIndex + 6) & 0xffff) / 257.0 + 0.5);
                            int r = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 8 * x + scanIndex + 4) & 0xffff) / 257.0 + 0.5);
                            int g = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 8 * x + scanIndex + 2) & 0xffff) / 257.0 + 0.5);
                            int b = TypeHelper.toInt32((Marshal.readShortAt(bitmapData.getScan0(), 8 * x + scanIndex) & 0xffff) / 257.0 + 0.5);

                            pixels[pixelIndex++] = a << 24 | r << 16 | g << 8 | b;
                        }
                    }
                    break;
                case PixelFormat.Format24bppRgb:
                    // Three bytes per pixel, read with a 4-byte access at 3 * x. When the stride
                    // is a multiple of 3 and the rectangle reaches the bitmap's bottom-right
                    // corner, the buffer's final pixel is handled on its own so that no access
                    // goes past its three bytes; rightLimit then leaves that pixel out of the last
                    // row's loop.
                    boolean lastHandled = false;
                    int rightLimit = rectangle.getRight();
                    if (bitmapData.getStride() % 3 == 0 && rectangle.getBottom() == bitmap.getHeight() && rectangle.getRight() == bitmap.getWidth())
                    {
                        rightLimit--;
                        lastHandled = true;
                    }

                    // When lastHandled is set, the last row is left out here and handled
                    // separately below.
                    for (int y = rectangle.getTop(); y < rectangle.getBottom() - (lastHandled ? 1 : 0); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            // The fourth byte of the access belongs to the next pixel; OR-ing with
                            // 0xff000000 replaces it with opaque alpha.
                            int argb = 0xff000000 | bitmapData.getScan0()[3 * x + scanIndex];
                            pixels[pixelIndex++] = argb;
                        }
                    }
                    if (lastHandled)
                    {
                        // On the last row, every pixel except the final one uses the same 4-byte
                        // access.
                        int y = rectangle.getBottom() - 1;
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rightLimit; x++)
                        {
                            int argb = 0xff000000 | bitmapData.getScan0()[3 * x + scanIndex];
                            pixels[pixelIndex++] = argb;
                        }
                        // The very last pixel is assembled byte by byte
                        int i = 3 * rightLimit;
                        // Red, green and blue sit at +2, +1 and +0; masking with 0xff makes each
                        // byte unsigned.
                        int r = (byte) bitmapData.getScan0()[i + scanIndex + 2] & 0xff;
                        int g = (byte) bitmapData.getScan0()[i + scanIndex + 1] & 0xff;
                        int b = (byte) bitmapData.getScan0()[i + scanIndex] & 0xff;
                        // pixelIndex now points at the final pixel's slot, because the loop above
                        // stopped one column early.
                        pixels[pixelIndex] = 0xff000000 | r << 16 | g << 8 | b;
                    }
                    break;
                case PixelFormat.Format8bppIndexed:
                    // The assert is checked only when assertions are enabled; without it, a null
                    // palette fails at the first lookup.
                    assert palette != null;
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            // One byte per pixel; masking with 0xff gives an unsigned index 0..255
                            // into the ARGB palette.
                            int index = (byte) bitmapData.getScan0()[x + scanIndex] & 0xff;
                            pixels[pixelIndex++] = palette[index];
                        }
                    }
                    break;
                case PixelFormat.Format1bppIndexed:
                    assert palette != null;

                    // Eight pixels per byte, most significant bit first. word is the byte offset
                    // of the 4-byte group that holds the left pixel, byte_ is that pixel's byte
                    // and bit is its bit within that byte; rightByte and lastBit mark the
                    // exclusive end. For left 3 and right 10: word 0, byte_ 0, bit 4, rightByte 1,
                    // lastBit 5.
                    int word = rectangle.getLeft() / 32 * 4;
                    int byte_ = rectangle.getLeft() / 8;
                    int bit = 7 - rectangle.getLeft() % 8;

                    int rightByte = rectangle.getRight() / 8;

                    int lastBit = 7 - (rectangle.getRight() % 8);

                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int idx = y * bitmapData.getStride();
                        // scanByte holds the whole 4-byte group; bitIdx = (j % 4) * 8 selects byte
                        // j's bits within it, so byte j % 4 is read from bits bitIdx..bitIdx+7.
                        int scanByte = bitmapData.getScan0()[word + idx];

                        int j = byte_;
                        int k = bit;
                        int bitIdx = j % 4 * 8;

                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        // Walks bit by bit until the position reaches the end marker; in the
                        // example above it emits bits 4..0 of byte 0 and bits 7..6 of byte 1,
                        // seven pixels in all, then stops at byte 1 bit 5.
                        while (j != rightByte || k != lastBit)
                        {
                            // Operator precedence makes this (scanByte >> (bitIdx + k)) & 1, a
                            // palette index of 0 or 1.
                            pixels[pixelIndex++] = palette[scanByte >> bitIdx + k & 1];
                            k--;
                            if (k < 0)
                            {
                                k = 7;
                                j++;
                                bitIdx = j % 4 * 8;
                                // A new group is loaded only when the step crosses into the next
                                // 4-byte group and the new position is not the end marker, so a
                                // right edge on a byte boundary never loads the group that starts
                                // there.
                                if (bitIdx == 0 && (k != lastBit || j != rightByte))
                                    scanByte = bitmapData.getScan0()[j + idx];
                            }
                        }
                    }
                    break;
                case PixelFormat.Format4bppIndexed:
                    assert palette != null;

                    // Two pixels per byte, high nibble first: bit is 4 for an even left column and
                    // 0 for an odd one, and each 4-byte group holds eight pixels. For left 1 and
                    // right 4: byte_ 0, bit 0, rightByte 2, lastBit 4, which yields byte 0's low
                    // nibble and then byte 1's high and low nibbles.
                    word = rectangle.getLeft() / 8 * 4;
                    byte_ = rectangle.getLeft() / 2;
                    bit = 4 - (rectangle.getLeft() % 2) * 4;

                    rightByte = rectangle.getRight() / 2;

                    lastBit = 4 - (rectangle.getRight() % 2) * 4;

                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int idx = y * bitmapData.getStride();
                        int scanByte = bitmapData.getScan0()[word + idx];

                        int j = byte_;
                        int k = bit;
                        int bitIdx = j % 4 * 8;

                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        while (j != rightByte || k != lastBit)
                        {
                            // Reads the 4-bit index at bit bitIdx + k of the group.
                            pixels[pixelIndex++] = palette[scanByte >> bitIdx + k & 0xf];
                            k -= 4;
                            if (k < 0)
                            {
                                k = 4;
                                j++;
                                bitIdx = j % 4 * 8;
                                // Same group reload rule as in the 1-bit case.
                                if (bitIdx == 0 && (k != lastBit || j != rightByte))
                                    scanByte = bitmapData.getScan0()[j + idx];
                            }
                        }
                    }
                    break;
            }
        }
        finally
        {
            // Unlocks on every exit, including an exception thrown from the loops.
            bitmap.unlockBits(bitmapData);
        }
    }

    /**
     * Writes the rectangle's pixels from the packed row-major array, laid out as in readPixels,
     * into the bitmap. palette is used only for the 8-, 4- and 1-bit indexed formats, where
     * IndexedPixelSource turns each colour into an index.
     */
    public static void writePixels(Bitmap bitmap, int[] pixels, Rectangle rectangle, ColorPalette2 palette)
    {
        Rectangle rectangle1 = new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // The lock is read-write whenever the loops below must read existing bytes. 24-bit always
        // reads the byte that follows each pixel. The 1- and 4-bit formats read when the left
        // edge, or a right edge short of the bitmap width, falls inside a 4-byte group of 32 or 8
        // pixels. For 1-bit with left 0 and right 40 in a bitmap 100 pixels wide, 40 % 32 is 8, so
        // the lock is read-write.
        int flags = ImageLockMode.WriteOnly;
        if (bitmap.getPixelFormat() == PixelFormat.Format24bppRgb
                || bitmap.getPixelFormat() == PixelFormat.Format1bppIndexed && (rectangle.getLeft() % 32 != 0 || rectangle.getRight() % 32 != 0 && rectangle.getRight() < bitmap.getWidth())
                || bitmap.getPixelFormat() == PixelFormat.Format4bppIndexed && (rectangle.getLeft() % 8 != 0 || rectangle.getRight() % 8 != 0 && rectangle.getRight() < bitmap.getWidth()))
        {
            flags = ImageLockMode.ReadWrite;
        }
        // As when reading, the full bitmap is locked and offsets use absolute coordinates.
        BitmapData bitmapData = bitmap.lockBits(rectangle1, flags, bitmap.getPixelFormat());

        try
        {
            switch (bitmap.getPixelFormat())
            {
                case PixelFormat.Format48bppRgb:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            int argb = pixels[pixelIndex++];
                            int offset = 6 * x + scanIndex;
                            int r = argb >> 16 & 0xff;
                            int g = argb >> 8 & 0xff;
                            int b = argb & 0xff;
                            // Each 8-bit channel is widened by 257, so 255 becomes 65535 and 0
                            // stays 0; blue, green and red go to +0, +2 and +4, and alpha is
                            // dropped.
                            bitmapData.getScan0()[offset] = b * 257;
                            bitmapData.getScan0()[offset + 2] = g * 257;
                            bitmapData.getScan0()[offset + 4] = r * 257;
                        }
                    }
                    break;
                case PixelFormat.Format16bppGrayScale:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            int argb = pixels[pixelIndex++];
                            // The gray level is a weighted sum of red, green and blue whose
                            // weights add up to 1, then widened by 257; white gives 255 * 257 =
                            // 65535 before the 0.5 offset.
                            bitmapData.getScan0()[2 * x + scanIndex] = TypeHelper.toUInt16(((argb >> 16 & 0xff) * 0.299 + (argb >> 8 & 0xff) * 0.587 + (argb & 0xff) * 0.114) * 257.0 + 0.5);
                        }
                    }
                    break;
                case PixelFormat.Format16bppRgb565:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            int argb = pixels[pixelIndex++];
                            // Channels are narrowed by 31/255 (green by 63/255) and packed with
                            // red in bits 11-15, green in bits 5-10 and blue in bits 0-4; 255 *
                            // 31/255 = 31.0 before the 0.5 offset. Alpha is dropped.
                            int rgb16 = 0
                                    | TypeHelper.toInt32((argb >> 16 & 0xff) * 0.1215686274509804 + 0.5) << 11
                                    | TypeHelper.toInt32((argb >> 8 & 0xff) * 0.2470588235294117 + 0.5) << 5
                                    | TypeHelper.toInt32((argb & 0xff) * 0.1215686274509804 + 0.5);
                            bitmapData.getScan0()[2 * x + scanIndex] = rgb16;
                        }
                    }
                    break;
                case PixelFormat.Format16bppRgb555:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            int argb = pixels[pixelIndex++];
                            // Same narrowing, but green is 5 bits, red starts at bit 10 and bit 15
                            // is left 0.
                            int rgb16 = 0
                                    | TypeHelper.toInt32((argb >> 16 & 0xff) * 0.1215686274509804 + 0.5) << 10
                                    | TypeHelper.toInt32((argb >> 8 & 0xff) * 0.1215686274509804 + 0.5) << 5
                                    | TypeHelper.toInt32((argb & 0xff) * 0.1215686274509804 + 0.5);
                            bitmapData.getScan0()[2 * x + scanIndex] = rgb16;
                        }
                    }
                    break;
                case PixelFormat.Format16bppArgb1555:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            int argb = pixels[pixelIndex++];
                            // Bit 15 is set for any non-zero alpha. Because argb >> 24
                            // sign-extends, alpha 0x01 gives 1 and alpha 0xff gives -1, both
                            // non-zero; only alpha 0 clears the bit.
                            int argb16 = (argb >> 24 == 0 ? 0 : 0x8000)
                                    | TypeHelper.toInt32((argb >> 16 & 0xff) * 0.1215686274509804 + 0.5) << 10
                                    | TypeHelper.toInt32((argb >> 8 & 0xff) * 0.1215686274509804 + 0.5) << 5
                                    | TypeHelper.toInt32((argb & 0xff) * 0.1215686274509804 + 0.5);
                            bitmapData.getScan0()[2 * x + scanIndex] = argb16;
                        }
                    }
                    break;
                // The three 32-bit formats store the ARGB int unchanged, so Rgb also receives the
                // caller's top byte and PArgb receives the values without premultiplying.
                case PixelFormat.Format32bppArgb:
                case PixelFormat.Format32bppPArgb:
                case PixelFormat.Format32bppRgb:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            int argb = pixels[pixelIndex++];
                            bitmapData.getScan0()[4 * x + scanIndex] = argb;
                        }
                    }
                    break;
                case PixelFormat.Format64bppArgb:
                case PixelFormat.Format64bppPArgb:
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            int argb = pixels[pixelIndex++];
                            // Each 8-bit channel is widened by 257 into a 16-bit lane, from alpha
                            // in bits 48-63 down to blue in bits 0-15; the 0xffL masks keep the
                            // arithmetic in long, so the shifts by 32 and 48 do not overflow an
                            // int. Alpha 0xff becomes 0xffff.
                            long argb64 = ((argb >> 24 & 0xffL) * 257) << 48
                                    | ((argb >> 16 & 0xffL) * 257) << 32
                                    | ((argb >> 8 & 0xffL) * 257) << 16
                                    | ((argb & 0xffL) * 257);
                            Marshal.writeLongAt(bitmapData.getScan0(), 8 * x + scanIndex, argb64);
                        }
                    }
                    break;
                case PixelFormat.Format24bppRgb:
                    // Same final-pixel split as in readPixels.
                    boolean lastHandled = false;
                    int rightLimit = rectangle.getRight();
                    if (bitmapData.getStride() % 3 == 0 && rectangle.getBottom() == bitmap.getHeight() && rectangle.getRight() == bitmap.getWidth())
                    {
                        rightLimit--;
                        lastHandled = true;
                    }

                    for (int y = rectangle.getTop(); y < rectangle.getBottom() - (lastHandled ? 1 : 0); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            int offset = 3 * x + scanIndex;
                            // Keep the byte that follows the pixel
                            int val = pixels[pixelIndex++] & 0xffffff
                                    | ((byte) bitmapData.getScan0()[offset + 3] & 0xff) << 24;
                            // The 4-byte store writes the following byte back with its own earlier
                            // value, which is why 24-bit always locks read-write. Within a row
                            // that byte is the next pixel's blue, which the next step overwrites.
                            bitmapData.getScan0()[offset] = val;
                        }
                    }
                    if (lastHandled)
                    {
                        int y = rectangle.getBottom() - 1;
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rightLimit; x++)
                        {
                            int offset = 3 * x + scanIndex;
                            int val = pixels[pixelIndex++] & 0xffffff
                                    | ((byte) bitmapData.getScan0()[offset + 3] & 0xff) << 24;
                            bitmapData.getScan0()[offset] = val;
                        }
                        // pixelIndex is now at the final pixel's slot; that pixel is stored as
                        // three single bytes (blue, green, red), so nothing past its last byte is
                        // written.
                        int argb = pixels[pixelIndex];
                        byte r = (byte) ((argb >> 16) & 0xFF);
                        byte g = (byte) ((argb >> 8) & 0xFF);
                        byte b = (byte) (argb & 0xFF);

                        int i = 3 * rightLimit + scanIndex;
                        bitmapData.getScan0()[i++] = b;
                        bitmapData.getScan0()[i++] = g;
                        bitmapData.getScan0()[i] = r;
                    }
                    break;
                case PixelFormat.Format8bppIndexed:
                    // The converter maps each ARGB colour to a palette index, and the low 8 bits
                    // of that index are stored as the pixel byte.
                    IndexedPixelSource converter = new IndexedPixelSource(palette);

                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
                        {
                            int argb = pixels[pixelIndex++];
                            byte index = (byte) converter.mapIndex(argb);
                            bitmapData.getScan0()[x + scanIndex] = index;
                        }
                    }
                    break;
                case PixelFormat.Format1bppIndexed:
                    // The masks keep existing pixels outside the rectangle that share a 4-byte
                    // group with it. They stay 0 under a write-only lock, where both edges fall on
                    // group boundaries or the right edge is at the bitmap width.
                    int maskLeft = 0;
                    int maskRight = 0;
                    int lineMask = 0;
                    boolean maskL = false;
                    boolean maskR = false;
                    if (flags == ImageLockMode.ReadWrite)
                    {
                        int leftOffset = rectangle.getLeft() % 32;
                        int rightOffset = rectangle.getRight() % 32;
                        if (leftOffset != 0)
                        {
                            // Sets the bits of the leftOffset pixels before the rectangle, built
                            // most significant bit first and then byte-swapped so that byte 0 of
                            // the group sits in the low bits, matching the read layout. For
                            // leftOffset 8, -(1 << 24) is 0xff000000, which swaps to 0x000000ff
                            // and keeps byte 0.
                            int alphaMask = -(1 << (32 - leftOffset));
                            maskLeft = (alphaMask << 24) | ((alphaMask & 0x0000ff00) << 8) | ((alphaMask & 0x00ff0000) >> 8) | ((alphaMask >> 24) & 0xFF);
                        }
                        if (rightOffset != 0)
                        {
                            // Sets the bits of the pixels at and after the right edge within its
                            // group. For rightOffset 8, (1 << 24) - 1 is 0x00ffffff, which swaps
                            // to 0xffffff00 and keeps bytes 1..3.
                            int alphaMask = (1 << (32 - rightOffset)) - 1;
                            maskRight = (alphaMask << 24) | ((alphaMask & 0x0000ff00) << 8) | ((alphaMask & 0x00ff0000) >> 8) | ((alphaMask >> 24) & 0xFF);
                        }
                        // When both edges fall in the same group, a single seed mask keeps the
                        // pixels on both sides.
                        if ((rectangle.getRight() - 1) / 32 == rectangle.getLeft() / 32)
                            lineMask = maskLeft | maskRight;
                        maskL = maskLeft != 0;
                        // maskR is false when the rectangle reaches the bitmap's right edge, so
                        // the tail group is then written without merging.
                        maskR = (bitmap.getWidth() - rectangle.getRight() > 0) && (maskRight != 0);
                    }

                    converter = new IndexedPixelSource(palette);

                    // startPos is the bit offset of the left pixel's byte within its group, and k
                    // is the bit of that pixel; x and lastPos are the byte offsets of the first
                    // group and of the group that holds the right edge. For left 10: startPos 8, k
                    // 13, x 0.
                    int startPos = ((rectangle.getLeft() % 32) / 8) * 8;
                    int k = startPos + 7 - (rectangle.getLeft() % 8); // Current position at the bit byte
                    int x = rectangle.getLeft() / 32 * 4; // Current position at the line
                    int lastPos = rectangle.getRight() / 32 * 4; // Last position at the line

                    boolean lastCheck = rectangle.getRight() % 32 != 0;
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        int value = 0;

                        // The first group starts from the existing pixels, masked down to those
                        // outside the rectangle, or from 0 when nothing must be kept.
                        if ((lineMask != 0) || maskL)
                            value = bitmapData.getScan0()[x + scanIndex];

                        if (lineMask != 0)
                            value = value & lineMask;
                        else
                            value = value & maskLeft;

                        int j = startPos;
                        int i = k;
                        for (int xx = rectangle.getLeft(); xx < rectangle.getRight(); xx++)
                        {
                            int pixelValue = pixels[pixelIndex++];

                            // The low bit of the index goes to bit i; value collects one group
                            // before that group is stored.
                            value = value | ((converter.mapIndex(pixelValue)) & 0x01) << i;
                            i--;
                            // Once past the low bit of a byte, moves to the high bit of the next
                            // byte; after 32 bits the full group is stored at column xx's group
                            // and collection restarts at byte 0, bit 7.
                            if (i < j)
                            {
                                j += 8;
                                i = j + 7;
                                if (j == 32)
                                {
                                    bitmapData.getScan0()[xx / 32 * 4 + scanIndex] = value;
                                    value = 0;
                                    j = 0;
                                    i = 7;
                                }
                            }
                        }
                        // A right edge inside a group leaves a partial group in value, which is
                        // stored at lastPos and merged with the existing right-hand pixels when
                        // maskR is set. If the right edge is on a group boundary, the last group
                        // was already stored inside the loop.
                        if (lastCheck)
                        {
                            i = lastPos;
                            if (maskR)
                                value = value | bitmapData.getScan0()[i + scanIndex] & maskRight;

                            bitmapData.getScan0()[i + scanIndex] = value;
                        }
                    }
                    break;
                case PixelFormat.Format4bppIndexed:
                    // These variables are declared in the 1-bit case, and jumping straight to this
                    // case skips their initialisation there, so they are assigned again here.
                    maskLeft = 0;
                    maskRight = 0;
                    lineMask = 0;
                    maskL = false;
                    maskR = false;
                    if (flags == ImageLockMode.ReadWrite)
                    {
                        // Offsets count pixels; a group holds eight 4-bit pixels, so each pixel
                        // takes 4 mask bits.
                        int leftOffset = rectangle.getLeft() % 8;
                        int rightOffset = rectangle.getRight() % 8;
                        if (leftOffset != 0)
                        {
                            // For leftOffset 2, -(1 << 24) is 0xff000000, which swaps to
                            // 0x000000ff and keeps byte 0, that is, pixels 0 and 1.
                            int alphaMask = -(1 << (32 - leftOffset * 4));
                            maskLeft = (alphaMask << 24) | ((alphaMask & 0x0000ff00) << 8) | ((alphaMask & 0x00ff0000) >> 8) | ((alphaMask >> 24) & 0xFF);
                        }
                        if (rightOffset != 0)
                        {
                            // For rightOffset 2, (1 << 24) - 1 swaps to 0xffffff00, which keeps
                            // pixels 2..7 of the group.
                            int alphaMask = (1 << (32 - rightOffset * 4)) - 1;
                            maskRight = alphaMask << 24 | (alphaMask & 0x0000ff00) << 8 | (alphaMask & 0x00ff0000) >> 8 | alphaMask >> 24 & 0xff;
                        }
                        if ((rectangle.getRight() - 1) / 8 == rectangle.getLeft() / 8)
                            lineMask = maskLeft | maskRight;
                        maskL = maskLeft != 0;
                        maskR = (bitmap.getWidth() - rectangle.getRight() > 0) && (maskRight != 0);
                    }

                    converter = new IndexedPixelSource(palette);

                    // For left 3, startPos is 8 and k is 8, the low nibble of byte 1; an even left
                    // column starts at the high nibble, bit startPos + 4.
                    startPos = ((rectangle.getLeft() % 8) / 2) * 8;
                    k = startPos + (1 - rectangle.getLeft() % 2) * 4; // Current position at the bit byte
                    x = rectangle.getLeft() / 8 * 4; // Current position at the line
                    lastPos = rectangle.getRight() / 8 * 4; // Last position at the line

                    lastCheck = rectangle.getRight() % 8 != 0;
                    for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
                    {
                        int pixelIndex = (y - rectangle.getTop()) * rectangle.getWidth();
                        int scanIndex = y * bitmapData.getStride();
                        int value = 0;

                        if ((lineMask != 0) || maskL)
                            value = bitmapData.getScan0()[x + scanIndex];

                        if (lineMask != 0)
                            value = value & lineMask;
                        else
                            value = value & maskLeft;

                        int j = startPos;
                        int i = k;
                        for (int xx = rectangle.getLeft(); xx < rectangle.getRight(); xx++)
                        {
                            int pixelValue = pixels[pixelIndex++];
                            // The low four bits of the palette index go to bits i..i+3.
                            value = value | (converter.mapIndex(pixelValue) & 0x0f) << i;
                            i -= 4;
                            if (i < j)
                            {
                                // Within each byte the nibble position steps from bit 4 to bit 0;
                                // after 32 bits the group is stored at column xx's group and
                                // collection restarts at bit 4.
                                j += 8;
                                i = j + 4;
                                if (j == 32)
                                {
                                    bitmapData.getScan0()[xx / 8 * 4 + scanIndex] = value;
                                    value = 0;
                                    i = 4;
                                    j = 0;
                                }
                            }
                        }
                        // Partial tail group, merged with the existing right-hand pixels when
                        // maskR is set.
                        if (lastCheck)
                        {
                            i = lastPos;
                            if (maskR)
                                value = value | (bitmapData.getScan0()[i + scanIndex]) & maskRight;
                            bitmapData.getScan0()[i + scanIndex] = value;
                        }
                    }
                    break;
            }
        }
        finally
        {
            // Releases the lock on every exit.
            bitmap.unlockBits(bitmapData);
        }
    }
}

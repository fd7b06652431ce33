/*
 * Copies the pixels of a rectangular region between a locked Bitmap buffer and a plain int array,
 * one 32-bit color per pixel, in either direction. readPixels and writePixels each lock the whole
 * bitmap in its own pixel format, switch on that format, walk the region row by row and unlock in
 * a finally block. Formats the switch does not list leave both the array and the bitmap unchanged.
 * The int array is region-relative and row-major, so it needs region width times height entries,
 * while buffer positions come from the full-image stride. Writes to indexed formats turn each
 * color into a palette index through an IndexedPixelSource built from the caller's ColorPalette2.
 * Sub-byte formats are packed into 32-bit words.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;
import com.aspose.drawing.internal.io2.Marshal;

/**
 * Holds only static helpers with no shared state, so concurrent calls on different bitmaps do not
 * interact; calls on the same bitmap each take their own lock.
 */
public final class BitmapPixels
{
    /**
     * Reads the whole image, so pixels must hold at least width times height entries, filled row
     * by row from the top-left pixel.
     */
    public static void readPixels(Bitmap image, int[] pixels)
    {
        readPixels(image, pixels, new RectangleInt(0, 0, image.getWidth(), image.getHeight()));
    }
    
    /**
     * Region edges are exclusive on the right and bottom, as every loop uses less-than, and the
     * region must lie inside the image because buffer offsets are not clipped; entry (y - top) *
     * width + (x - left) receives pixel (x, y).
     */
    public static void readPixels(Bitmap image, int[] pixels, RectangleInt region)
    {
        // The whole image is locked rather than just the region, so every row offset below is y
        // times the full stride and x is an absolute column.
        BitmapData data = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), ImageLockMode.ReadOnly, image.getPixelFormat());
        int[] palette = null;
        // The palette is converted to ints only for formats with bit 0x10000 set; the indexed
        // branches below dereference it, so it stays null for every other format.
        if ((image.getPixelFormat() & 0x10000) == 0x10000)
        {
            Color[] colors = image.getPalette().getEntries();
            palette = new int[colors.length];
            for (int i = 0; i < colors.length; i++)
            {
                palette[i] = colors[i].toArgb();
            }
        }

        try
        {
            // There is no default case, so an unlisted format returns with pixels untouched and
            // only the lock and unlock take place.
            switch (image.getPixelFormat())
            {
                case PixelFormat.Format24bppRgb:
                {
                    // without row padding the last pixel of the last row is read byte by byte to stay inside the buffer
                    boolean isExtraEndByte = (data.getStride() % 3 == 0);
                    int bottom = region.getBottom();
                    boolean isLastRow = false;
                    // Only the last image row is special, and only when the region reaches both
                    // the right and bottom edges and the stride has no padding past width * 3;
                    // e.g. width 4 gives stride 12, which divides by 3.
                    if (isExtraEndByte && bottom == image.getHeight() && region.getRight() == image.getWidth())
                    {
                        isLastRow = true;
                        // Lowering bottom keeps the last row out of the fast loop; it is handled
                        // separately after the loop.
                        bottom--;
                    }

                    // Copy pixels to integer array
                    for (int y = region.getTopEdge(); y < bottom; y++)
                    {
                        // offset indexes the region-local pixels array while sourceOffset indexes
                        // the full-image buffer; mixing them up would shift rows whenever the
                        // region does not start at 0, 0.
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            // The element at byte offset x * 3 is taken as a 32-bit value whose
                            // low three bytes are this pixel; ORing 0xFF000000 replaces whatever
                            // byte follows the pixel with opaque alpha.
                            int p = 0xFF000000 | data.getScan0()[x * 3 + sourceOffset]; // pixel data
                            pixels[index++] = p;
                        }
                    }

                    if (isLastRow)
                    {
                        int offset = (bottom - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = bottom * data.getStride();

                        int index = offset;
                        int lastX = region.getRight() - 1;
                        // The loop stops one pixel short, because a 32-bit read at the final pixel
                        // would run one byte past the buffer.
                        for (int x = region.getLeftEdge(); x < lastX; x++)
                        {
                            int p = 0xFF000000 | data.getScan0()[x * 3 + sourceOffset]; // pixel data
                            pixels[index++] = p;
                        }

                        int start = lastX * 3;
                        // The final pixel is built from its three bytes alone, with memory order
                        // blue, green, red at start, start + 1 and start + 2, and opaque alpha
                        // added.
                        pixels[index] = 0xFF000000 |
                            ((byte) data.getScan0()[start + sourceOffset + 2] & 0xFF) << 16 |
                            ((byte) data.getScan0()[start + sourceOffset + 1] & 0xFF) << 8 |
                            (byte) data.getScan0()[start + sourceOffset] & 0xFF;
                    }

                    break;
                }

                // Both 32-bit alpha formats are copied verbatim, so premultiplied values stay
                // premultiplied in the output.
                case PixelFormat.Format32bppArgb:
                case PixelFormat.Format32bppPArgb:
                {
                    // Copy pixels to integer array
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int p = data.getScan0()[x * 4 + sourceOffset]; // pixel data
                            pixels[index++] = p;
                        }
                    }

                    break;
                }
                case PixelFormat.Format16bppRgb555:
                {
                    // rr is 255 / 31 and widens a 5-bit channel to 8 bits; e.g. 16 * 8.2258 + 0.5
                    // = 132.1 gives 132.
                    double rr = 8.225806451612902;

                    // Copy pixels to integer array
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            // readShortAt returns a signed short, so a pixel with bit 15 set is
                            // negative here.
                            short p = Marshal.readShortAt(data.getScan0(), x * 2 + sourceOffset); // pixel data

                            // Masking after each shift drops the sign bits that the arithmetic
                            // shift of a negative short brings in.
                            int red = (p >> 10) & 0x1F;
                            int green = (p >> 5) & 0x1F;
                            int blue = p & 0x1F;

                            // Red goes to bits 16-23, green to 8-15 and blue to 0-7, with alpha
                            // forced to 0xFF because this format has no alpha.
                            int np = 0xFF000000 |
                                TypeHelper.castToInt32(red * rr + 0.5) << 16 |
                                TypeHelper.castToInt32(green * rr + 0.5) << 8 |
                                TypeHelper.castToInt32(blue * rr + 0.5);

                            pixels[index++] = np;
                        }
                    }

                    break;
                }

                // Same channel layout as 555, except bit 15 is a one-bit alpha.
                case PixelFormat.Format16bppArgb1555:
                {
                    double rr = 8.225806451612902;

                    // Copy pixels to integer array
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            short p = Marshal.readShortAt(data.getScan0(), x * 2 + sourceOffset); // pixel data

                            int alpha = 0xFF000000;
                            // The top bit chooses between fully opaque and fully transparent; the
                            // color channels are still widened when alpha is 0.
                            if ((p & 0x8000) == 0)
                            {
                                alpha = 0;
                            }

                            int red = (p >> 10) & 0x1F;
                            int green = (p >> 5) & 0x1F;
                            int blue = p & 0x1F;

                            int np = alpha | (
                                TypeHelper.castToInt32(red * rr + 0.5) << 16 |
                                TypeHelper.castToInt32(green * rr + 0.5) << 8 |
                                TypeHelper.castToInt32(blue * rr + 0.5));

                            pixels[index++] = np;
                        }
                    }

                    break;
                }

                case PixelFormat.Format16bppRgb565:
                {
                    // fiveBitScale is 255 / 31 and sixBitScale is 255 / 63, so the six-bit green
                    // of 32 becomes 32 * 4.0476 + 0.5 = 130.0, giving 130.
                    double fiveBitScale = 8.225806451612902;
                    double sixBitScale = 4.047619047619048;

                    // Copy pixels to integer array
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            short p = Marshal.readShortAt(data.getScan0(), x * 2 + sourceOffset); // pixel data

                            // Red takes the top five bits, green the middle six and blue the low
                            // five.
                            int red = (p >> 11) & 0x1F;
                            int green = (p >> 5) & 0x3F;
                            int blue = p & 0x1F;

                            int np = 0xFF000000 |
                                TypeHelper.castToInt32(red * fiveBitScale + 0.5) << 16 |
                                TypeHelper.castToInt32(green * sixBitScale + 0.5) << 8 |
                                TypeHelper.castToInt32(blue * fiveBitScale + 0.5);

                            pixels[index++] = np;
                        }
                    }

                    break;
                }
                
                // This format stores no alpha, so the top byte read from the buffer is replaced
                // with 0xFF.
                case PixelFormat.Format32bppRgb:
                {
                    // Copy pixels to integer array
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int p = 0xFF000000 | data.getScan0()[x * 4 + sourceOffset]; // pixel data
                            pixels[index++] = p;
                        }
                    }

                    break;
                }

                case PixelFormat.Format1bppIndexed:
                {
                    // Pixels are read from 32-bit words holding 32 pixels each; e.g. left 10 gives
                    // startOffset 0, startByte 1 and startBit 5, because bit 7 of each byte is its
                    // leftmost pixel.
                    int startOffset = region.getLeftEdge() / 32 * 4;
                    int startByte = region.getLeftEdge() / 8;
                    int startBit = 7 - region.getLeftEdge() % 8;
                    int endByte = region.getRight() / 8;
                    // The end position is the first pixel past the region, in the same byte and
                    // bit form; right 13 gives endByte 1 and endBit 2.
                    int endBit = 7 - region.getRight() % 8;

                    // Copy indexed pixels to integer array
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int sourceOffset = y * data.getStride();
                        // The first word is loaded from the word-aligned offset that contains the
                        // left pixel, not from the pixel's own byte.
                        int pixelScan = data.getScan0()[startOffset + sourceOffset];

                        int byteIndex = startByte;
                        int bitShift = startBit;
                        int bitShift32 = byteIndex % 4 * 8; // byte position inside the 32 bit scan
                        int index = (y - region.getTopEdge()) * region.getWidth();

                        // Stops when the position reaches the exclusive end; with left 10 and
                        // right 13 it reads bits 13, 12 and 11 of the word, which are pixels 10,
                        // 11 and 12, then halts at bit 10.
                        while (byteIndex != endByte || bitShift != endBit)
                        {
                            // Byte n of the word sits at bits (n % 4) * 8, so bitShift32 chooses
                            // the byte and bitShift the bit within it.
                            int pixelIndex = (pixelScan >> (bitShift32 + bitShift)) & 0x01;
                            pixels[index++] = palette[pixelIndex];
                            bitShift--;

                            if (bitShift < 0)
                            {
                                bitShift = 7;
                                byteIndex++;
                                // A new word is loaded only on reaching a multiple of four bytes,
                                // and not when that position is already the end; this avoids
                                // reading a word beyond the row when the region ends on a word
                                // boundary.
                                bitShift32 = byteIndex % 4 * 8;

                                // read pixel scan if needed
                                if (bitShift32 == 0 && (bitShift != endBit || byteIndex != endByte))
                                {
                                    pixelScan = data.getScan0()[byteIndex + sourceOffset];
                                }
                            }
                        }
                    }
                        
                    break;
                }                

                // rgb palette
                case PixelFormat.Format4bppIndexed:
                {
                    // Eight 4-bit pixels share a word; an even column sits in the high nibble
                    // (shift 4) and an odd one in the low nibble (shift 0); left 3 gives
                    // startOffset 0, startByte 1 and startShift 0.
                    int startOffset = region.getLeftEdge() / 8 * 4;
                    int startByte = region.getLeftEdge() / 2;
                    int startShift = 4 - region.getLeftEdge() % 2 * 4;
                    int endByte = region.getRight() / 2;
                    int endShift = 4 - region.getRight() % 2 * 4;

                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int sourceOffset = y * data.getStride();
                        int pixelScan = data.getScan0()[startOffset + sourceOffset];

                        int byteIndex = startByte;
                        int bitShift = startShift;
                        int bitShift32 = byteIndex % 4 * 8; // byte position inside the 32 bit scan
                        int index = (y - region.getTopEdge()) * region.getWidth();

                        // With left 3 and right 6 the loop reads byte 1 low nibble, then byte 2
                        // high and low nibbles, and stops at byte 3 shift 4, which is the end
                        // position.
                        while (byteIndex != endByte || bitShift != endShift)
                        {
                            // The 4-bit value is used directly as the palette position, so the
                            // palette needs an entry for every index that appears.
                            int pixelIndex = (pixelScan >> (bitShift32 + bitShift)) & 0x0F;
                            pixels[index++] = palette[pixelIndex];
                            bitShift -= 4;

                            if (bitShift < 0)
                            {
                                // After the low nibble the walk moves to the next byte's high
                                // nibble, reloading the word only when the byte index wraps to a
                                // multiple of four.
                                bitShift = 4;
                                byteIndex++;
                                bitShift32 = byteIndex % 4 * 8;

                                // read pixel scan if needed
                                if (bitShift32 == 0 && (bitShift != endShift || byteIndex != endByte))
                                {
                                    pixelScan = data.getScan0()[byteIndex + sourceOffset];
                                }
                            }
                        }
                    }
                    break;
                }

                // rgb palette
                case PixelFormat.Format8bppIndexed:
                    {
                        // Copy indexed pixels to integer array
                        for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                        {
                            int offset = (y - region.getTopEdge()) * region.getWidth();
                            int sourceOffset = y * data.getStride();

                            int index = offset;
                            for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                            {
                                // Masking with 0xFF turns the signed byte into a palette position
                                // from 0 to 255.
                                byte p = (byte) data.getScan0()[x + sourceOffset]; // index in palette
                                int np = palette[p & 0x000000FF];
                                pixels[index++] = np;
                            }
                        }

                        break;
                    }

                    // Each pixel occupies 8 bytes as four 16-bit channels; the same code handles
                    // both 64-bit formats, so premultiplied input is not unpremultiplied.
                    case PixelFormat.Format64bppPArgb:
                    case PixelFormat.Format64bppArgb:
                    {
                        double scale = 257.0;
                        
                        // Copy pixels to integer array
                        for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                        {
                            int offset = (y - region.getTopEdge()) * region.getWidth();
                            int sourceOffset = y * data.getStride();
                
                            int index = offset;
                            for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                            {
                                // The short at offset +6 ends up in bits 24-31 of the result, +4
                                // in 16-23, +2 in 8-15 and +0 in 0-7.
                                short r = Marshal.readShortAt(data.getScan0(), x * 8 + sourceOffset + 6);
                                short g = Marshal.readShortAt(data.getScan0(), x * 8 + sourceOffset + 4);
                                short b = Marshal.readShortAt(data.getScan0(), x * 8 + sourceOffset + 2);
                                short alpha = Marshal.readShortAt(data.getScan0(), x * 8 + sourceOffset);
                
                                // Masking with 0xFFFF reads each short as unsigned before dividing
                                // by 257, which maps 0-65535 onto 0-255; e.g. 32896 / 257 = 128.0,
                                // giving 128.
                                int np = TypeHelper.castToInt32((r & 0xFFFF) / scale + 0.5) << 24 |
                                    TypeHelper.castToInt32((g & 0xFFFF) / scale + 0.5) << 16 |
                                    TypeHelper.castToInt32((b & 0xFFFF) / scale + 0.5) << 8 |
                                    TypeHelper.castToInt32((alpha & 0xFFFF) / scale + 0.5);
                
                                pixels[index++] = np;
                            }
                        }
                
                        break;
                    }
                    // Pixels are 6 bytes: the channel at +4 goes to bits 16-23, +2 to 8-15 and +0
                    // to 0-7, with opaque alpha added.
                    case PixelFormat.Format48bppRgb:
                    {
                        double scale = 257.0;
                        
                        // Copy pixels to integer array
                        for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                        {
                            int offset = (y - region.getTopEdge()) * region.getWidth();
                            int sourceOffset = y * data.getStride();
                
                            int index = offset;
                            for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                            {
                                short r = Marshal.readShortAt(data.getScan0(), x * 6 + sourceOffset + 4);
                                short g = Marshal.readShortAt(data.getScan0(), x * 6 + sourceOffset + 2);
                                short b = Marshal.readShortAt(data.getScan0(), x * 6 + sourceOffset);
                
                                int np = 0xFF000000 |
                                    TypeHelper.castToInt32((r & 0xFFFF) / scale + 0.5) << 16 |
                                    TypeHelper.castToInt32((g & 0xFFFF) / scale + 0.5) << 8 |
                                    TypeHelper.castToInt32((b & 0xFFFF) / scale + 0.5);
                
                                pixels[index++] = np;
                            }
                        }
                
                        break;
                    }

                // The 16-bit gray value is narrowed by 257 and repeated in red, green and blue,
                // with opaque alpha.
                case PixelFormat.Format16bppGrayScale:
                {
                    double scale = 257.0;
                    
                    // Copy pixels to integer array
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int p = Marshal.readShortAt(data.getScan0(), x * 2 + sourceOffset);

                            // Masking turns the sign-extended short back into 0-65535 before the
                            // division.
                            p = p & 0xFFFF;
                            int v = TypeHelper.castToInt32((p & 0xFFFF) / scale + 0.5);
                            int np = 0xFF000000 | (v << 16) | (v << 8) | (v << 0);

                            pixels[index++] = np;
                        }
                    }

                    break;
                }
            }
        }
        finally
        {
            // Unlocking in finally releases the bitmap even when an index beyond the buffer throws
            // during the copy.
            image.unlockBits(data);
        }
    }
    
    /**
     * pixels is region-relative like in readPixels; palettePixelSource is used only by the indexed
     * formats, which map each color to a palette index with it.
     */
    public static void writePixels(Bitmap image, int[] pixels, RectangleInt region, ColorPalette2 palettePixelSource)
    {
        Rectangle imageRect = new Rectangle(0, 0, image.getWidth(), image.getHeight());
        int lockFlags = ImageLockMode.WriteOnly;
        // Reading is also requested when a write has to keep existing bytes: 24bpp always, because
        // each 32-bit store spans the next byte, and 1bpp or 4bpp when the region's left or right
        // edge falls inside a 32-bit word, the right edge only when it is not the image edge.
        if (image.getPixelFormat() == PixelFormat.Format24bppRgb || 
            (image.getPixelFormat() == PixelFormat.Format1bppIndexed && 
            ((region.getLeftEdge() % 32) != 0 || ((region.getRight() % 32) != 0 && region.getRight() < image.getWidth()))) ||
            (image.getPixelFormat() == PixelFormat.Format4bppIndexed && 
            ((region.getLeftEdge() % 8) != 0 || ((region.getRight() % 8) != 0 && region.getRight() < image.getWidth()))))
        {
            lockFlags |= ImageLockMode.ReadOnly; // read + write
        }
        // The whole image is locked, so the offsets below are absolute like in readPixels.
        BitmapData data = image.lockBits(imageRect, lockFlags, image.getPixelFormat());
        
        try
        {
            switch (image.getPixelFormat())
            {
                case PixelFormat.Format24bppRgb:
                {
                    // without row padding the last pixel of the last row is written byte by byte to stay inside the buffer
                    boolean isExtraEndByte = (data.getStride() % 3 == 0);
                    int bottom = region.getBottom();
                    boolean isLastRow = false;
                    // Same last-row test as in readPixels: no padding after the final pixel means
                    // a 32-bit store there would overrun the buffer.
                    if (isExtraEndByte && bottom == image.getHeight() && region.getRight() == image.getWidth())
                    {
                        isLastRow = true;
                        bottom--;
                    }

                    for (int y = region.getTopEdge(); y < bottom; y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int p = pixels[index++];
                            // The byte after this pixel, which belongs to the next pixel or to
                            // padding, is read back and placed in the top byte so the 32-bit store
                            // writes it back unchanged.
                            int alpha = (data.getScan0()[x * 3 + 3 + sourceOffset] & 0xFF) << 24;
                            // Only the low 24 bits of the caller's color are used; its alpha is
                            // discarded.
                            data.getScan0()[x * 3 + sourceOffset] = alpha | (p & 0x00FFFFFF); // pixel data
                        }
                    }

                    if (isLastRow)
                    {
                        int offset = (bottom - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = bottom * data.getStride();

                        int index = offset;
                        // The last pixel of the final row is left out here and written byte by
                        // byte below.
                        for (int x = region.getLeftEdge(); x < region.getRight() - 1; x++)
                        {
                            int p = pixels[index++];
                            int alpha = (data.getScan0()[x * 3 + 3 + sourceOffset] & 0xFF) << 24;
                            data.getScan0()[x * 3 + sourceOffset] = alpha | (p & 0x00FFFFFF); // pixel data
                        }

                        int p = pixels[index];
                        byte red = (byte)((p >> 16) & 0xFF);
                        byte green = (byte)((p >> 8) & 0xFF);
                        byte blue = (byte)(p & 0xFF);
                        
                        int x1 = region.getRight() - 1;
                        int start = x1 * 3 + sourceOffset;

                        // The three stores go to blue, green, red in ascending memory order,
                        // matching how readPixels reads the last pixel.
                        data.getScan0()[start++] = blue;
                        data.getScan0()[start++] = green;
                        data.getScan0()[start++] = red;
                    }

                    break;
                }

                // The caller's ints are stored verbatim for all three formats, so for 32bppRgb the
                // alpha byte is written as given.
                case PixelFormat.Format32bppArgb:
                case PixelFormat.Format32bppRgb:
                case PixelFormat.Format32bppPArgb:
                {
                    int bottom = region.getBottom();
                    for (int y = region.getTopEdge(); y < bottom; y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int p = pixels[index++];
                            data.getScan0()[x * 4 + sourceOffset] = p; // pixel data
                        }
                    }

                    break;
                }

                // Masks keep bits of the edge words that lie outside the region; they stay 0
                // unless the lock requested reading, in which case whole words are overwritten.
                case PixelFormat.Format4bppIndexed:
                {
                    int mask4 = 0;
                    int mask4Right = 0;
                    int mask4Left = 0;
                    boolean isLeftPresent = false;
                    boolean isRightPresent = false;
                    if((lockFlags & 0x01) != 0)
                    {                        
                        // startingBitindex counts the bits before the left pixel in a word read
                        // most significant first; left 2 gives 8.
                        int startingBitindex = (region.getLeftEdge() % 8) * 4;
                        int endBitindex = (region.getRight() % 8) * 4;

                        if (startingBitindex != 0)
                        {
                            // The shift is skipped for 0 because in Java 1 << 32 equals 1; for 8
                            // this gives 0xFF000000, and the byte swap below turns it into
                            // 0x000000FF, which keeps byte 0 of the word, that is pixels 0 and 1.
                            int shifted = -(1 << (32 - startingBitindex));

                            // to big endian
                            int mask4A = ((shifted << 24) |
                                ((shifted & 0x0000FF00) << 8) |
                                ((shifted & 0x00FF0000) >> 8) |
                                ((shifted >> 24) & 0x000000FF));

                            mask4Left = mask4A;                            
                        }                     

                        if (endBitindex != 0)
                        {
                            // Sets the bits after the region's end; right 2 gives 0x00FFFFFF,
                            // swapped to 0xFFFFFF00, which keeps bytes 1 to 3, pixels 2 to 7.
                            int shifted = (1 << (32 - endBitindex)) - 1;

                            // to big endian
                            int mask4A = ((shifted << 24) |
                                ((shifted & 0x0000FF00) << 8) |
                                ((shifted & 0x00FF0000) >> 8) |
                                ((shifted >> 24) & 0x000000FF));

                            mask4Right = mask4A;                            
                        }

                        // When the first and last region pixels share one word, both masks apply
                        // to that word; left 2 and right 5 give 0xFF0F00FF, keeping pixels 0, 1,
                        // 5, 6 and 7.
                        if ((region.getRight() - 1) / 8 == (region.getLeftEdge() / 8))
                        {
                            mask4 = mask4Left | mask4Right;
                        }

                        isLeftPresent = mask4Left != 0;
                        // The right word needs merging only if columns exist past the region; at
                        // the image edge the remaining nibbles are written as zero.
                        isRightPresent = mask4Right != 0 && image.getWidth() - region.getRight() > 0;
                    }                                        

                    // init converter from 32 bit RGB pixel to indexed palette
                    IndexedPixelSource encoder = new IndexedPixelSource(palettePixelSource);
                        
                    // Bit offset of the left pixel's byte inside its word, plus 4 for an even
                    // column's high nibble; left 3 gives bitIndex 8, the low nibble of byte 1.
                    int startingBitindex = 8 * ((region.getLeftEdge() % 8) / 2);
                    int bitIndex = startingBitindex + 4 * (1 - region.getLeftEdge() % 2);                                            
                    int startOffset = region.getLeftEdge() / 8 * 4;
                    int stopOffset = region.getRight() / 8 * 4;
                    // isExtraByte means the row ends inside a word, which the loop never
                    // completes, so it is written after the loop.
                    boolean isExtraByte = region.getRight() % 8 != 0;

                    // Copy pixels from integer array
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int transformed32bit = 0;

                        int index = offset;
                        int indexer = bitIndex;
                        int bitIndexStart = startingBitindex;
                            
                        // read pixel scan only if some mask present
                        if ((mask4 != 0) || isLeftPresent)
                        {
                            // The existing left word is loaded and masked so that pixels before
                            // the region survive when the word is stored.
                            int maskedvalue = data.getScan0()[startOffset + sourceOffset];
                            if (mask4 != 0)
                            {
                                maskedvalue = maskedvalue & mask4;
                            }
                            else
                            {
                                maskedvalue = maskedvalue & mask4Left;
                            }

                            transformed32bit = maskedvalue;
                        }
                                                
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int argb = pixels[index++];

                            int paletteIndex = encoder.mapIndex(argb);
                            // Only the low 4 bits of the palette index are kept, so indexes above
                            // 15 wrap.
                            paletteIndex = paletteIndex & 0x0F;
                            paletteIndex = paletteIndex << indexer;
                            transformed32bit |= paletteIndex; // set pixel in 32 bit scan

                            // goto next
                            indexer -= 4;
                            // Falling below bitIndexStart means the current byte is full; after
                            // byte 24 the word is complete and is stored, otherwise writing moves
                            // to the next byte's high nibble.
                            if (indexer < bitIndexStart)
                            {
                                if (bitIndexStart == 24)
                                {
                                    // x / 8 * 4 is the byte offset of the word containing x, which
                                    // is the word just completed.
                                    data.getScan0()[x / 8 * 4 + sourceOffset] = transformed32bit; // write 32 bit integer
                                    transformed32bit = 0;
                                    bitIndexStart = 0;
                                    indexer = 4;
                                }
                                else
                                {
                                    bitIndexStart += 8;
                                    indexer = 4 + bitIndexStart;
                                }
                            }
                        }

                        // write last pixels
                        if (isExtraByte)
                        {
                            // stopOffset is the word holding the first column past the region,
                            // that is the partly filled final word.
                            int x = stopOffset + sourceOffset;
                            if (isRightPresent)
                            {
                                // Existing pixels after the region are merged in from that word
                                // before it is overwritten.
                                transformed32bit |= data.getScan0()[x] & mask4Right;
                            }

                            data.getScan0()[x] = transformed32bit; // write 32 bit integer
                        }
                    }

                    break;
                }

                // Same scheme as 4bpp with 1-bit pixels, 32 per word, and masks aligned on 32
                // columns instead of 8.
                case PixelFormat.Format1bppIndexed:
                {
                    int mask = 0;
                    int maskRight = 0;
                    int maskLeft = 0;
                    boolean isLeftPresent = false;
                    boolean isRightPresent = false;
                    if((lockFlags & 0x01) != 0)
                    {
                        int startingBitindex = region.getLeftEdge() % 32;
                        int endBitindex = region.getRight() % 32;

                        if (startingBitindex != 0)
                        {
                            // left 10 gives 0xFFC00000, swapped to 0x0000C0FF, which keeps byte 0
                            // and the two leftmost pixels of byte 1, columns 8 and 9.
                            int shifted = -(1 << (32 - startingBitindex));

                            // to big endian
                            int maskA = ((shifted << 24) |
                                ((shifted & 0x0000FF00) << 8) |
                                ((shifted & 0x00FF0000) >> 8) |
                                ((shifted >> 24) & 0x000000FF));

                            maskLeft = maskA;
                        }
                        if (endBitindex != 0)
                        {
                            int shifted = (1 << (32 - endBitindex)) - 1;

                            // to big endian
                            int maskA = ((shifted << 24) |
                                ((shifted & 0x0000FF00) << 8) |
                                ((shifted & 0x00FF0000) >> 8) |
                                ((shifted >> 24) & 0x000000FF));

                            maskRight = maskA;
                        }

                        // If the region lies inside one word, both masks apply; each is 0 when its
                        // edge is word aligned.
                        if ((region.getRight() - 1) / 32 == (region.getLeftEdge() / 32))
                        {
                            mask = maskLeft | maskRight;
                        }

                        isLeftPresent = maskLeft != 0;
                        isRightPresent = maskRight != 0 && image.getWidth() - region.getRight() > 0;
                    }                        

                    // init converter from 32 bit RGB pixel to indexed palette
                    IndexedPixelSource encoder = new IndexedPixelSource(palettePixelSource);
                        
                    // Byte offset of the left pixel inside its word; left 10 gives 8, and bitIndex
                    // then adds 7 - 2 = 5, placing column 10 at bit 13.
                    int startingBitindex = 8 * ((region.getLeftEdge() % 32) / 8); // in 32bit scan
                    int bitIndex = startingBitindex + 7 - region.getLeftEdge() % 8; // in 32bit scan
                        
                    int startOffset = 4 * (region.getLeftEdge() / 32);
                    int stopOffset = region.getRight() / 32 * 4;
                    // True when the row ends inside a word, which must then be stored after the
                    // loop.
                    boolean isExtraByte = region.getRight() % 32 != 0;

                    // Copy pixels from integer array
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int transformed32bit = 0;  
                        int index = offset;
                        int indexer = bitIndex;
                        int bitIndexStart = startingBitindex;
                            
                        // read pixel scan only if some mask present
                        if ((mask != 0) || isLeftPresent)
                        {
                            // Loading the left word first keeps the pixels before the region when
                            // the word is stored.
                            int maskedvalue = data.getScan0()[startOffset + sourceOffset];
                            if (mask != 0)
                            {
                                maskedvalue = maskedvalue & mask;
                            }
                            else
                            {
                                maskedvalue = maskedvalue & maskLeft;
                            }

                            transformed32bit = maskedvalue;                                    
                        }
                        
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int argb = pixels[index++];

                            int paletteIndex = encoder.mapIndex(argb);
                            // Only bit 0 of the palette index is used, so any index is reduced to
                            // 0 or 1.
                            paletteIndex = paletteIndex & 0x01;
                            paletteIndex = paletteIndex << indexer;
                            transformed32bit |= paletteIndex;

                            // goto next
                            indexer--;
                            // After bit 0 of a byte the walk moves to bit 7 of the next byte;
                            // after byte 24 the full word is stored and a fresh one started.
                            if (indexer < bitIndexStart)
                            {
                                if (bitIndexStart == 24)
                                {
                                    data.getScan0()[x / 32 * 4 + sourceOffset] = transformed32bit;

                                    transformed32bit = 0;
                                    bitIndexStart = 0;
                                    indexer = 7;
                                }
                                else
                                {
                                    bitIndexStart += 8;
                                    indexer = bitIndexStart + 7;
                                }
                            }
                        }

                        // write last pixels
                        if (isExtraByte)
                        {
                            // The final partial word is merged with existing pixels right of the
                            // region when such columns exist, then stored.
                            int x = stopOffset + sourceOffset;
                            if (isRightPresent)
                            {
                                transformed32bit |= data.getScan0()[x] & maskRight;
                            }

                            data.getScan0()[x] = transformed32bit; // write 32 bit integer
                        }
                    }

                    break;
                }

                // rgb palette
                case PixelFormat.Format8bppIndexed:
                {
                    // init converter from 32 bit RGB pixel to indexed palette
                    IndexedPixelSource encoder = new IndexedPixelSource(palettePixelSource);
                    // Copy pixels from integer array
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        // Each pixel is one byte, so no masking of neighbours is needed and the
                        // lock stays write-only.
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int argb = pixels[index++];
                            // The palette index is cast to a byte, keeping its low 8 bits.
                            byte p = (byte) encoder.mapIndex(argb); // index in palette
                            data.getScan0()[x + sourceOffset] = p;
                        }
                    }

                    break;
                }

                case PixelFormat.Format16bppRgb555:
                {
                    // scale is 31 / 255; e.g. 132 * 0.12157 + 0.5 = 16.55, giving 16, which
                    // reverses readPixels' 16 to 132 when the cast truncates.
                    double scale = 0.1215686274509804;
                    
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int color = pixels[index++];

                            // Red fills bits 10-14, green 5-9 and blue 0-4; bit 15 stays 0.
                            int p = TypeHelper.castToInt32(((color >> 16) & 0xFF) * scale + 0.5) << 10 |
                                  TypeHelper.castToInt32(((color >> 8) & 0xFF) * scale + 0.5) << 5 |
                                  TypeHelper.castToInt32((color & 0xFF) * scale + 0.5);
                            data.getScan0()[x * 2 + sourceOffset] = p;
                        }
                    }

                    break;
                }

                case PixelFormat.Format16bppArgb1555:
                {
                    double scale = 0.1215686274509804;
                    
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int color = pixels[index++];
                            // The arithmetic shift leaves 0 only when the alpha byte is 0, so any
                            // nonzero alpha sets the opaque bit.
                            int alphaMask = (color >> 24) == 0 ? 0 : 1 << 15;

                            int p = alphaMask |
                                  TypeHelper.castToInt32(((color >> 16) & 0xFF) * scale + 0.5) << 10 |
                                  TypeHelper.castToInt32(((color >> 8) & 0xFF) * scale + 0.5) << 5 |
                                  TypeHelper.castToInt32((color & 0xFF) * scale + 0.5);
                            data.getScan0()[x * 2 + sourceOffset] = p;
                        }
                    }

                    break;
                }
                
                case PixelFormat.Format16bppRgb565:
                {
                    double fiveBitScale = 0.1215686274509804;
                    // sixBitScale is 63 / 255 for green; e.g. 128 * 0.24706 + 0.5 = 32.12, giving
                    // 32.
                    double sixBitScale = 0.2470588235294117;         
                                          
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();

                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int color = pixels[index++];                       

                            int p = TypeHelper.castToInt32(((color >> 16) & 0xFF) * fiveBitScale + 0.5) << 11 |
                                  TypeHelper.castToInt32(((color >> 8) & 0xFF) * sixBitScale + 0.5) << 5 |
                                  TypeHelper.castToInt32((color & 0xFF) * fiveBitScale + 0.5);
                            data.getScan0()[x * 2 + sourceOffset] = p;
                        }
                    }

                    break;
                }
                case PixelFormat.Format64bppPArgb:
                case PixelFormat.Format64bppArgb:
                {
                    // Multiplying by 257 widens 8 bits to 16 exactly, so 255 becomes 65535 and 128
                    // becomes 32896.
                    long scale = 257L;
                    
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();
                        
                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            // Widening to long sign-extends the int, but every channel is masked
                            // to 0-255 before scaling.
                            long color = pixels[index++];
                            long alpha = ((color >> 24) & 0xFF) * scale;
                            long r = ((color >> 16) & 0xFF) * scale;
                            long g = ((color >> 8) & 0xFF) * scale;
                            long b = (color & 0xFF) * scale;
                            
                            // The alpha byte lands in bits 48-63, red in 32-47, green in 16-31 and
                            // blue in 0-15; the long arithmetic keeps the 48-bit shift from
                            // overflowing.
                            long argb64 = alpha << 48 | 
                                r << 32 | 
                                g << 16 | 
                                b;
    
                            // The 64-bit value is stored at the pixel's 8-byte offset in one call.
                            Marshal.writeLongAt(data.getScan0(), x * 8 + sourceOffset, argb64);
                        }
                    }
    
                    break;
                }
                case PixelFormat.Format48bppRgb:
                {
                    // Each 8-bit channel times 257 fills the full 16-bit range; alpha is not
                    // stored.
                    int scale = 257;
                    
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();
                        
                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int color = pixels[index++];
                            int start = x * 6 + sourceOffset;

                            int r = (color >> 16) & 0xFF;
                            int g = (color >> 8) & 0xFF;
                            int b = color & 0xFF;
                            // Blue, green and red go to byte offsets 0, 2 and 4 of the 6-byte
                            // pixel, in that order.
                            data.getScan0()[start] = b * scale;
                            data.getScan0()[start + 2] = g * scale;
                            data.getScan0()[start + 4] = r * scale;
                        }
                    }
                    break;
                }
                case PixelFormat.Format16bppGrayScale:
                {
                    double scale = 257.0;
                    
                    for (int y = region.getTopEdge(); y < region.getBottom(); y++)
                    {
                        int offset = (y - region.getTopEdge()) * region.getWidth();
                        int sourceOffset = y * data.getStride();
                        
                        int index = offset;
                        for (int x = region.getLeftEdge(); x < region.getRight(); x++)
                        {
                            int color = pixels[index++];
                            // Gray is a weighted sum of red, green and blue whose weights add up
                            // to 1, widened by 257; pure red 255 gives 76.245 * 257 + 0.5 =
                            // 19595.47, giving 19595.
                            data.getScan0()[x * 2 + sourceOffset] = TypeHelper.castToUInt16((((color >> 16) & 0xFF) * 0.299 + ((color >> 8) & 0xFF) * 0.587 + (color & 0xFF) * 0.114) * scale + 0.5);
                        }
                    }

                    break;
                }
            }
        }
        finally
        {
            // Unlocking in finally releases the bitmap even when a store throws.
            image.unlockBits(data);
        }
    }

}

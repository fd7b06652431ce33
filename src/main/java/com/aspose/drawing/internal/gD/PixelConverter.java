/*
 * Converts a Bitmap into a row-major int array of packed 0xAARRGGBB values, picking a decoder by
 * the bitmap's pixel format. toPixels dispatches to one private converter per format family. Each
 * converter locks the whole bitmap read-only in its own format, copies |stride| × height bytes of
 * the locked rows into a byte buffer, and decodes every pixel from that buffer. It then unlocks
 * the bitmap. Indexed formats resolve each value through the bitmap's palette; the other formats
 * unpack their channels bit by bit.
 */
package com.aspose.drawing.internal.gD;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.hS.MemoryHelper;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Holds no fields, so calls share no state beyond the bitmap passed in.
 */
public class PixelConverter {
    /**
     * Returns width × height values with pixel (x, y) at y * width + x, so in a 100-pixel-wide
     * bitmap pixel (3, 2) lands at 203.
     */
    public static int[] toPixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        switch (bitmap.getPixelFormat()) {
            case PixelFormat.Format16bppRgb555:
                pixels = convert16BitRgb555(bitmap);
                break;

            case PixelFormat.Format16bppRgb565:
                pixels = convert16BitRgb565(bitmap);
                break;

            case PixelFormat.Format1bppIndexed:
                pixels = convert1BitIndexed(bitmap);
                break;

            case PixelFormat.Format4bppIndexed:
                pixels = convert4BitIndexed(bitmap);
                break;

            case PixelFormat.Format8bppIndexed:
                pixels = convert8BitIndexed(bitmap);
                break;

            case PixelFormat.Format16bppArgb1555:
                pixels = convert16BitArgb1555(bitmap);
                break;

            case PixelFormat.Format16bppGrayScale:
                pixels = convert16BitGrayscale(bitmap);
                break;

            case PixelFormat.Format48bppRgb:
                pixels = convert48BitRgb(bitmap);
                break;

            // Both 64-bit variants go through the same decoder, so premultiplied channel values
            // are packed as stored, with no division by alpha.
            case PixelFormat.Format64bppPArgb:
            case PixelFormat.Format64bppArgb:
                pixels = convert64BitArgb(bitmap);
                break;

            case PixelFormat.Format24bppRgb:
                pixels = convert24BitRgb(bitmap);
                break;

            case PixelFormat.Format32bppRgb:
                pixels = convert32BitRgb(bitmap);
                break;

            // Every format not matched above is read as four bytes per pixel in blue, green, red,
            // alpha order.
            default:
                pixels = convert32BitArgb(bitmap);
                break;
        }
        return pixels;
    }

    /**
     * Reads eight bytes per pixel as four 16-bit channels in blue, green, red, alpha order and
     * narrows each to one byte.
     */
    private static int[] convert64BitArgb(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        // The absolute stride keeps the buffer size positive even for a negative stride, and rows
        // are then addressed top-down at y * |stride| rather than at width times pixel size, so
        // any bytes past a row's last pixel are skipped.
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                // With a stride of 808, pixel (3, 2) starts at 2 * 808 + 3 * 8 = 1640, and its
                // channels sit at offsets 0, 2, 4 and 6 from there.
                int dataIndex = y * MathUtil.abs(stride) + x * 8;
                // A channel of 8191 shifted right by 5 gives 255; the byte cast keeps only the low
                // eight bits of whatever the shift yields.
                byte blue = (byte) ((int) ((ByteConverter.toUInt16(data, dataIndex) & 65535) >> 5));
                byte green = (byte) ((int) ((ByteConverter.toUInt16(data, dataIndex + 2) & 65535) >> 5));
                byte red = (byte) ((int) ((ByteConverter.toUInt16(data, dataIndex + 4) & 65535) >> 5));
                byte alpha = (byte) ((int) ((ByteConverter.toUInt16(data, dataIndex + 6) & 65535) >> 5));
                // Masking each byte with 255 drops the sign extension of Java's signed byte, so a
                // channel read as -1 contributes 0xFF instead of setting every higher bit.
                pixels[pixelIndex] = (((int) (alpha) & 255) << 24) | (((int) (red) & 255) << 16) | (((int) (green) & 255) << 8) | (((int) (blue) & 255));
            }
        }

        // The loop reads only the copied buffer; the lock is released once every pixel has been
        // decoded.
        bitmap.unlockBits(bitmapData);
        return pixels;
    }

    /**
     * Reads six bytes per pixel as three 16-bit channels in blue, green, red order, narrowed the
     * same way as the 64-bit path.
     */
    private static int[] convert48BitRgb(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                int dataIndex = y * MathUtil.abs(stride) + x * 6;
                byte blue = (byte) ((int) ((ByteConverter.toUInt16(data, dataIndex) & 65535) >> 5));
                byte green = (byte) ((int) ((ByteConverter.toUInt16(data, dataIndex + 2) & 65535) >> 5));
                byte red = (byte) ((int) ((ByteConverter.toUInt16(data, dataIndex + 4) & 65535) >> 5));
                // No alpha is stored in this format, so the top byte of each result stays zero.
                pixels[pixelIndex] = (((int) (red) & 255) << 16) | (((int) (green) & 255) << 8) | (((int) (blue) & 255));
            }
        }

        bitmap.unlockBits(bitmapData);
        return pixels;
    }

    /**
     * Reads four bytes per pixel in blue, green, red, alpha order and repacks them as alpha, red,
     * green, blue.
     */
    private static int[] convert32BitArgb(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                // With a stride of 400, pixel (5, 1) starts at 400 + 20 = 420.
                int dataIndex = y * MathUtil.abs(stride) + x * 4;
                byte blue = data[dataIndex];
                byte green = data[dataIndex + 1];
                byte red = data[dataIndex + 2];
                byte alpha = data[dataIndex + 3];
                pixels[pixelIndex] = (((int) (alpha) & 255) << 24) | (((int) (red) & 255) << 16) | (((int) (green) & 255) << 8) | (((int) (blue) & 255));
            }
        }

        bitmap.unlockBits(bitmapData);
        return pixels;
    }

    /**
     * Decodes exactly like the 32-bit ARGB path, so whatever the fourth byte of each pixel holds
     * is copied into the alpha byte.
     */
    private static int[] convert32BitRgb(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                int dataIndex = y * MathUtil.abs(stride) + x * 4;
                byte blue = data[dataIndex];
                byte green = data[dataIndex + 1];
                byte red = data[dataIndex + 2];
                byte alpha = data[dataIndex + 3];
                pixels[pixelIndex] = (((int) (alpha) & 255) << 24) | (((int) (red) & 255) << 16) | (((int) (green) & 255) << 8) | (((int) (blue) & 255));
            }
        }

        bitmap.unlockBits(bitmapData);
        return pixels;
    }

    /**
     * Reads three bytes per pixel in blue, green, red order; because a row of 3-byte pixels need
     * not match the stride, rows are still located by |stride|.
     */
    private static int[] convert24BitRgb(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                int dataIndex = y * MathUtil.abs(stride) + x * 3;
                byte blue = data[dataIndex];
                byte green = data[dataIndex + 1];
                byte red = data[dataIndex + 2];
                // The alpha byte of each result stays zero.
                pixels[pixelIndex] = (((int) (red) & 255) << 16) | (((int) (green) & 255) << 8) | (((int) (blue) & 255));
            }
        }

        bitmap.unlockBits(bitmapData);
        return pixels;
    }

    /**
     * Unpacks two bytes per pixel into 5-bit channels plus a 1-bit alpha flag taken from the low
     * bit of the second byte.
     */
    private static int[] convert16BitArgb1555(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                int dataIndex = y * MathUtil.abs(stride) + x * 2;
                // For bytes 0x1F and 0x83: blue = 0x1F >> 3 = 3, green = (0x1F & 7) << 2 | 0x83 >>
                // 6 = 28 | 2 = 30, red = (0x83 >> 1) & 31 = 1, alpha = 0x83 & 1 = 1.
                byte blue = (byte) ((int) (((int) (data[dataIndex]) & 255) >> 3));
                byte green = (byte) (((((int) (data[dataIndex]) & 255) & 7) << 2) | (((int) (data[dataIndex + 1]) & 255) >> 6));
                byte red = (byte) ((((int) (data[dataIndex + 1]) & 255) >> 1) & 31);
                byte alpha = (byte) ((((int) (data[dataIndex + 1]) & 255) & 1));
                // The channels are packed unscaled, so each stays in the range 0 to 31.
                int resultPixel = ((int) (red) & 255) << 16 | ((int) (green) & 255) << 8 | ((int) (blue) & 255);
                // A clear alpha bit leaves the top byte zero; a set bit makes it 0xFF, so alpha is
                // either fully off or fully on.
                if (((int) (alpha) & 255) == 0) {
                    pixels[pixelIndex] = resultPixel;
                } else {
                    resultPixel = 0xFF000000 | resultPixel;
                    // Masking with 0xffffffffL and casting back to int keeps the same 32 bits,
                    // including the set sign bit.
                    pixels[pixelIndex] = (int) (resultPixel & 0xffffffffL);
                }
            }
        }

        bitmap.unlockBits(bitmapData);
        return pixels;
    }

    /**
     * Unpacks two bytes per pixel into a 5-bit blue, a 6-bit green split across both bytes, and a
     * 5-bit red.
     */
    private static int[] convert16BitRgb565(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                int dataIndex = y * MathUtil.abs(stride) + x * 2;
                byte blue = (byte) ((int) (((int) (data[dataIndex]) & 255) >> 3));
                // For bytes 0x07 and 0xE0: blue = 0x07 >> 3 = 0, green = 7 << 3 | 0xE0 >> 5 = 56 |
                // 7 = 63, red = 0xE0 & 31 = 0.
                byte green = (byte) (((((int) (data[dataIndex]) & 255) & 7) << 3) | (((int) (data[dataIndex + 1]) & 255) >> 5));
                byte red = (byte) (((int) (data[dataIndex + 1]) & 255) & 31);
                // Channels are packed without rescaling, so blue and red span 0 to 31, green spans
                // 0 to 63, and the alpha byte is zero.
                pixels[pixelIndex] = (((int) (red) & 255) << 16) | (((int) (green) & 255) << 8) | (((int) (blue) & 255));
            }
        }

        bitmap.unlockBits(bitmapData);
        return pixels;
    }

    /**
     * Uses the same bit extraction as the 1555 path but ignores the low bit of the second byte, so
     * every result has a zero alpha byte.
     */
    private static int[] convert16BitRgb555(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                int dataIndex = y * MathUtil.abs(stride) + x * 2;
                byte blue = (byte) ((int) (((int) (data[dataIndex]) & 255) >> 3));
                byte green = (byte) (((((int) (data[dataIndex]) & 255) & 7) << 2) | (((int) (data[dataIndex + 1]) & 255) >> 6));
                byte red = (byte) ((((int) (data[dataIndex + 1]) & 255) >> 1) & 31);
                pixels[pixelIndex] = (((int) (red) & 255) << 16) | (((int) (green) & 255) << 8) | (((int) (blue) & 255));
            }
        }

        bitmap.unlockBits(bitmapData);
        return pixels;
    }

    /**
     * Reads one 16-bit gray level per pixel and keeps its high byte for all three colour channels.
     */
    private static int[] convert16BitGrayscale(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                int dataIndex = y * MathUtil.abs(stride) + x * 2;
                int grayscaleValue = (int) (ByteConverter.toUInt16(data, dataIndex) & 65535);
                // A gray level of 0x8040 gives 0x80 in each channel, producing 0x00808080, with
                // the alpha byte left at zero.
                pixels[pixelIndex] = (((grayscaleValue >> 8) & 255) << 16) | (((grayscaleValue >> 8) & 255) << 8) | ((grayscaleValue >> 8) & 255);
            }
        }

        bitmap.unlockBits(bitmapData);
        return pixels;
    }

    /**
     * Reads one palette index per byte and replaces it with that palette entry's ARGB value.
     */
    private static int[] convert8BitIndexed(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                int dataIndex = y * MathUtil.abs(stride) + x;
                byte index = data[dataIndex];
                // Masking with 255 turns a byte such as 0xC8, read as -56, into index 200; an
                // index at or past the palette's length throws ArrayIndexOutOfBoundsException.
                pixels[pixelIndex] = bitmap.getPalette().getEntries()[(int) (index) & 255].toArgb();
            }
        }

        bitmap.unlockBits(bitmapData);
        return pixels;
    }

    /**
     * Two pixels share each byte, with the even column in the high nibble and the odd column in
     * the low nibble.
     */
    private static int[] convert4BitIndexed(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                // Row offsets still come from |stride|, since a row of nibbles can end partway
                // through a byte.
                int dataIndex = x / 2;
                int shift = x % 2;
                byte index = data[y * MathUtil.abs(stride) + dataIndex];
                // For byte 0x3A, column 4 has shift 0 and reads 0x3A >> 4 = 3, while column 5 has
                // shift 1 and reads 0x3A & 0xF = 10.
                pixels[pixelIndex] = bitmap.getPalette().getEntries()[((((int) (index) & 255) >> (4 * (1 - shift))) & 0xF)].toArgb();
            }
        }

        bitmap.unlockBits(bitmapData);
        return pixels;
    }

    /**
     * Eight pixels share each byte, with the leftmost pixel in the most significant bit, and each
     * bit selects palette entry 0 or 1.
     */
    private static int[] convert1BitIndexed(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), ImageLockMode.ReadOnly, bitmap.getPixelFormat());
        int stride = bitmapData.getStride();
        int[] scan0 = bitmapData.getScan0();
        byte[] data = new byte[MathUtil.abs(stride) * bitmap.getHeight()];
        MemoryHelper.INSTANCE.copy(scan0, 0, data, 0, data.length);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixelIndex = y * bitmap.getWidth() + x;
                // Column 10 reads byte 1 of its row with bitIndex 2, so its mask is 1 << 5 = 32.
                int dataIndex = x / 8;
                int bitIndex = x % 8;
                byte pixelByte = data[y * MathUtil.abs(stride) + dataIndex];
                // The masked result is either 0 or the mask itself, even when the signed byte is
                // negative, because the mask has only one bit set.
                int pixelValue = pixelByte & (1 << (7 - bitIndex));
                // Shifting the masked bit back down gives exactly 0 or 1; for bitIndex 0 the mask
                // 128 catches the byte's sign bit and shifting by 7 still yields 1.
                pixelValue = pixelValue >> (7 - bitIndex);
                pixels[pixelIndex] = bitmap.getPalette().getEntries()[pixelValue].toArgb();
            }
        }

        bitmap.unlockBits(bitmapData);
        return pixels;
    }
}

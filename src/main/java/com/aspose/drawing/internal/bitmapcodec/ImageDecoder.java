package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads the kind, size and resolution of encoded image data from its header, and rebuilds BMP
 * files from the device-independent bitmaps that metafile records carry.
 */
public final class ImageDecoder
{
    private static final double METERS_PER_INCH = 0.0254;

    private ImageDecoder()
    {
    }

    /**
     * Detects the file format from the signature bytes.
     *
     * @return one of the {@link ImageFileType} values; {@link ImageFileType#unknown} when none
     * matches.
     */
    public static int detectFormat(byte[] data)
    {
        if (data == null || data.length < 4)
        {
            return ImageFileType.unknown;
        }

        if (u8(data, 0) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G')
        {
            return ImageFileType.png;
        }

        if (u8(data, 0) == 0xFF && u8(data, 1) == 0xD8)
        {
            return ImageFileType.jpeg;
        }

        if (data[0] == 'G' && data[1] == 'I' && data[2] == 'F')
        {
            return ImageFileType.gif;
        }

        if ((data[0] == 'I' && data[1] == 'I' || data[0] == 'M' && data[1] == 'M') && tiffWord(data, 2) == 42)
        {
            return ImageFileType.tiff;
        }

        if (data[0] == 'B' && data[1] == 'M')
        {
            return ImageFileType.bmp;
        }

        if (data.length >= 44 && le32(data, 0) == 1 && le32(data, 40) == 0x464D4520)
        {
            return ImageFileType.emf;
        }

        if (le32(data, 0) == 0x9AC6CDD7 || data.length >= 18 && (le16(data, 0) == 1 || le16(data, 0) == 2) && le16(data, 2) == 9)
        {
            return ImageFileType.wmf;
        }

        if (data.length >= 528 && be16(data, 522) == 0x0011 && be16(data, 524) == 0x02FF)
        {
            return ImageFileType.pict;
        }

        return ImageFileType.unknown;
    }

    /**
     * The usual file extension of an {@link ImageFileType} value, without the dot.
     */
    public static String formatExtension(int format)
    {
        switch (format)
        {
            case ImageFileType.emf:
                return "emf";
            case ImageFileType.wmf:
                return "wmf";
            case ImageFileType.pict:
                return "pct";
            case ImageFileType.jpeg:
                return "jpeg";
            case ImageFileType.png:
                return "png";
            case ImageFileType.bmp:
                return "bmp";
            case ImageFileType.gif:
                return "gif";
            case ImageFileType.tiff:
                return "tiff";
            default:
                return "bin";
        }
    }

    /**
     * Reads the pixel size and resolution from the header; {@link ImageRegion#empty()} for data
     * that is not recognised. A missing resolution gives the default 96 DPI.
     */
    public static ImageRegion decodeRegion(byte[] data)
    {
        try
        {
            switch (detectFormat(data))
            {
                case ImageFileType.png:
                    return pngRegion(data);
                case ImageFileType.jpeg:
                    return jpegRegion(data);
                case ImageFileType.gif:
                    return ImageRegion.atPosition(le16(data, 6), le16(data, 8), 0, 0);
                case ImageFileType.bmp:
                    return bmpRegion(data, 14);
                case ImageFileType.tiff:
                    return tiffRegion(data);
                case ImageFileType.emf:
                    return emfRegion(data);
                case ImageFileType.wmf:
                    return wmfRegion(data);
                default:
                    return ImageRegion.empty();
            }
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            // A truncated header carries no usable size.
            return ImageRegion.empty();
        }
    }

    /**
     * Same as {@link #decodeRegion(byte[])}; its {@link ImageRegion#hasInvalidResolution()} tells
     * whether the header lacks a resolution.
     */
    public static ImageRegion readInfo(byte[] data)
    {
        return decodeRegion(data);
    }

    /**
     * Whether the format stores no resolution at all, so that 96 DPI always applies.
     */
    public static boolean needsDefaultResolution(byte[] data)
    {
        return detectFormat(data) == ImageFileType.gif;
    }

    public static Graphics createGraphics(Bitmap bitmap)
    {
        return Graphics.fromImage(bitmap);
    }

    /**
     * Detects the metafile kind of the stream from its header records.
     *
     * @return 1 WMF, 2 placeable WMF, 3 EMF only, 4 EMF+ only, 5 EMF+ dual, 0 anything else.
     */
    public static int detectType(Stream stream)
    {
        byte[] head = new byte[108];
        stream.setPosition(0);
        int n = readFully(stream, head, 0, head.length);
        if (n >= 4 && le32(head, 0) == 0x9AC6CDD7)
        {
            return 2;
        }

        if (n >= 44 && le32(head, 0) == 1 && le32(head, 40) == 0x464D4520)
        {
            // An EMF+ file starts with a comment record holding the EMF+ header right after the
            // EMF header; bit 0 of the EMF+ header flags marks a dual file.
            byte[] comment = new byte[20];
            stream.setPosition(le32(head, 4) & 0xFFFFFFFFL);
            if (readFully(stream, comment, 0, comment.length) == comment.length
                    && le32(comment, 0) == 70 && le32(comment, 12) == 0x2B464D45 && le16(comment, 16) == 0x4001)
            {
                return (le16(comment, 18) & 1) != 0 ? 5 : 4;
            }

            return 3;
        }

        if (n >= 18 && (le16(head, 0) == 1 || le16(head, 0) == 2) && le16(head, 2) == 9)
        {
            return 1;
        }

        return 0;
    }

    /**
     * Reads a packed device-independent bitmap of the given total length and returns it as a
     * BMP file.
     */
    public static byte[] readBitmap(BinaryStreamReader reader, int length)
    {
        byte[] dib = reader.readBytes(length);
        return toBmpFile(dib, dib.length >= 4 ? dibBitsOffset(dib) : dib.length);
    }

    /**
     * Reads a bitmap info block of bmiSize bytes followed by bitsSize bytes of pixel data and
     * returns them as a BMP file.
     */
    public static byte[] readBitmap(BinaryStreamReader reader, int bmiSize, int bitsSize)
    {
        byte[] dib = reader.readBytes(bmiSize + bitsSize);
        return toBmpFile(dib, bmiSize);
    }

    /**
     * Same as {@link #readBitmap(BinaryStreamReader, int)}.
     */
    public static byte[] decodeBytes(BinaryStreamReader reader, int length)
    {
        return readBitmap(reader, length);
    }

    /**
     * Same as {@link #readBitmap(BinaryStreamReader, int, int)}.
     */
    public static byte[] decodeBytes(BinaryStreamReader reader, int bmiSize, int bitsSize)
    {
        return readBitmap(reader, bmiSize, bitsSize);
    }

    private static byte[] toBmpFile(byte[] dib, int bitsOffset)
    {
        int headerSize = BitmapFileHeader.HEADER_SIZE;
        byte[] file = new byte[headerSize + dib.length];
        file[0] = 'B';
        file[1] = 'M';
        put32(file, 2, file.length);
        put32(file, 10, headerSize + bitsOffset);
        System.arraycopy(dib, 0, file, headerSize, dib.length);
        return file;
    }

    /**
     * The offset of the pixel data in a packed DIB: the header, the bit-field masks and the
     * colour table.
     */
    private static int dibBitsOffset(byte[] dib)
    {
        int headerSize = le32(dib, 0);
        if (headerSize == 12)
        {
            int bitCount = le16(dib, 10);
            return 12 + (bitCount <= 8 ? 3 << bitCount : 0);
        }

        int bitCount = le16(dib, 14);
        int compression = le32(dib, 16);
        int colorsUsed = le32(dib, 32);
        int masks = headerSize == 40 && (compression == 3 || compression == 6) ? (compression == 3 ? 12 : 16) : 0;
        int colors = colorsUsed != 0 ? colorsUsed : bitCount <= 8 ? 1 << bitCount : 0;
        return Math.min(dib.length, headerSize + masks + colors * 4);
    }

    private static ImageRegion pngRegion(byte[] d)
    {
        int width = be32(d, 16);
        int height = be32(d, 20);
        double dpiX = 0;
        double dpiY = 0;
        int pos = 8;
        while (pos + 8 <= d.length)
        {
            int len = be32(d, pos);
            int type = be32(d, pos + 4);
            if (type == 0x70485973 && len >= 9)
            {
                // pHYs: pixels per unit on each axis, unit 1 is the metre.
                if (d[pos + 16] == 1)
                {
                    dpiX = (be32(d, pos + 8) & 0xFFFFFFFFL) * METERS_PER_INCH;
                    dpiY = (be32(d, pos + 12) & 0xFFFFFFFFL) * METERS_PER_INCH;
                }

                break;
            }

            if (type == 0x49444154 || type == 0x49454E44 || len < 0)
            {
                break;
            }

            pos += 12 + len;
        }

        return ImageRegion.atPosition(width, height, dpiX, dpiY);
    }

    private static ImageRegion jpegRegion(byte[] d)
    {
        double dpiX = 0;
        double dpiY = 0;
        int pos = 2;
        while (pos + 4 <= d.length)
        {
            if (u8(d, pos) != 0xFF)
            {
                pos++;
                continue;
            }

            int marker = u8(d, pos + 1);
            if (marker == 0xFF || marker == 0x01 || marker >= 0xD0 && marker <= 0xD7)
            {
                pos += marker == 0xFF ? 1 : 2;
                continue;
            }

            int len = be16(d, pos + 2);
            if (marker == 0xE0 && len >= 14 && d[pos + 4] == 'J' && d[pos + 5] == 'F' && d[pos + 6] == 'I' && d[pos + 7] == 'F')
            {
                // JFIF density: unit 1 is dots per inch, 2 dots per centimetre.
                int unit = u8(d, pos + 11);
                double scale = unit == 1 ? 1 : unit == 2 ? 2.54 : 0;
                dpiX = be16(d, pos + 12) * scale;
                dpiY = be16(d, pos + 14) * scale;
            }
            else if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC)
            {
                return ImageRegion.atPosition(be16(d, pos + 7), be16(d, pos + 5), dpiX, dpiY);
            }

            pos += 2 + len;
        }

        return ImageRegion.empty();
    }

    private static ImageRegion bmpRegion(byte[] d, int infoOffset)
    {
        int headerSize = le32(d, infoOffset);
        if (headerSize == 12)
        {
            return ImageRegion.atPosition(le16(d, infoOffset + 4), le16(d, infoOffset + 6), 0, 0);
        }

        int width = le32(d, infoOffset + 4);
        int height = Math.abs(le32(d, infoOffset + 8));
        double dpiX = le32(d, infoOffset + 24) * METERS_PER_INCH;
        double dpiY = le32(d, infoOffset + 28) * METERS_PER_INCH;
        return ImageRegion.atPosition(width, height, Math.round(dpiX), Math.round(dpiY));
    }

    private static ImageRegion tiffRegion(byte[] d)
    {
        boolean little = d[0] == 'I';
        int ifd = (int) tiffLong(d, 4, little);
        int count = tiffWord(d, ifd);
        long width = 0;
        long height = 0;
        double resX = 0;
        double resY = 0;
        int unit = 2;
        for (int i = 0; i < count; i++)
        {
            int entry = ifd + 2 + i * 12;
            int tag = tiffWord(d, entry);
            int type = tiffWord(d, entry + 2);
            long value = type == 3 ? tiffWord(d, entry + 8) : tiffLong(d, entry + 8, little);
            switch (tag)
            {
                case 256:
                    width = value;
                    break;
                case 257:
                    height = value;
                    break;
                case 282:
                    resX = tiffRational(d, (int) value, little);
                    break;
                case 283:
                    resY = tiffRational(d, (int) value, little);
                    break;
                case 296:
                    unit = (int) value;
                    break;
                default:
                    break;
            }
        }

        // Unit 3 is the centimetre; unit 1 (none) gives no resolution.
        double scale = unit == 2 ? 1 : unit == 3 ? 2.54 : 0;
        return ImageRegion.atPosition((int) width, (int) height, resX * scale, resY * scale);
    }

    private static ImageRegion emfRegion(byte[] d)
    {
        // The bounds in device units, and the reference device in pixels and millimetres.
        int devW = le32(d, 72);
        int devH = le32(d, 76);
        int mmW = le32(d, 80);
        int mmH = le32(d, 84);
        double dpiX = mmW != 0 ? devW * 25.4 / mmW : 0;
        double dpiY = mmH != 0 ? devH * 25.4 / mmH : 0;
        return ImageRegion.fromCorners(le32(d, 8), le32(d, 12), le32(d, 16) + 1, le32(d, 20) + 1, dpiX, dpiY);
    }

    private static ImageRegion wmfRegion(byte[] d)
    {
        if (le32(d, 0) != 0x9AC6CDD7)
        {
            // A plain WMF has no bounds in its header.
            return ImageRegion.empty();
        }

        int inch = le16(d, 14);
        return ImageRegion.fromCorners((short) le16(d, 6), (short) le16(d, 8), (short) le16(d, 10), (short) le16(d, 12), inch, inch);
    }

    private static int readFully(Stream stream, byte[] buffer, int offset, int count)
    {
        int total = 0;
        while (total < count)
        {
            int n = stream.read(buffer, offset + total, count - total);
            if (n <= 0)
            {
                break;
            }

            total += n;
        }

        return total;
    }

    private static double tiffRational(byte[] d, int offset, boolean little)
    {
        long den = tiffLong(d, offset + 4, little);
        return den == 0 ? 0 : (double) tiffLong(d, offset, little) / den;
    }

    private static int tiffWord(byte[] d, int offset)
    {
        return d[0] == 'I' ? le16(d, offset) : be16(d, offset);
    }

    private static long tiffLong(byte[] d, int offset, boolean little)
    {
        return (little ? le32(d, offset) : be32(d, offset)) & 0xFFFFFFFFL;
    }

    private static int u8(byte[] d, int offset)
    {
        return d[offset] & 0xFF;
    }

    private static int le16(byte[] d, int offset)
    {
        return u8(d, offset) | u8(d, offset + 1) << 8;
    }

    private static int be16(byte[] d, int offset)
    {
        return u8(d, offset) << 8 | u8(d, offset + 1);
    }

    private static int le32(byte[] d, int offset)
    {
        return le16(d, offset) | le16(d, offset + 2) << 16;
    }

    private static int be32(byte[] d, int offset)
    {
        return be16(d, offset) << 16 | be16(d, offset + 2);
    }

    private static void put32(byte[] d, int offset, int value)
    {
        for (int i = 0; i < 4; i++)
        {
            d[offset + i] = (byte) (value >>> (8 * i));
        }
    }
}

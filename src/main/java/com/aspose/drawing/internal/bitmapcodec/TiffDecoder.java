/*
 * Reads the header and first image directory of a TIFF from a byte array or reader, then reports
 * its size, its resolution and whether its layout fits one of five supported pixel kinds. The
 * constructor does all the parsing: it records the stream start, checks the version word, jumps to
 * the directory and walks its 12-byte entries. Recognized tags are stored in fields that otherwise
 * keep their defaults. The getters and isSupported only read those fields afterward, and isTiff
 * checks just the first two bytes without building a decoder.
 */
package com.aspose.drawing.internal.bitmapcodec;

import java.util.Arrays;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.encoding2.BitUtils;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.MemoryStream;

public class TiffDecoder
{

    private static final int DEFAULT_SAMPLES_PER_PIXEL = 1;

    private static final int DEFAULT_INK_COUNT = 4;

    /**
     * Stream position where the TIFF begins. Every offset read from the file is added to it, so a
     * TIFF placed after other data is still addressed correctly.
     */
    private final long headerOffset;

    private long width;

    private long height;

    private double xResolution;

    private double yResolution;

    /**
     * The default, unspecified, matches none of the support checks, so a file without a
     * photometric tag is reported unsupported.
     */
    private int photometric = TiffPhotometric.unspecified;

    /**
     * The default 2 is inside the accepted range of 1 to 3, so a missing resolution unit tag does
     * not by itself make the file unsupported.
     */
    private int resolutionUnit = 2;

    private int compression = TiffCompression.none;

    private int planarConfig = TiffPlanarConfig.chunky;

    private int inkSet = TiffInkSet.cmyk;

    private int samplesPerPixel = DEFAULT_SAMPLES_PER_PIXEL;

    private int inkCount = DEFAULT_INK_COUNT;

    /**
     * Defaults to a single zero entry, which isBilevelSupported accepts when no bits-per-sample
     * tag is present.
     */
    private int[] bitsPerSample =
            {
                    0
            };

    public TiffDecoder(byte[] bytes)
    {
        this(new BinaryReader(new MemoryStream(bytes)));
    }

    public TiffDecoder(BinaryReader reader)
    {
        this.headerOffset = reader.getStream().getPosition();
        this.parseIfd(reader);
    }

    public static boolean isTiff(byte[] bytes)
    {
        MemoryStream stream = new MemoryStream(bytes);
        try
        {
            // "II" or "MM" byte order mark.
            short byteOrder = new BinaryStreamReader(stream).readInt16();
            return byteOrder == 18761 || byteOrder == 19789;
        }
        finally
        {
            stream.dispose();
        }
    }

    /**
     * Reads 16 bits and reverses them unless the file is marked big-endian; the result stays
     * within 0 to 65535.
     */
    private static int readInt(BinaryReader reader, boolean bigEndian)
    {
        int value = reader.readUInt16();
        if (!bigEndian)
        {
            value = BitUtils.reverseUInt16(value);
        }

        return value;
    }

    private static long readUnsignedInt(BinaryReader reader, boolean bigEndian)
    {
        long value = reader.readUInt32();
        if (!bigEndian)
        {
            value = BitUtils.reverseUInt32(value);
        }

        return value;
    }

    private static int[] readIntArray(BinaryReader reader, boolean bigEndian, long count)
    {
        if (count < 0L || count > Integer.MAX_VALUE)
        {
            throw new ArgumentException("Invalid TIFF value count.");
        }

        int length = (int) count;
        // The array grows only as values are actually read from the stream.
        int[] values = new int[Math.min(length, 1024)];
        for (int index = 0; index < length; ++index)
        {
            if (index == values.length)
            {
                // With count 3000, the array starts at 1024 entries, grows to 2048 and then stops
                // at 3000 because Math.min caps it at length.
                values = Arrays.copyOf(values, (int) Math.min((long) length, (long) values.length * 2L));
            }

            // Each element is read as a 16-bit value through readInt, whatever the entry's type.
            values[index] = readInt(reader, bigEndian);
        }

        return values;
    }

    private static double readRational(BinaryReader reader, boolean bigEndian)
    {
        long numerator = readUnsignedInt(reader, bigEndian);
        long denominator = readUnsignedInt(reader, bigEndian);
        // A zero denominator yields 0.0 instead of infinity or NaN; for example, 300 over 1 gives
        // 300.0.
        return denominator != 0L ? (double) numerator / (double) denominator : (double) 0.0F;
    }

    private void parseIfd(BinaryReader reader)
    {
        // The raw 16-bit read is compared before the byte order is known, and any value other than
        // 19789 selects the reversed reading path.
        boolean bigEndian = reader.readInt16() == 19789;
        // A version word other than 42 stops parsing and leaves every field at its default, so
        // getWidth and getHeight then return 100.
        if (readInt(reader, bigEndian) != 42)
        {
            return;
        }

        // The directory offset is relative to headerOffset. Only this first directory is read, and
        // the loop never follows a later one.
        long offset = readUnsignedInt(reader, bigEndian);
        reader.getStream().setPosition(this.headerOffset + offset);
        int entryCount = readInt(reader, bigEndian);
        long position = reader.getStream().getPosition();

        for (int index = 0; index < entryCount; ++index)
        {
            // Seeking back to the saved entry start is needed because reading an out-of-line value
            // moves the stream. The position then advances by the fixed 12-byte entry size.
            reader.getStream().setPosition(position);
            position += 12L;
            int tag = readInt(reader, bigEndian);
            int type = readInt(reader, bigEndian);
            long count = readUnsignedInt(reader, bigEndian);
            // Values that do not fit in the entry are stored at an offset.
            if (type == 1 || type == 2)
            {
                if (count > 4L)
                {
                    long valueOffset = readUnsignedInt(reader, bigEndian);
                    reader.getStream().setPosition(this.headerOffset + valueOffset);
                }
            } else if (type == 3)
            {
                if (count > 2L)
                {
                    long valueOffset = readUnsignedInt(reader, bigEndian);
                    reader.getStream().setPosition(this.headerOffset + valueOffset);
                }
            } else if (type == 4)
            {
                if (count > 1L)
                {
                    long valueOffset = readUnsignedInt(reader, bigEndian);
                    reader.getStream().setPosition(this.headerOffset + valueOffset);
                }
            } else if (type == 5)
            {
                long valueOffset = readUnsignedInt(reader, bigEndian);
                reader.getStream().setPosition(this.headerOffset + valueOffset);
            }

            // Tags outside this switch are skipped unread. Only width and height look at the type;
            // every other tag is read with the fixed width its case uses.
            switch (tag)
            {
                case 256:
                    this.width = type == 3 ? (long) readInt(reader, bigEndian) & 4294967295L : readUnsignedInt(reader,
                            bigEndian);
                    break;
                case 257:
                    this.height = type == 3 ? (long) readInt(reader, bigEndian) & 4294967295L : readUnsignedInt(reader,
                            bigEndian);
                    break;
                case 258:
                    // Count sets the array length, so three-sample data yields three entries,
                    // which the RGB and CMYK checks compare against samplesPerPixel.
                    this.bitsPerSample = readIntArray(reader, bigEndian, count);
                    break;
                case 259:
                    this.compression = readInt(reader, bigEndian);
                    break;
                case 262:
                    this.photometric = readInt(reader, bigEndian);
                    break;
                case 277:
                    this.samplesPerPixel = readInt(reader, bigEndian);
                    break;
                case 282:
                    this.xResolution = readRational(reader, bigEndian);
                    break;
                case 283:
                    this.yResolution = readRational(reader, bigEndian);
                    break;
                case 284:
                    this.planarConfig = readInt(reader, bigEndian);
                    break;
                case 296:
                    this.resolutionUnit = readInt(reader, bigEndian);
                    break;
                case 332:
                    this.inkSet = readInt(reader, bigEndian);
                    break;
                case 334:
                    this.inkCount = readInt(reader, bigEndian);
            }
        }

    }

    public int getWidth()
    {
        // A zero or missing width falls back to 100 pixels.
        return this.width != 0L ? (int) this.width : 100;
    }

    public int getHeight()
    {
        return this.height != 0L ? (int) this.height : 100;
    }

    public double getXResolution()
    {
        return this.xResolution;
    }

    public double getYResolution()
    {
        return this.yResolution;
    }

    /**
     * The resolution unit must be 1, 2 or 3. The file then passes if any one of the five layout
     * checks accepts it.
     */
    public boolean isSupported()
    {
        boolean result = false;
        if (this.resolutionUnit != 1 && this.resolutionUnit != 2 && this.resolutionUnit != 3)
        {
            result = false;
        } else
        {
            result = this.isBilevelSupported() || this.isGrayscaleSupported() || this.isPaletteSupported() || this
                    .isRgbSupported() || this.isCmykSupported();
        }

        return result;
    }

    private boolean isBilevelSupported()
    {
        // Accepts either grayscale photometric value with a first bit depth of 0 or 1 and any of
        // six compression values. Only the first bits-per-sample entry is examined.
        return (this.photometric == TiffPhotometric.whiteIsZero || this.photometric == TiffPhotometric.blackIsZero) && (this.bitsPerSample[0] == 0 || this.bitsPerSample[0] == 1) && (
                this.compression == TiffCompression.none || this.compression == TiffCompression.rle || this.compression
                        == TiffCompression.ccitt3 || this.compression == TiffCompression.ccitt4 || this.compression == TiffCompression.lzw || this.compression == TiffCompression.packBits);
    }

    private boolean isGrayscaleSupported()
    {
        // Depths of 4, 8 or 16 take only none, rle or packBits, so LZW grayscale is rejected even
        // though LZW bilevel passes.
        return (this.photometric == TiffPhotometric.whiteIsZero || this.photometric == TiffPhotometric.blackIsZero) && (this.bitsPerSample[0] == 4 || this.bitsPerSample[0]
                == 8 || this.bitsPerSample[0] == 16) && (this.compression == TiffCompression.none || this.compression == TiffCompression.rle || this.compression == TiffCompression.packBits);
    }

    private boolean isPaletteSupported()
    {
        return this.photometric == TiffPhotometric.rgbPalette && (this.bitsPerSample[0] == 1 || this.bitsPerSample[0] == 4 || this.bitsPerSample[0]
                == 8) && (this.compression == TiffCompression.none || this.compression == TiffCompression.lzw || this.compression == TiffCompression.packBits);
    }

    private boolean isRgbSupported()
    {
        // Requires chunky layout and one bits-per-sample entry per sample. Because samplesPerPixel
        // defaults to 1, three-sample RGB also needs tag 277 set to 3.
        return this.photometric == TiffPhotometric.rgb && this.planarConfig == TiffPlanarConfig.chunky && this.bitsPerSample.length == this.samplesPerPixel && this
                .hasUniformBitDepth() && (this.compression == TiffCompression.none || this.compression == TiffCompression.lzw || this.compression == TiffCompression.jpeg || this.compression == TiffCompression.packBits);
    }

    private boolean isCmykSupported()
    {
        // Missing ink set and ink count tags keep their defaults, cmyk and 4, which already
        // satisfy this check.
        return this.photometric == TiffPhotometric.cmyk && this.planarConfig == TiffPlanarConfig.chunky && this.inkSet == TiffInkSet.cmyk && this.inkCount == 4 && this.bitsPerSample.length == this.samplesPerPixel && this
                .hasUniformBitDepth() && (this.compression == TiffCompression.none || this.compression == TiffCompression.lzw || this.compression == TiffCompression.jpeg || this.compression == TiffCompression.packBits);
    }

    private boolean hasUniformBitDepth()
    {
        // The first depth must be 8 or 16, and every other entry must match it; for example, {8,
        // 8, 8} passes and {8, 8, 16} fails.
        boolean result = this.bitsPerSample[0] == 8 || this.bitsPerSample[0] == 16;

        for (int index = 0; index < this.bitsPerSample.length; ++index)
        {
            result = result && this.bitsPerSample[index] == this.bitsPerSample[0];
        }

        return result;
    }
}

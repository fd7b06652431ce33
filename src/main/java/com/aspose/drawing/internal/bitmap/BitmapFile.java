/*
 * Reads, validates and writes the headers of a BMP bitmap: a 14-byte file header plus an info
 * header whose concrete class is chosen by its stored size. readHeader parses a stream into a
 * HeaderPair and passes it through validate, which either throws ImageFormatException or, in check
 * mode, returns false; isLoadable and readFrom both go through it. Setters that change width,
 * height, bit depth or data offset set a dirty flag, and getFileSize, getImageSize and writeTo
 * then call recalculateSizes so derived sizes follow the stored geometry. writeTo validates in
 * throwing mode before it writes the file header fields and then the info header.
 */
package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays2.BinaryWriter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.compression.CompressionHelper;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.errors.ImageFormatException;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.UInt16Helper;

public class BitmapFile
{
    /**
     * Final: the instance is created once per BitmapFile and never replaced, only changed through
     * its setters.
     */
    private final FileHeader fileHeader = new FileHeader();
    /**
     * Its concrete type depends on the header size (InfoHeader, BitmapV4Info, BitmapV5Header or
     * BitmapV4Header); readFrom and initDefaults may replace it.
     */
    private InfoHeader infoHeader;
    /**
     * Set when width, height, bit depth or data offset change; recalculateSizes clears it, and the
     * size getters and writeTo run that lazily.
     */
    private boolean dirty;

    /**
     * Picks a default info header that matches the given one's size: null or 40 bytes gives
     * InfoHeader.createDefault, 108 gives a default BitmapV4Info and 124 a new BitmapV5Header.
     * Only the size of the argument is read, not its other fields.
     */
    public BitmapFile(InfoHeader infoHeader)
    {
        if (infoHeader != null && infoHeader.getHeaderSize() != 40) {

            if (infoHeader.getHeaderSize() == 108) {
                this.infoHeader = com.aspose.drawing.internal.bitmap.BitmapV4Info.createDefault();
            }
            if (infoHeader.getHeaderSize() == 124) {
                this.infoHeader = new BitmapV5Header();
            }
        }
        else {
            this.infoHeader = InfoHeader.createDefault();
        }
    }

    /**
     * Starts from InfoHeader.createDefault; the file header keeps its constructed defaults.
     */
    public BitmapFile()
    {
        infoHeader = InfoHeader.createDefault();
    }

    /**
     * A 32-bit image with compression 0 gets a default BitmapV4Info header; every other
     * combination gets the plain default.
     */
    public BitmapFile(long compression, int bitsPerPixel)
    {
        if (compression == 0 && bitsPerPixel == 32)
            this.infoHeader = BitmapV4Info.createDefault();
        else
            this.infoHeader = InfoHeader.createDefault();
    }

    /**
     * Copies the five file header fields one by one, then sets the info header values from the
     * source's info header. The dirty flag is carried over so that a pending size recalculation
     * still happens on this copy.
     */
    public BitmapFile(BitmapFile file)
    {
        this.fileHeader.setDataOffset(file.fileHeader.getDataOffset());
        this.fileHeader.setFileSize(file.fileHeader.getFileSize());
        this.fileHeader.setReserved1(file.fileHeader.getReserved1());
        this.fileHeader.setReserved2(file.fileHeader.getReserved2());
        this.fileHeader.setFileType(file.fileHeader.getFileType());

        this.infoHeader = file.infoHeader;
        if (this.infoHeader == null) {         
            this.infoHeader = InfoHeader.createDefault();
        }

        this.infoHeader.setColorsUsed(file.infoHeader.getColorsUsed());
        this.infoHeader.setImageSize(file.infoHeader.getImageSize());
        this.infoHeader.setCompression(file.infoHeader.getCompression());
        this.infoHeader.setHeight(file.infoHeader.getHeight());
        this.infoHeader.setRawSize(file.infoHeader.getImageSize());
        this.infoHeader.setRawSize(file.infoHeader.getRawSize());
        this.infoHeader.setWidth(file.infoHeader.getWidth());
        this.infoHeader.setXPixelsPerMeter(file.infoHeader.getXPixelsPerMeter());
        this.infoHeader.setYPixelsPerMeter(file.infoHeader.getYPixelsPerMeter());
        this.infoHeader.setBitsPerPixel(file.infoHeader.getBitsPerPixel());
        this.dirty = file.dirty;
    }

    /**
     * Returns true when readHeader, run in check mode, parses and validates the headers; in that
     * mode short reads and failed checks yield null instead of throwing. disposeResources is
     * called on the stream before reading.
     */
    public static boolean isLoadable(OffsetStream stream)
    {
        stream.disposeResources();
        return readHeader(stream, true) != null;
    }

    /**
     * Parses the file header and info header from the current stream position. With checkOnly set,
     * short reads and validation failures return null; otherwise they throw ImageFormatException.
     * The returned pair is built only after validate accepts both headers.
     */
    private static HeaderPair readHeader(OffsetStream stream, boolean checkOnly)
    {
        FileHeader fileHeader = new FileHeader();
        byte[] buffer = new byte[2];
        int bytesRead = stream.readBytes(buffer);
        if (bytesRead != 2) {
            if (checkOnly) {
                return null;
            }
            throw new ImageFormatException(StringFormatter.format("Cannot deserialize structure from stream. There is not enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes", 14, bytesRead));
        }

        // A leading type of 0x4142 (named Bitmap Array in the type check) marks an extra 14-byte
        // header. Two bytes are already read, skipCoreHeader skips the other 12, and the file
        // header records 14 so validate allows for it in the data offset check. Any other value is
        // rewound so the 14-byte read below starts at the type field.
        if ((ByteConverter.toUInt16(buffer, 0) & 0xffff) == 0x4142) {
            skipCoreHeader(stream);
            fileHeader.setHeaderSize(14);
        } else {
            stream.setPosition(stream.getPosition() - 2);
        }

        byte[] headerBuffer = new byte[14];
        bytesRead = stream.readBytes(headerBuffer);
        if (bytesRead != 14) {
            if (checkOnly)
                return null;
            throw new ImageFormatException(StringFormatter.format("Cannot deserialize structure from stream. There is not enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes", 14, bytesRead));
        }

        // File header layout: type at 0, file size at 2, two reserved 16-bit words at 6 and 8,
        // pixel data offset at 10.
        fileHeader.setFileType(ByteConverter.toUInt16(headerBuffer, 0));
        fileHeader.setFileSize(ByteConverter.toUInt32(headerBuffer, 2));
        fileHeader.setReserved1(ByteConverter.toUInt16(headerBuffer, 6));
        fileHeader.setReserved2(ByteConverter.toUInt16(headerBuffer, 8));
        fileHeader.setDataOffset(ByteConverter.toUInt32(headerBuffer, 10));

        // Peeks at the 4-byte info header size and rewinds, so the size field is also part of the
        // buffer parsed next.
        long currentPosition = stream.getPosition();
        byte[] sizeBuffer = new byte[4];
        stream.readBytes(sizeBuffer);
        long headerSize = ByteConverter.toUInt32(sizeBuffer, 0);
        stream.setPosition(currentPosition);

        // Recognised sizes get a buffer of exactly that length; any other value, including 40,
        // gets 40 bytes. Because the read count is compared with the stored size, an unlisted size
        // other than 40 cannot match a 40-byte read.
        switch ((int) headerSize) {
            case 12:
                headerBuffer = new byte[12];
                break;
            case 16:
                headerBuffer = new byte[16];
                break;
            case 64:
                headerBuffer = new byte[64];
                break;
            case 108:
                headerBuffer = new byte[108];
                break;
            case 124:
                headerBuffer = new byte[124];
                break;
            default:
                headerBuffer = new byte[40];
                break;
        }

        int infoHeaderBytesRead = stream.readBytes(headerBuffer);
        if (infoHeaderBytesRead != headerSize) {
            if (checkOnly)
                return null;
            throw new ImageFormatException(StringFormatter.format("Cannot deserialize structure from stream. There is not enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes", 40, infoHeaderBytesRead));
        }

        InfoHeader infoHeader;
        // Sizes 16 and 64 share BitmapV4Header, which reads its extra fields only from a 64-byte
        // buffer. The 40-byte default also reads extra fields from the stream, and this may update
        // the file header.
        switch ((int) headerSize) {
            case 12:
                infoHeader = InfoHeader.fromBytes(headerBuffer);
                break;
            case 108:
                infoHeader = BitmapV4Info.fromBytes(headerBuffer);
                break;
            case 124:
                infoHeader = new BitmapV5Header(headerBuffer);
                break;
            case 16:
            case 64:
                infoHeader = BitmapV4Header.read(headerBuffer);
                break;
            default:
                {
                    infoHeader = InfoHeader.fromBytes(headerBuffer);
                    // The one-element array acts as an out-parameter so that readExtraFields can
                    // hand back a replacement file header.
                    FileHeader[] fileHeaderPtr = new FileHeader[] {fileHeader};
                    InfoHeader.readExtraFields(infoHeader, fileHeaderPtr, stream);
                    fileHeader = fileHeaderPtr[0];
                    break;
                }
        }

        // validate may also change the info header, by resetting compression or setting the raw
        // size, before the pair is built.
        if (validate(fileHeader, infoHeader, checkOnly)) {
            HeaderPair headerPair = new HeaderPair();
            headerPair.applyTo(fileHeader);
            headerPair.setInfoHeader(infoHeader);
            return headerPair;
        }

        return null;
    }

    /**
     * Runs the header checks in a fixed order and stops at the first failure. Each failure throws
     * ImageFormatException unless checkHeaderSizeOnly is set, in which case it returns false. The
     * info header may be changed as a side effect.
     */
    private static boolean validate(FileHeader fileHeader, InfoHeader infoHeader, boolean checkHeaderSizeOnly)
    {
        // With compression 3 on a 40-byte header and these exact three mask values, compression is
        // reset to 0, so later code treats the data as uncompressed.
        if (infoHeader.getCompression() == 3 && infoHeader.getHeaderSize() == 40) {
            int[] rgb = infoHeader.getMasks();
            if (rgb[0] == 0xFFFF0000 && rgb[1] == 0xFF00FF00 && rgb[2] == 0xFF0000FF)
                infoHeader.setCompression(0);
        }

        boolean isValid = true;
        // Header sizes 12, 64 and 16 skip the file size check below.
        boolean isHeaderOs2 = (infoHeader.getHeaderSize() == 12) || (infoHeader.getHeaderSize() == 64) || (infoHeader.getHeaderSize() == 16);
        
        // Only a negative width fails; a negative height is accepted because the size checks use
        // its absolute value.
        if (infoHeader.getWidth() < 0) {
            if (!checkHeaderSizeOnly)
                throw new ImageFormatException("The width should be positive.");
            isValid = false;
        }

        if (isValid) {
            // Example: with a 40-byte info header and no array header, the offset must be at least
            // 14 + 0 + 40 = 54; an offset of 50 gives -4 and fails.
            long infoHeaderSize = infoHeader.getHeaderSize();
            // The pixel data must not start inside the headers (14-byte file header + optional array header + info header).
            if ((int) (fileHeader.getDataOffset() & 0xffffffffL) - (int) (14 + fileHeader.getHeaderSize() + (infoHeaderSize & 0xffffffffL)) < 0)
            {
                if (!checkHeaderSizeOnly)
                    throw new ImageFormatException(StringFormatter.format("The bitmap bits offset value is invalid. The difference is {0} bytes, and should be divisible by 4", ((fileHeader.getDataOffset() & 0xffffffffL) - 14L & 0xffffffffL) + 40L));
                isValid = false;
            }

            if (isValid) {
                // The stored file size must be at least the data offset, with both compared as
                // unsigned 32-bit values.
                if (!isHeaderOs2 && (fileHeader.getFileSize() & 0xffffffffL) < (fileHeader.getDataOffset() & 0xffffffffL)) {
                    if (!checkHeaderSizeOnly) {
                        throw new ImageFormatException(StringFormatter.format("The bitmap file size value is less than bitmap bits offset value. The read bitmap file size value is {0} bytes, read bits offset value is {1} bytes.", fileHeader.getFileSize(), fileHeader.getDataOffset()));
                    }
                    isValid = false;
                }

                if (isValid) {
                    // Accepts the six type values named in the error message below, compared as an
                    // unsigned 16-bit value.
                    int fType = (fileHeader.getFileType() & 0xffff);
                    if (fType != 0x4d42
                        && fType != 0x4142 
                        && fType != 0x4349
                        && fType != 0x5043 
                        && fType != 0x4943 
                        && fType != 0x5450) {
                        if (!checkHeaderSizeOnly) {
                            TextBuilder errorMessageBuilder = new TextBuilder();
                            errorMessageBuilder.append(StringFormatter.format("The bitmap type is invalid. The read value is {0}. The supported values are: ", fileHeader.getFileType()));
                            errorMessageBuilder.append(StringFormatter.format("Bitmap = {0} in decimal or 0x{0:X} in hex,", 0x4d42));
                            errorMessageBuilder.append(StringFormatter.format("Bitmap Array = {0} in decimal or 0x{0:X} in hex,", 0x4142));
                            errorMessageBuilder.append(StringFormatter.format("Color Icon = {0} in decimal or 0x{0:X} in hex,", 0x4943));
                            errorMessageBuilder.append(StringFormatter.format("Color Pointer = {0} in decimal or 0x{0:X} in hex,", 0x5043));
                            errorMessageBuilder.append(StringFormatter.format("Icon = {0} in decimal or 0x{0:X} in hex,", 0x4349));
                            errorMessageBuilder.append(StringFormatter.format("Pointer = {0} in decimal or 0x{0:X} in hex.", 0x5450));
                            throw new ImageFormatException(errorMessageBuilder.toString());
                        }
                        isValid = false;
                    }

                    if (isValid && isValid) {
                        // RLE cases (compression 2 at 4 bits, compression 1 at 8 bits) skip the
                        // size check, which compares against the uncompressed padded size.
                        boolean isRle8or4 = (infoHeader.getCompression() == 2 && (infoHeader.getBitsPerPixel() & 0xffff) == 4) || (infoHeader.getCompression() == 1 && (infoHeader.getBitsPerPixel() & 0xffff) == 8);
                        if (!isRle8or4) {
                            // Example: width 3 at 24 bits and height 2 give a padded stride of 12
                            // and an estimate of 24, while the unpadded size is 9 * 2 = 18. A
                            // stored size of 18 sets the raw size to 24.
                            int imageSizeEstimated = getStride(infoHeader) * MathUtil.absValue(infoHeader.getHeight());
                            int realDataSize = getPixelBytes(infoHeader) * Math.abs(infoHeader.getHeight());
                            if (infoHeader.getImageSize() == realDataSize) {
                                infoHeader.setRawSize(imageSizeEstimated & 0xffffffffL);
                            }
                            // A stored size is rejected only when it is positive, differs from the
                            // estimate, is not a multiple of 4, and still misses the estimate when
                            // rounded down to a multiple of 4. With an estimate of 24, a stored 26
                            // passes (26 - 2 = 24), 22 fails (20), and 28 passes because it is a
                            // multiple of 4.
                            if ((infoHeader.getImageSize() & 0xffffffffL) > 0 && imageSizeEstimated != (infoHeader.getImageSize() & 0xffffffffL) && ((infoHeader.getImageSize() & 0xffffffffL) % 4) != 0 && (imageSizeEstimated != ((infoHeader.getImageSize() & 0xffffffffL) - ((infoHeader.getImageSize() & 0xffffffffL) % 4)))) {
                                if (!checkHeaderSizeOnly) {
                                    throw new ImageFormatException(StringFormatter.format("The estimated and read bitmap raw data size are different. The estimated value is {0} bytes, the read value is {1} bytes.", imageSizeEstimated, infoHeader.getImageSize()));
                                }
                                isValid = false;
                            }
                        }

                        // Last check: the info header size must be one of the six sizes readHeader
                        // can parse.
                        if (isValid
                            && infoHeader.getHeaderSize() != 40
                            && infoHeader.getHeaderSize() != 108
                            && infoHeader.getHeaderSize() != 124
                            && infoHeader.getHeaderSize() != 12
                            && infoHeader.getHeaderSize() != 64
                            && infoHeader.getHeaderSize() != 16) {
                            if (!checkHeaderSizeOnly)
                                throw new ImageFormatException(StringFormatter.format("The bitmap header size is invalid. Expected value equal to {0} bytes but read value equal to {1} bytes.", 40, infoHeader.getHeaderSize()));
                            isValid = false;
                        }
                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Unpadded bytes per row, using integer division; for example, width 3 at 4 bits gives 12 / 8
     * = 1.
     */
    private static int getPixelBytes(InfoHeader infoHeader)
    {
        return infoHeader.getWidth() * infoHeader.getBitsPerPixel() / 8;
    }

    /**
     * Row size rounded up to a multiple of 4 bytes: width 3 at 24 bits gives (72 + 31) / 32 = 3
     * words, so 12 bytes.
     */
    private static int getStride(InfoHeader infoHeader)
    {
        return 4 * ((infoHeader.getWidth() * (infoHeader.getBitsPerPixel() & 0xffff) + 31) / 32);
    }

    /**
     * Advances 12 bytes; together with the 2 bytes already read, this skips a 14-byte header.
     */
    private static void skipCoreHeader(OffsetStream stream)
    {
        stream.setPosition(stream.getPosition() + 12);
    }

    public FileHeader getFileHeader()
    {
        return this.fileHeader;
    }

    public InfoHeader getInfoHeader()
    {
        return infoHeader;
    }

    /**
     * Returns the type as an unsigned 16-bit value.
     */
    public int getFileType()
    {
        return (fileHeader.getFileType() & 0xffff);
    }

    public void setFileType(int value)
    {
        fileHeader.setFileType(value);
    }

    /**
     * Recalculates sizes first when geometry or the data offset changed since the last
     * recalculation.
     */
    public long getFileSize()
    {
        if (dirty) {
            recalculateSizes();
        }

        return fileHeader.getFileSize();
    }

    public long getDataOffset()
    {
        return fileHeader.getDataOffset();
    }

    /**
     * Always marks the object dirty, because the file size is derived as data offset plus pixel
     * data size.
     */
    public void setDataOffset(long value)
    {
        fileHeader.setDataOffset(value);
        dirty = true;
    }

    public int getWidth()
    {
        return infoHeader.getWidth();
    }

    /**
     * Marks dirty only when the value actually changes, so setting the same width keeps the stored
     * sizes.
     */
    public void setWidth(int value)
    {
        if (infoHeader.getWidth() != value) {
            infoHeader.setWidth(value);
            dirty = true;
        }
    }

    public int getHeight()
    {
        return infoHeader.getHeight();
    }

    /**
     * As with width, only a real change marks the sizes for recalculation.
     */
    public void setHeight(int value)
    {
        if (infoHeader.getHeight() != value) {
            infoHeader.setHeight(value);
            dirty = true;
        }
    }

    public int getBitsPerPixel()
    {
        return infoHeader.getBitsPerPixel();
    }

    /**
     * Compares only the low 16 bits of the old and new depth before marking dirty.
     */
    public void setBitsPerPixel(int value)
    {
        if ((infoHeader.getBitsPerPixel() & 0xffff) != (value & 0xffff)) {
            infoHeader.setBitsPerPixel(value);
            dirty = true;
        }
    }

    /**
     * Reads compression as an unsigned 32-bit value.
     */
    public long getCompression()
    {
        return infoHeader.getCompression() & 0xFFFFFFFFL;
    }

    /**
     * Does not mark dirty, because recalculateSizes depends only on stride, height and data
     * offset.
     */
    public void setCompression(long value)
    {
        infoHeader.setCompression(value);
    }

    /**
     * Refreshes derived sizes first when dirty; recalculateSizes updates the raw size, while this
     * returns the stored image size.
     */
    public long getImageSize()
    {
        if (dirty) {
            recalculateSizes();
        }

        return infoHeader.getImageSize();
    }

    public int getXPixelsPerMeter()
    {
        return infoHeader.getXPixelsPerMeter();
    }

    public void setXPixelsPerMeter(int value)
    {
        infoHeader.setXPixelsPerMeter(value);
    }

    public int getYPixelsPerMeter()
    {
        return infoHeader.getYPixelsPerMeter();
    }

    public void setYPixelsPerMeter(int value)
    {
        infoHeader.setYPixelsPerMeter(value);
    }

    public long getColorsUsed()
    {
        return infoHeader.getColorsUsed();
    }

    /**
     * Does not mark dirty; the value is checked against the estimated size only when validate
     * runs.
     */
    public void setImageSize(long value)
    {
        infoHeader.setImageSize(value);
    }

    public long getColorsImportant()
    {
        return infoHeader.getColorsImportant();
    }

    public void setColorsUsed(long value)
    {
        infoHeader.setColorsUsed(value);
    }

    /**
     * Padded bytes per row derived from width and bit depth, the same stride recalculateSizes
     * uses.
     */
    public int getRowStride()
    {
        return getStride(infoHeader);
    }

    /**
     * Maps bit depth to a pixel format. At 16 bits, isRgb565Masks chooses between 565 and 555, and
     * depths other than 32, 24, 16, 8, 4, 2 and 1 throw NotSupportedException.
     */
    public ColorModel getPixelFormat()
    {
        ColorModel pixelFormat = null;
        switch (getBitsPerPixel()) {
            case 32:
                pixelFormat = ColorModel.getRgb32();
                break;
            case 16:
                if (isRgb565Masks())
                    pixelFormat = ColorModel.getRgb16_565();
                else
                    pixelFormat = ColorModel.getRgb16_555();
                break;
            case 24:
                pixelFormat = ColorModel.getRgb24();
                break;
            case 8:
                pixelFormat = ColorModel.getIndexed8();
                break;
            case 4:
                pixelFormat = ColorModel.getIndexed4();
                break;
            case 2:
                pixelFormat = ColorModel.getIndexed2();
                break;
            case 1:
                pixelFormat = ColorModel.getIndexed1();
                break;
            default:
                throw new NotSupportedException(StringFormatter.concat(new String[] {"The ", UInt16Helper.format(getBitsPerPixel()), " is not supported."}));
        }

        return pixelFormat;
    }

    /**
     * Uses the same RLE rule as validate: compression 2 counts only at 4 bits and compression 1
     * only at 8 bits.
     */
    public boolean isRleCompressed()
    {
        return (getCompression() == 2 && (getBitsPerPixel() & 0xffff) == 4) || (getCompression() == 1 && (getBitsPerPixel() & 0xffff) == 8);
    }

    public final boolean hasBitMasks()
    {
        return CompressionHelper.isBitFields(getCompression());
    }

    /**
     * Resets to an empty 32-bit uncompressed image with type 0x4d42, one plane and a data offset
     * right after the headers (14 + 40 = 54 for a 40-byte info header). It then recalculates, so
     * the file size equals that offset because there are no rows.
     */
    public void initDefaults()
    {
        if (infoHeader == null) {
            infoHeader = InfoHeader.createDefault();
        }

        setFileType(0x4d42);
        fileHeader.setDataOffset(14L + infoHeader.getHeaderSize() & 0xffffffffL);
        infoHeader.setWidth(0);
        infoHeader.setHeight(0);
        infoHeader.setBitsPerPixel(32);
        setCompression(0);
        infoHeader.setXPixelsPerMeter(0);
        infoHeader.setYPixelsPerMeter(0);
        infoHeader.setColorsUsed(0L);
        infoHeader.setImageSize(0L);

        infoHeader.setPlanes(1);
        // These overwrite the zero resolutions set above with the rounded result of
        // MathUtil.toPixelsPerMeter on both axes.
        infoHeader.setXPixelsPerMeter(TypeHelper.roundToInt(MathUtil.toPixelsPerMeter(3779.527559055118)));
        infoHeader.setYPixelsPerMeter(TypeHelper.roundToInt(MathUtil.toPixelsPerMeter(3779.527559055118)));

        recalculateSizes();
    }

    /**
     * Rewinds to position 0 and parses in throwing mode, so a short read or a failed check raises
     * ImageFormatException. On success the parsed info header replaces the current one.
     */
    public void readFrom(OffsetStream stream)
    {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        stream.setPosition(0);

        HeaderPair headerPair = readHeader(stream, false);
        if (headerPair != null) {
            headerPair.getFileHeader().copyFrom(fileHeader);
            infoHeader = headerPair.getInfoHeader();
        }
    }

    /**
     * Refreshes derived sizes, then validates in throwing mode so that an inconsistent header
     * fails before any byte is written. Writing holds the lock on the stream's snapshot, rewinds
     * to 0, and writes the file header fields in file order (type, size, two reserved words, data
     * offset) followed by the info header.
     */
    public void writeTo(OffsetStream stream)
    {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        if (dirty) {
            recalculateSizes();
        }

        validate(fileHeader, infoHeader, false);

        synchronized (stream.getSnapshot()) {
            stream.setPosition(0);
            BinaryWriter writer = new BinaryWriter(stream);
            writer.writeValue(fileHeader.getFileType());
            writer.writeValue(fileHeader.getFileSize());
            writer.writeValue(fileHeader.getReserved1());
            writer.writeValue(fileHeader.getReserved2());
            writer.writeValue(fileHeader.getDataOffset());

            infoHeader.writeTo(stream);
        }
    }

    /**
     * Returns true only for compression 3 or 6 with red, green and blue masks of 63488, 2016 and
     * 31. A BitmapV4Info header supplies the masks from its own fields; any other header supplies
     * them from getMasks.
     */
    public boolean isRgb565Masks()
    {
        int r;
        int g;
        int b;
        if ((infoHeader.getCompression() & 0xFFFFFFFFL) != 3 && (infoHeader.getCompression() & 0xFFFFFFFFL) != 6)
            return false;

        BitmapV4Info v4InfoHeader = TypeHelper.tryCast(infoHeader, BitmapV4Info.class);
        if (v4InfoHeader != null) {
            r = v4InfoHeader.getRedMask();
            g = v4InfoHeader.getGreenMask();
            b = v4InfoHeader.getBlueMask();
        } else {
            int[] masks = infoHeader.getMasks();
            r = masks[0];
            g = masks[1];
            b = masks[2];
        }

        return (r == 63488 && g == 2016 && b == 31);
    }

    /**
     * Carries the headers that readHeader parsed back to its callers.
     */
    private static class HeaderPair
    {
        private final FileHeader fileHeader = new FileHeader();
        private InfoHeader infoHeader;

        public FileHeader getFileHeader()
        {
            return fileHeader;
        }

        public void applyTo(FileHeader fileHeaderValue)
        {
            fileHeaderValue.copyFrom(fileHeader);
        }

        public InfoHeader getInfoHeader()
        {
            return infoHeader;
        }

        public void setInfoHeader(InfoHeader value)
        {
            infoHeader = value;
        }
    }

    /**
     * Derives the pixel data size as |stride * height| and the file size as that plus the data
     * offset, both kept to 32 bits, then clears dirty. Example: width 3 at 24 bits with height -2
     * gives stride 12 and raw size 24, and with offset 54 a file size of 78.
     */
    private void recalculateSizes()
    {
        int rawDataSize = MathUtil.absValue((getRowStride() * getHeight()));
        fileHeader.setFileSize((rawDataSize & 0xffffffffL) + (getDataOffset() & 0xffffffffL) & 0xffffffffL);
        infoHeader.setRawSize(rawDataSize & 0xffffffffL);
        dirty = false;
    }
}

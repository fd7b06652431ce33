/*
 * Holds an EXIF metadata directory on top of TiffDirectory and serializes it with toByteArray.
 * Typed getters and setters read and write entries by tag number. The entries live in three raw
 * arrays inherited from TiffDirectory. toByteArray copies the first two arrays into lists, adds
 * defaults for a few absent tags, and writes everything with a TiffIfdWriter. An optional
 * thumbnail owned by this object is written after the main directories as a second IFD followed by
 * its encoded bytes, and the offsets are filled in afterwards.
 */
package com.aspose.drawing.internal.exif;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffTypeSizeWrapper;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff.TiffIfdWriter;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffByteValue;
import com.aspose.drawing.internal.tiffvalue.TiffLongValue;
import com.aspose.drawing.internal.tiffvalue.TiffRationalValue;
import com.aspose.drawing.internal.tiffvalue.TiffShortValue;
import com.aspose.drawing.internal.tiffvalue.TiffUndefinedValue;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

public final class ExifData extends TiffDirectory
{
    /**
     * Whether the EXIF block was read in big-endian (Motorola) byte order.
     */
    private boolean bigEndian;

    public ExifData()
    {
    }

    /**
     * Records the byte order of the reader that the data came from: a big-endian reader, or null
     * for a little-endian one.
     */
    public void from(com.aspose.drawing.internal.tiff5.BigEndianReader reader)
    {
        this.bigEndian = reader != null;
    }

    public ExifData(TiffTagEntry[] rawEntries0)
    {
        super(rawEntries0);
    }

    public ExifData(TiffTagEntry[] rawEntries0, TiffTagEntry[] rawEntries1, TiffTagEntry[] rawEntries2)
    {
        super(rawEntries0, rawEntries1, rawEntries2);
    }

    /**
     * Copies the three entry arrays of any directory. When the source is itself an ExifData, the
     * same thumbnail object is taken over as well, so the thumbnail is shared with the source
     * rather than duplicated.
     */
    public ExifData(TiffDirectory directory)
    {
        super(directory.getRawEntries0(), directory.getRawEntries1(), directory.getRawEntries2());
        if (TypeHelper.isInstance(directory, ExifData.class))
        {
            setThumbnail(((ExifData)directory).thumbnail);
        }
    }

    public static final int MaxIfdDataSize = 65528;
    /**
     * Image that toByteArray writes as the second IFD's data. setThumbnail closes the image it
     * replaces, so this object owns it.
     */
    private RasterImage thumbnail;

    /**
     * Reads tag 315, which ExifTag names Artist, as a string; setArtist2 writes the same tag.
     */
    public java.lang.String getCachedEntries()
    {
        return getStringValue(315);
    }

    public void setArtist2(java.lang.String value)
    {
        setValue(315, value, -1);
    }

    public int[] getBitsPerSample()
    {
        return getIntArray(258);
    }

    public void setBitsPerSample(int[] value)
    {
        setValue(258, value, -1);
    }

    public int getCompression()
    {
        return getIntValue(259, 0);
    }

    public void setCompression(int value)
    {
        setLongTag(259, (long)value, -1);
    }

    public java.lang.String getCopyright2()
    {
        return getStringValue(33432);
    }

    public void setCopyright2(java.lang.String value)
    {
        setValue(33432, value, -1);
    }

    public java.lang.String getDateTime2()
    {
        return getStringValue(306);
    }

    public void setDateTime2(java.lang.String value)
    {
        setValue(306, value, -1);
    }

    public java.lang.String getImageDescription2()
    {
        return getStringValue(270);
    }

    public void setImageDescription2(java.lang.String value)
    {
        setValue(270, value, -1);
    }

    public long getImageLength()
    {
        return readUnsignedLong(257);
    }

    public void setImageLength(long value)
    {
        setLongTag(257, value, -1);
    }

    public long getImageWidth()
    {
        return readUnsignedLong(256);
    }

    public void setImageWidth(long value)
    {
        setLongTag(256, value, -1);
    }

    public java.lang.String getModel2()
    {
        return getStringValue(272);
    }

    public void setModel2(java.lang.String value)
    {
        setValue(272, value, -1);
    }

    public int getPhotometricInterpretation()
    {
        return getIntValue(262, 0);
    }

    public void setPhotometricInterpretation(int value)
    {
        setLongTag(262, (long)value, -1);
    }

    public int getPlanarConfiguration()
    {
        return getIntValue(284, 0);
    }

    public void setPlanarConfiguration(int value)
    {
        setLongTag(284, (long)value, -1);
    }

    public Rational64[] getPrimaryChromaticities()
    {
        return getRational64Array(319);
    }

    public void setPrimaryChromaticities(Rational64[] value)
    {
        setValue(319, value, -1);
    }

    public Rational64[] getReferenceBlackWhite2()
    {
        return getRational64Array(532);
    }

    public void setReferenceBlackWhite(Rational64[] value)
    {
        setValue(532, value, -1);
    }

    /**
     * Defaults to 2 when the tag is absent, the same value addMissingTags writes. The mask keeps
     * only the low 16 bits, so an int of -1 from getIntValue comes back as 65535.
     */
    public int getResolutionUnit()
    {
        return 65535 & getIntValue(296, 2);
    }

    public void setResolutionUnit(int value)
    {
        setLongTag(296, (long)value, -1);
    }

    public int getSamplesPerPixel()
    {
        return getIntValue(277, 0);
    }

    public void setSamplesPerPixel(int value)
    {
        setLongTag(277, (long)value, -1);
    }

    public java.lang.String getSoftware2()
    {
        return getStringValue(305);
    }

    public void setSoftware2(java.lang.String value)
    {
        setValue(305, value, -1);
    }

    public RasterImage getThumbnail()
    {
        return this.thumbnail;
    }

    /**
     * Setting the same instance again returns early, so the current image is not closed while
     * still in use. Any other value, including null, closes the previous image first.
     */
    public void setThumbnail(RasterImage value)
    {
        if (this.thumbnail == value)
        {
            return;
        }

        if (this.thumbnail != null)
        {
            this.thumbnail.close();
        }

        this.thumbnail = value;
    }

    public int[] getTransferFunction()
    {
        return getIntArray(301);
    }

    public void setTransferFunction(int[] value)
    {
        setValue(301, value, -1);
    }

    public Rational64 getXResolution2()
    {
        return getRational64Value(282);
    }

    public void setXResolution2(Rational64 value)
    {
        setValue(282, value, -1);
    }

    public Rational64[] getYCbCrCoefficients2()
    {
        return getRational64Array(529);
    }

    public void setYCbCrCoefficients(Rational64[] value)
    {
        setValue(529, value, -1);
    }

    public int getYCbCrPositioning()
    {
        // Same masking as getResolutionUnit. The default of 1 matches what addMissingTags writes
        // when the tag is missing.
        return 65535 & getIntValue(531, 1);
    }

    public void setYCbCrPositioning(int value)
    {
        setLongTag(531, (long)value, -1);
    }

    public int[] getYCbCrSubSampling()
    {
        return getIntArray(530);
    }

    public void setYCbCrSubSampling(int[] value)
    {
        setValue(530, value, -1);
    }

    public Rational64 getYResolution2()
    {
        return getRational64Value(283);
    }

    public void setYResolution2(Rational64 value)
    {
        setValue(283, value, -1);
    }

    /**
     * Builds the EXIF byte block in a fresh memory stream. The main IFDs come first, followed by a
     * thumbnail IFD and the thumbnail bytes when a thumbnail is set. The finally block disposes
     * the stream even when writing throws.
     */
    public byte[] toByteArray()
    {
        OffsetStream exifStream = new OffsetStream(new MemoryStream(), true);
        try
        {
            StreamWriter2 sw = new StreamWriter2(exifStream);

            // The first two arrays become lists so that addMissingTags can append defaults; the
            // third array is passed on unchanged.
            List entries0 = new List(java.util.Arrays.asList(getRawEntries0()));
            List entries1 = new List(java.util.Arrays.asList(getRawEntries1()));
            TiffTagEntry[] entries2 = getRawEntries2();

            // Must run before the TiffIfdWriter is built, because the writer receives arrays taken
            // from the lists at that point.
            addMissingTags(entries0, entries1);

            TiffIfdWriter ifdWriter = new TiffIfdWriter((TiffTagEntry[])entries0.toArray(new TiffTagEntry[0]), (TiffTagEntry[])entries1.toArray(new TiffTagEntry[0]), entries2, null);

            sw.writeRecord();
            // The size is computed before writing so that the position just past the main IFDs is
            // known, and that position is passed to writeAt. The last argument is true exactly
            // when there is no thumbnail. The thumbnail IFD is later placed at the stream position
            // reached after this write.
            long exifLength = ifdWriter.calculateSize(sw);
            ifdWriter.writeAt(sw, sw.getPosition() + exifLength, thumbnail == null);

            if (thumbnail != null)
            {
                // Write the thumbnail as a second ifd
                TiffTagEntry[] thumbnailTags = new TiffTagEntry[6];
                // Six fixed tags describe the thumbnail: compression 6, a resolution of 72/1 on
                // both axes, unit 2, and the JPEG offset and length. The offset and length start
                // at 0 so the IFD size can be calculated before their real values are known.
                TiffShortValue compressionTag = new TiffShortValue(259);
                compressionTag.setValues(new int[] { 6 });
                TiffRationalValue xResolutionTag = new TiffRationalValue(282);
                xResolutionTag.setRationals(new Rational64[] { new Rational64(72L, 1L) });
                TiffRationalValue yResolutionTag = new TiffRationalValue(283);
                yResolutionTag.setRationals(new Rational64[] { new Rational64(72L, 1L) });
                TiffShortValue resolutionUnitTag = new TiffShortValue(296);
                resolutionUnitTag.setValues(new int[] { 2 });
                TiffLongValue jpegOffsetTag = new TiffLongValue(513);
                jpegOffsetTag.setLongs(new long[] { 0 });
                TiffLongValue jpegLengthTag = new TiffLongValue(514);
                jpegLengthTag.setLongs(new long[] { 0 });
                thumbnailTags[0] = compressionTag;
                thumbnailTags[1] = xResolutionTag;
                thumbnailTags[2] = yResolutionTag;
                thumbnailTags[3] = resolutionUnitTag;
                thumbnailTags[4] = jpegOffsetTag;
                thumbnailTags[5] = jpegLengthTag;

                TiffIfdWriter thumbnailWriter = new TiffIfdWriter(thumbnailTags, null, null, null);
                // The IFD's space is reserved at the current position and the image is written
                // after it, so the IFD can be written last once its offsets are known.
                long thumbnailIfdSize = thumbnailWriter.calculateSize(sw);

                long thumbnailIfdOffset = sw.getPosition();
                long nextExifFragmentOffset = thumbnailIfdOffset;

                // Align position with regard to long word size
                nextExifFragmentOffset += thumbnailIfdSize;
                // Rounds the image start up to a multiple of the long size. For example, with a
                // long size of 4 and an IFD ending at 130, the misalignment is 2 and a correction
                // of 2 moves the image to 132; an end already at 132 is left as is.
                long alignment = new TiffTypeSizeWrapper(sw).getLongSize() & 0xff;
                long misalignment = nextExifFragmentOffset % alignment;
                if (misalignment != 0)
                {
                    long alignmentCorrection = alignment - misalignment;
                    nextExifFragmentOffset += alignmentCorrection;
                }

                exifStream.setPosition(nextExifFragmentOffset);
                thumbnail.saveToStream(exifStream.getStream());

                // The image is encoded through the underlying stream, and its length is how far
                // the position moved.
                long thumbnailImageDataLength = exifStream.getPosition() - nextExifFragmentOffset;

                // Set the offsets
                jpegOffsetTag.setLongs(new long[] { TypeHelper.toLong(Long.valueOf(nextExifFragmentOffset), 11) });
                // The offset is the absolute position of the image data in this stream, and the
                // length is its byte count.
                jpegLengthTag.setLongs(new long[] { TypeHelper.toLong(Long.valueOf(thumbnailImageDataLength), 11) });

                // Write the second ifd
                long secondIfdOffset = nextExifFragmentOffset + thumbnailImageDataLength;
                // Returns to the reserved spot and writes the thumbnail IFD, passing the end of
                // the image data as the following offset and true as the last argument.
                sw.setPosition(thumbnailIfdOffset);
                thumbnailWriter.writeAt(sw, secondIfdOffset, true);
            }

            return exifStream.readAllBytes();
        }
        finally
        {
            exifStream.dispose();
        }
    }

    /**
     * An argument that is already an ExifData is returned itself, so no copy is made and later
     * changes affect the caller's object. Any other directory is wrapped in a new ExifData, and
     * null gives null.
     */
    public static ExifData from(TiffDirectory directory)
    {
        if (directory == null)
        {
            return null;
        }

        return directory instanceof ExifData ? (ExifData)directory : new ExifData(directory);
    }

    /**
     * Appends a default entry only for tags that hasTag reports absent. Resolution 96 for X and Y,
     * unit 2 and YCbCr positioning 1 go into the first list; ExifVersion, ComponentsConfiguration
     * and ColorSpace 1 go into the second.
     */
    private void addMissingTags(List<TiffTagEntry> entries0, List<TiffTagEntry> entries1)
    {
        if (!hasTag(282))
        {
            TiffRationalValue xResolutionTag = new TiffRationalValue(282);
            xResolutionTag.setRationals(new Rational64[] { new Rational64(96L) });
            entries0.addItem(xResolutionTag);
        }

        if (!hasTag(283))
        {
            TiffRationalValue yResolutionTag = new TiffRationalValue(283);
            yResolutionTag.setRationals(new Rational64[] { new Rational64(96L) });
            entries0.addItem(yResolutionTag);
        }

        if (!hasTag(296))
        {
            // Inch
            TiffShortValue resolutionUnitTag = new TiffShortValue(296);
            resolutionUnitTag.setValues(new int[] { 2 });
            entries0.addItem(resolutionUnitTag);
        }

        if (!hasTag(531))
        {
            TiffShortValue yCbCrPositioningTag = new TiffShortValue(531);
            yCbCrPositioningTag.setValues(new int[] { 1 });
            entries0.addItem(yCbCrPositioningTag);
        }

        if (!hasTag(36864))
        {
            TiffUndefinedValue exifVersionTag = new TiffUndefinedValue(36864);
            exifVersionTag.setValues(new byte[] {  });
            entries1.addItem(exifVersionTag);
        }

        if (!hasTag(37121))
        {
            TiffByteValue componentsConfiguration = new TiffByteValue(37121);
            componentsConfiguration.setBytes(new byte[] {  });
            entries1.addItem(componentsConfiguration);
        }

        if (!hasTag(40961))
        {
            TiffShortValue colorSpaceTag = new TiffShortValue(40961);
            colorSpaceTag.setValues(new int[] { 1 });
            entries1.addItem(colorSpaceTag);
        }
    }
}

/*
 * Decodes TIFF data into a TiffImage with one frame per image file directory (IFD). decode first
 * builds a TiffDataReader from the header's byte-order mark. readPages then follows the chain of
 * IFD offsets. For each IFD it builds a tag set, reads sub-IFDs and XMP, and fills in missing
 * strip byte counts before making a frame. Frames use either the stream reader or, for a
 * compression outside the supported set, a Bitmap-based fallback copy. JPEG tables found in one
 * IFD are carried into the following ones.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.imaging.FrameDimension;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.exif.TiffDirectory;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.errors.ImageLoadException;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.LoadedImage;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.tiff.TiffFrame;
import com.aspose.drawing.internal.tiff.TiffFrame2;
import com.aspose.drawing.internal.tiff.TiffImage;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff5.TiffStreamFactory;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.pagecopy.FontTableUpdater;
import com.aspose.drawing.internal.tiffvalue.TiffShortValue;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class TiffDecoder implements LoadedImage {
    /**
     * Estimates the bytes in one uncompressed row from width, samples per pixel and the first
     * BitsPerSample entry. All arithmetic is masked to the unsigned 32-bit range.
     */
    private static long estimateScanLineSize(TiffTagSet imageInfo) {
        int[] bitsPerSample = imageInfo.getBitsPerSample();
        // Only the first BitsPerSample entry is used, and a missing or empty array is rejected
        // before any arithmetic.
        if (bitsPerSample == null || bitsPerSample.length == 0) {
            throw new TiffInvalidStateException("Cannot estimate scan line size for YcBcR since bits per sample is not specified.");
        }

        long imageWidth;
        if (imageInfo.getPlanarConfiguration() == 1) {
            if (imageInfo.getPhotometricInterpretation() == 6) {
                // YCbCr: without a YCbCrSubSampling tag (530) a horizontal subsampling of 2 is assumed
                TiffTagEntry subSamplingEntry = imageInfo.getTag(530);
                // If no subsampling tag is present, a stand-alone entry holding {2} is used; it is
                // not added to the tag set.
                if (subSamplingEntry == null) {
                    TiffTagEntry tiffTagEntry = new TiffShortValue(530);
                    tiffTagEntry.setValue(new int[] { 2 });
                    subSamplingEntry = tiffTagEntry;
                }

                // The value must be an int array with a non-zero first entry, since that entry is
                // the divisor below.
                if (!(TypeHelper.isInstanceOf(subSamplingEntry.getValue(), int[].class))) {
                    throw new TiffInvalidStateException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag is not short type.");
                }

                int[] subSamples = TypeHelper.asType(subSamplingEntry.getValue(), int[].class);
                if (subSamples == null || subSamples.length == 0) {
                    throw new TiffInvalidStateException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains empty array.");
                }

                if ((subSamples[0] & 0xFFFF) == 0) {
                    throw new TiffInvalidStateException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains invalid value.");
                }

                // wp is the width in subsampled units, rounded up. With width 101 and subsampling
                // 2 it is (101 + 1) / 2 = 51.
                long wp = ((imageInfo.getImageWidth() & 0xFFFFFFFFL) + ((subSamples[0] & 0xFFFFL) - 1)) / (subSamples[0] & 0xFFFFL);
                // A result beyond the signed 32-bit range is replaced by 0.
                if (wp > 2147483647L) {
                    wp = 0;
                }

                // Continuing the example with 8 bits per sample: 51 * 2 * 8 = 816 bits, rounded up
                // to 102 bytes.
                long scanline = (((wp & 0xFFFFFFFFL) * (subSamples[0] & 0xFFFF) & 0xFFFFFFFFL & 0xFFFFFFFFL) * (bitsPerSample[0] & 0xFFFF)) & 0xFFFFFFFFL;
                scanline = scanline + 7L & 0xFFFFFFFFL;
                scanline /= 8L;
                scanline &= 0xFFFFFFFFL;
                // Two chroma bytes are added per subsampled group. For the example this adds 2 *
                // (102 / 2) = 102, giving a total of 204.
                scanline = scanline + (2L * ((scanline & 0xFFFFFFFFL) / (subSamples[0] & 0xFFFF) & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                return scanline;
            }

            // Chunky data interleaves all samples in one row, so the width is multiplied by
            // samples per pixel.
            imageWidth = ((imageInfo.getImageWidth() & 0xFFFFFFFFL) * (imageInfo.getSamplesPerPixel() & 0xFFFFL)) & 0xFFFFFFFFL;
        } else {
            // Planar data stores each sample in its own plane, so a row covers one sample per
            // pixel.
            imageWidth = imageInfo.getImageWidth();
        }

        // Bits are rounded up to whole bytes. Width 10 with 3 samples at 8 bits gives 240 bits, or
        // 30 bytes; width 10 at 1 bit gives (10 + 7) / 8 = 2 bytes.
        long scanline = (((imageWidth & 0xFFFFFFFFL) * (bitsPerSample[0] & 0xFFFFL)) & 0xFFFFFFFFL) + 7L;
        scanline &= 0xFFFFFFFFL;
        scanline = scanline / 8L & 0xFFFFFFFFL;
        return scanline;
    }

    /**
     * Walks the IFD chain and returns one frame per directory, in file order. Any RuntimeException
     * along the way is rethrown as an ImageLoadException that carries its message.
     */
    private TiffFrame2[] readPages(OffsetStream streamContainer, TiffDataReader dataReader, RenderContext context) {
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }

        List<TiffFrame2> pages = new List<TiffFrame2>();

        // default jpeg tables
        byte[] jpegTables = null;
        try {
            // Starts from the header field that holds the first IFD's offset.
            long nextIfdOffset = dataReader.getHeaderSize() & 0xFF;
            do {
                // Each pass dereferences the stored field position to get the actual IFD offset.
                nextIfdOffset = dataReader.readOffset(nextIfdOffset);
                // An offset at or beyond the data length stops the walk. So does a zero offset,
                // which skips the body and fails the loop condition.
                if (nextIfdOffset >= dataReader.getLength()) break;
                if (nextIfdOffset > 0) {
                    // Strict mode is off only while the IFD is read, and the finally block
                    // restores it even when reading throws.
                    dataReader.setStrict(false);
                    ExifReader.ReadResult data;
                    try {
                        data = ExifReader.readIfd(dataReader, context, nextIfdOffset);
                    } finally {
                        dataReader.setStrict(true);
                    }
                    TiffTagEntry[] allTags = data.entries;
                    if (allTags.length == 0) break;

                    TiffTagSet imageInfo = createImageInfo(allTags);
                    // The tag set records the reader's byte order.
                    imageInfo.setByteOrder(dataReader.getByteOrder());

                    ExifReader.IfdGroups exifGroups = ExifReader.readSubIfds(allTags, dataReader, nextIfdOffset, context);
                    XmpMetadata xpacket = ExifReader.readXmp(allTags);
                    // ifdOffset keeps this IFD's start, and nextIfdOffset moves to the field that
                    // stores the next IFD's offset. With 10 entries at offset 8, entry size 12 and
                    // count size 2, it becomes 8 + 120 + 2 = 130.
                    long ifdOffset = nextIfdOffset;
                    // position of the next IFD offset field: after the entry count and all entries
                    nextIfdOffset += (dataReader.getEntrySize() & 0xFF) * data.count + (dataReader.getCountSize() & 0xFF);
                    // Needs both the IFD start and the next-offset field position: the first
                    // anchors the overhead sum, the second locates where the following IFD begins.
                    fillStripByteCounts(imageInfo, dataReader, ifdOffset, nextIfdOffset);
                    if (data.entries.length == 0) break;

                    // The image length and width are narrowed to int for the frame size.
                    int height = (int)imageInfo.getImageLength();
                    int width = (int)imageInfo.getImageWidth();

                    // The one-element array lets getJpegTables replace the tables. It starts with
                    // the previous page's value, so a page that leaves the slot unchanged inherits
                    // those tables.
                    byte[][] jpegTablesRef = { jpegTables };

                    ExifReader.getJpegTables(allTags, jpegTablesRef);

                    jpegTables = jpegTablesRef[0];

                    // 259: Compression tag
                    boolean useFallback = (imageInfo.hasTag(259) && !ExifReader.supportedCompressions.contains(imageInfo.getCompression()));
                    // The fallback is used only when a compression tag is present and its value is
                    // not in supportedCompressions. The current page count is passed as the page
                    // index.
                    if (useFallback) {
                        TiffFrame2 fallbackFrame = buildFallbackImage(
                            streamContainer,
                            context,
                            allTags,
                            pages.size(),
                            width, height);
                        pages.addItem(fallbackFrame);
                    } else {
                        // The frame reader gets a copy of the tag set, while the uncopied original
                        // goes to TiffFrame2.createFrame.
                        TiffTagSet clonedImageInfo = new TiffTagSet(imageInfo);
                        TiffFrame tiffFrame = new TiffFrame(clonedImageInfo, width, height, streamContainer.getStream(), context);
                        // FontTableUpdater.apply is called with the frame reader, the current JPEG
                        // tables and the raw tags before the frame is created.
                        FontTableUpdater.apply(tiffFrame.getReader(), null, jpegTables, allTags);
                        TiffFrame2 frame = TiffFrame2.createFrame(imageInfo, width, height, tiffFrame);
                        tiffFrame.setPixelFormat(frame);

                        // A TiffDirectory is attached only when the sub-IFD read found data. It is
                        // filled with the primary, EXIF and GPS entry groups, and its modified
                        // flag follows the byte order.
                        if (exifGroups.hasData()) {
                            TiffDirectory directory = new TiffDirectory();
                            directory.setRawEntries0(exifGroups.getPrimary());
                            directory.setRawEntries1(exifGroups.getExif());
                            directory.setRawEntries2(exifGroups.getGps());
                            // 19789 is "MM" (Motorola byte order)
                            boolean isMotorolla = dataReader.getByteOrder() == 19789;
                            directory.setModified(isMotorolla);
                            frame.setMetadata(directory);
                        }
                        // The XMP packet is set on every non-fallback frame, whether or not EXIF
                        // data was attached.
                        frame.setMetadata(xpacket);
                        pages.addItem(frame);
                    }
                }
            } while (nextIfdOffset > 0);
        } catch (RuntimeException managedException) {
            throw new ImageLoadException(StringFormatter.concat(new String[] { "Unable to read file. Exception: ", managedException.getMessage()}));
        }

        return pages.toArray(new TiffFrame2[0]);
    }

    /**
     * Decodes the page again through Bitmap and copies its pixels into a new frame. If the bitmap
     * has too few frames or any RuntimeException occurs, it returns a frame built only from the
     * original tags and the IFD's width and height, with no pixels copied.
     */
    private TiffFrame2 buildFallbackImage(OffsetStream streamContainer, RenderContext context, TiffTagEntry[] allTags, int pagesCount, int width, int height) {
        try {
            // Decoding is done while holding the stream snapshot's monitor, since Bitmap reads the
            // whole stream.
            synchronized (streamContainer.getSnapshot()) {
                Bitmap backupBitmap = new Bitmap(streamContainer.getStream().toInputStream());
                try {
                    int page = pagesCount;
                    // The page index is the number of pages already collected, so it lines up only
                    // if every earlier IFD produced exactly one page.
                    if (backupBitmap.getFrameCount(FrameDimension.getPage()) > page) {
                        backupBitmap.selectActiveFrame(FrameDimension.getPage(), page);
                        TiffTagSet frameImageInfo = createImageInfo(allTags);
                        // The copied pixels are described as uncompressed 8-bit RGB, replacing the
                        // original photometric, compression and bit depth values.
                        frameImageInfo.setPhotometricInterpretation(2);
                        frameImageInfo.setCompression(1);
                        // Resolutions come from the bitmap's float values, converted to long, with
                        // a denominator of 1.
                        frameImageInfo.setXResolution(new Rational64(TypeHelper.floatToLong(backupBitmap.getHorizontalResolution()), 1L));
                        frameImageInfo.setYResolution(new Rational64(TypeHelper.floatToLong(backupBitmap.getVerticalResolution()), 1L));
                        frameImageInfo.setBitsPerSample(new int[] {8, 8, 8 });
                        TiffFrame2 frame = new TiffFrame2(frameImageInfo, backupBitmap.getWidth(), backupBitmap.getHeight()) ;
                        // Copies the whole bitmap area into the frame, reporting progress through
                        // the render context.
                        PartialProcessor.processWithProgress(
                            new RectangleInt(0, 0, backupBitmap.getWidth(), backupBitmap.getHeight()),
                            new BitmapPixelSource(backupBitmap, frame),
                            context);
                        return frame;
                    }
                } finally {
                    // The bitmap is disposed on every path, including when no matching frame
                    // exists.
                    backupBitmap.dispose();
                }
            }
        } catch (RuntimeException e) {
            // do nothing
        }
        // No fallback backup available
        return new TiffFrame2(createImageInfo(allTags), width, height) ;
    }

    /**
     * Fills in StripByteCounts when the tag is missing or zero.
     * @param imageInfo The image info.
     * @param dataReader The data reader.
     * @param ifdOffset The ifd offset.
     * @param countOfDirectoryEntryFieldOffset The offset of the field holding the next IFD offset.
     */
    private static void fillStripByteCounts(TiffTagSet imageInfo, TiffDataReader dataReader, long ifdOffset, long countOfDirectoryEntryFieldOffset) {

        // Tiled images are left unchanged because they do not use strip tags.
        if (imageInfo.isTiled()) {
            return;
        }

        // Read the stripes
        // Image is split in stripes (273: StripOffsets, 513: JPEGInterchangeFormat)
        long[] stripOffsets = imageInfo.getLongArrayTag(273);

        // JPEGInterchangeFormat replaces missing StripOffsets and is written back as the strip
        // offsets. If both are missing, the IFD is rejected.
        if (stripOffsets == null) {
            stripOffsets = imageInfo.getLongArrayTag(513);
            if (stripOffsets == null) {
                throw new TiffInvalidStateException("Undefined TIFF StripOffsets/StripByteCounts");
            }

            imageInfo.setStripOffsets(stripOffsets);
        }

        // A first strip offset of zero leaves the byte counts unchanged.
        if (stripOffsets[0] == 0) {
            return;
        }

        // 279: StripByteCounts, 514: JPEGInterchangeFormatLength
        long[] stripByteCounts = imageInfo.getLongArrayTag(279);

        // If StripByteCounts is missing, JPEGInterchangeFormatLength is used and stored. Failing
        // that, a zero-filled array matching the offsets is used, which always triggers the
        // derivation below.
        if (stripByteCounts == null) {
            stripByteCounts = imageInfo.getLongArrayTag(514);
            if (stripByteCounts == null) {
                // StripByteCount was not present in the tiff file.
                stripByteCounts = new long[stripOffsets.length];
            } else {
                imageInfo.setStripByteCounts(stripByteCounts);
            }
        }

        // Counts are derived only when the first count is zero, and the result replaces every
        // entry.
        if (stripByteCounts[0] == 0) {
            // The data is bounded by where the next IFD starts. If that offset is zero or past the
            // end, the data length is used instead.
            long maxDataOffset = dataReader.readOffset(countOfDirectoryEntryFieldOffset);
            if (maxDataOffset == 0 || maxDataOffset > dataReader.getLength()) {
                maxDataOffset = dataReader.getLength();
            }

            if (imageInfo.getCompression() != 1) {
                long tagCountOffsetLength;

                {
                    // IFD overhead is the count field, all entries and the next-offset field. With
                    // sizes 2, 12 and 4 and 10 tags, that is 126 bytes.
                    tagCountOffsetLength = dataReader.getCountSize() & 0xFF;
                    tagCountOffsetLength +=
                        imageInfo.getTagCount() * (dataReader.getEntrySize() & 0xFFL);
                    tagCountOffsetLength += dataReader.getOffsetSize() & 0xFF;
                }

                // subtract tags size
                long sz = ifdOffset + tagCountOffsetLength;
                // Adds each tag's padded out-of-line size after the IFD. For an IFD at 8 with 40
                // bytes of tag data, sz is 8 + 126 + 40 = 174.
                Iterator iterator = imageInfo.getTagsReadOnly().iterator();
                while (iterator.hasNext()) {
                    sz += ((TiffTagEntry) iterator.next()).getPaddedSize(dataReader.getOffsetSize());
                }

                // Use size of all tail of tiff file
                sz = maxDataOffset - sz;
                // The remainder is maxDataOffset minus sz, e.g. 1000 − 174 = 826. For planar data
                // it is split evenly between the sample planes.
                if (imageInfo.getPlanarConfiguration() == 2) {
                    // Use 1/samples of all tail of tiff file
                    sz /= (long) (imageInfo.getSamplesPerPixel() & 0xFFFF);
                }

                // Every strip gets the rest of the file
                for (int index = 0; index < stripByteCounts.length; index++) {
                    // Every strip gets the same size, so the counts overstate the data whenever
                    // there is more than one strip.
                    stripByteCounts[index] = sz & 0xFFFFFFFFL;
                }

                int lastStripIndex = stripByteCounts.length - 1;
                // Only the last strip is clamped so that it ends at maxDataOffset.
                if (stripOffsets[lastStripIndex] + stripByteCounts[lastStripIndex] > maxDataOffset) {
                    stripByteCounts[lastStripIndex] = TypeHelper.unboxToLong(Long.valueOf(maxDataOffset), 11) - stripOffsets[lastStripIndex];
                }
            } else {
                // Not compressed
                long scanLineSize = estimateScanLineSize(imageInfo);
                // Uncompressed strips are sized as row bytes times rows per strip. For example, 30
                // bytes times 16 rows gives 480 for every strip.
                long rowsPerStripValue = TiffColorDecoder.getRowsPerStrip(imageInfo) & 0xFFFFFFFFL;
                for (int i = 0; i < stripByteCounts.length; i++) {
                    long value = (scanLineSize & 0xFFFFFFFFL) * (rowsPerStripValue & 0xffffffffL);
                    stripByteCounts[i] = TypeHelper.unboxToLong(Long.valueOf(value), 10);
                }
            }

            // The derived counts are written back, replacing any zero-filled or tag-supplied
            // array.
            imageInfo.setStripByteCounts(stripByteCounts);
        }
    }

    /**
     * Used for both normal and fallback frames, so a subclass that overrides it changes how every
     * page's tags are wrapped.
     */
    protected TiffTagSet createImageInfo(TiffTagEntry[] tags) {
        return new TiffTagSet(tags);
    }

    @Override
    public Image3 load(OffsetStream streamContainer, RenderContext context) {
        return decode(streamContainer, context);
    }

    public Image3 decode(OffsetStream streamContainer, RenderContext context) {
        // Builds the reader from the header first, then reads all pages before wrapping them in a
        // TiffImage.
        TiffFrame2[] frames = readPages(streamContainer, createStreamContainer(streamContainer), context);
        return new TiffImage(frames);
    }

    protected TiffDataReader createStreamContainer(OffsetStream streamContainer) {
        // The header's first unsigned 16-bit value is the byte-order mark that selects the reader.
        int bom = TiffDataReader.readHeaderUShort(streamContainer);
        return TiffStreamFactory.createReaderOptimized(streamContainer, bom, false);
    }
}

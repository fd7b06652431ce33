/*
 * Parses a JPEG stream marker by marker up to the first start-of-scan, gathering JFIF, Exif, XMP,
 * ICC, Adobe and APP13 segments and the comment, estimating a quality level from the quantization
 * tables, and choosing a color type and a decoder as soon as a frame header is read. decode fills
 * a DecodeState with all of this, and loadImage turns that state into a JpegImage and keeps the
 * recorded marker positions in the segments field. Because the frame header is handled when it is
 * met, color detection only sees metadata segments that came before it. The whole parse runs while
 * holding the stream snapshot's monitor.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays2.TextReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.collections.ByteKeyedMap;
import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.collections.SumTable;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.diagnostics.ErrorInfo;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.Utf8Encoding;
import com.aspose.drawing.internal.errors.ParseException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.errors.UnsupportedColorException;
import com.aspose.drawing.internal.exif.ExifData;
import com.aspose.drawing.internal.exif.TiffDirectory;
import com.aspose.drawing.internal.geometry2.DefaultColorProfiles;
import com.aspose.drawing.internal.geometry2.StyleHolder;
import com.aspose.drawing.internal.geometry2.XmlNamespacedNode;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ColorPalette3;
import com.aspose.drawing.internal.imaging2.ColorSpaceType;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.LoadedImage;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imagingns.ImageQualityConstants;
import com.aspose.drawing.internal.jpeg2.AdobeMarker;
import com.aspose.drawing.internal.jpeg2.AppSegment;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.DecodingContext;
import com.aspose.drawing.internal.jpeg2.FrameHeader;
import com.aspose.drawing.internal.jpeg2.FrameHeader2;
import com.aspose.drawing.internal.jpeg2.IccProfileWriter;
import com.aspose.drawing.internal.jpeg2.ImageEncoder;
import com.aspose.drawing.internal.jpeg2.JfifHeader;
import com.aspose.drawing.internal.jpeg2.JpegBitReader;
import com.aspose.drawing.internal.jpeg2.JpegImage;
import com.aspose.drawing.internal.jpeg2.QuantizationTable;
import com.aspose.drawing.internal.jpeg2.QuantizationTables;
import com.aspose.drawing.internal.jpeg2.ScanHeader;
import com.aspose.drawing.internal.jpeg3.JpegImageDecoder;
import com.aspose.drawing.internal.jpeg3.PngFrameEncoder;
import com.aspose.drawing.internal.jpeg3.ScanDecoder;
import com.aspose.drawing.internal.jpeg.common.JpegMarker;
import com.aspose.drawing.internal.tiffoptions.TiffDirectoryOptions;
import com.aspose.drawing.internal.sources2.StreamSource;
import com.aspose.drawing.internal.styles.StyleSet;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.BigEndianReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.internal.xmpparse.XmpPacketParser;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.io.MemoryStream;

import java.lang.ref.WeakReference;

/**
 * Loads JPEG images and collects their segments and metadata.
 */
public class JpegLoader implements LoadedImage, ContextHolder {
    /**
     * Maps each marker code seen by the last loadImage call to a StyleSet holding that marker's
     * latest stream position; it is replaced on every load.
     */
    private ByteKeyedMap<StyleSet> segments;
    /**
     * Memory scope given through setContext; when null, getContext falls back to the root scope.
     */
    private MemoryScope options;

    /**
     * Initializes a new instance of the {@link JpegLoader} class.
     */
    public JpegLoader() {
        segments = new ByteKeyedMap<StyleSet>();
    }

    /**
     * Scans forward to the next marker. It skips any non-0xFF bytes, then any run of 0xFF fill
     * bytes, and returns the first other byte. It returns (byte) -1 at end of stream or when that
     * byte is not a defined JpegMarker value.
     */
    private static byte readMarker(OffsetStream stream) {
        byte[] b = new byte[] { 0 };
        b[0] = 0;

        if (!readByte(stream, b)) {
            // end of stream
            return (byte) -1;
        }

        // Skip bytes until a 0xff prefix
        while ((b[0] & 0xff) != 0xff) {
            b[0] = 0;

            if (!readByte(stream, b)) {
                // end of stream or no marker found
                return (byte) -1;
            }
        }

        // Skip fill bytes (extra 0xff's are padding)
        while (true) {
            b[0] = 0;
            if (!readByte(stream, b)) {
                // end of stream
                return (byte) -1;
            }

            if (!(b[0] == (byte) 0xff)) {
                break;
            }
        }

        // A byte after 0xFF that is not a known marker, such as a stuffed zero inside entropy
        // data, is reported as no marker rather than returned.
        if (!Enum.isDefined(TypeHelper.typeOf(JpegMarker.class), b[0])) {
            return (byte) -1;
        }

        return b[0];
    }

    /**
     * Reads an APP1 segment body into memory and hands it to readExifOrXmp, which may replace
     * exif[0] or xmp[0]; the arrays act as in/out parameters for the caller's current values.
     */
    private static void readApp1Segment(JpegBitReader reader, ExifData[] exif, XmpMetadata[] xmp) {
        int[] numArr = new int[] { 0 };
        reader.readShort(numArr);
        int length = numArr[0];
        length -= 2; // segment length without the length field
        // A stored length under 2 cannot cover its own length field, so the segment is rejected
        // instead of being read with a negative size.
        if (length < 0) {
            throw new TiffReadException("Cannot parse file.", new ParseException("Invalid segment length."));
        }

        MemoryStream memoryStream = new MemoryStream();
        int offset = 0;
        int remaining = length;
        // Reads in chunks until the whole body is copied; if the reader runs dry first, the
        // segment is truncated and parsing fails.
        while (remaining > 0) {
            byte[] buffer = new byte[length];
            if (reader.hasMore()) {
                int read = reader.read(buffer, 0, remaining);
                memoryStream.write(buffer, 0, read);
                offset += read;
                remaining -= read;
            } else {
                throw new TiffReadException("Cannot parse file.", new ParseException("Not enough data in stream."));
            }
        }

        // Classification as Exif or XMP happens only after the full body is buffered, because the
        // Exif reader needs the complete byte array.
        readExifOrXmp(memoryStream, exif, xmp);
    }

    /**
     * Consumes the first two bytes and reports whether they are 0xFF 0xD8, the JPEG start-of-image
     * marker; the stream position is left after them either way.
     */
    static boolean isJpegHeader(OffsetStream stream) {
        int magic_1 = stream.readByte();
        int magic_2 = stream.readByte();

        return magic_1 == 0xFF && magic_2 == 0xD8;
    }

    /**
     * Parses the jpeg segments from the stream and prepares the decoder.
     * 
     * @param stream stream
     * @param options load options
     * @param transparent flag stored in the decode state
     * @param context memory scope
     * @return Decode state
     */
    public static DecodeState decode(OffsetStream stream, RenderContext options, boolean transparent, MemoryScope context) {
        // The transparent flag is stored first because the frame setup methods read it back when
        // they build the ImageEncoder.
        DecodeState state = new DecodeState();
        state.setTransparent(transparent);

        ByteKeyedMap<StyleSet> segments = new ByteKeyedMap<StyleSet>();
        IccProfileWriter profileCollection = new IccProfileWriter();
        // Rewinding to offset 0 and parsing inside the snapshot lock keeps concurrent users of the
        // same underlying data from moving the position mid-parse.
        synchronized (stream.getSnapshot()) {
            stream.seek(0, 0);
            if (!isJpegHeader(stream)) {
                throw new TiffReadException("Cannot parse file.", new ParseException("Not a jpeg data."));
            }

            JpegBitReader jpegBitReader = new JpegBitReader(stream);
            DecodingContext decodingContext = new DecodingContext(jpegBitReader);
            // The options are kept only when they are TiffDirectoryOptions; any other
            // RenderContext becomes null here.
            decodingContext.setOptions(TypeHelper.tryCast(options, TiffDirectoryOptions.class));
            // ICC profile chunks read from APP2 segments are written into this buffer, which the
            // frame setup methods later expose as the data stream.
            decodingContext.setStream(profileCollection.getBuffer());

            JfifHeader jfifHeader = null;
            ExifData exifData = null;
            XmpMetadata xmpMetadata = null;
            AdobeMarker adobeMarker = null;
            boolean eoi = false;
            byte[] comment = null;

            int[] numArr = new int[] { 0 };

            ExifData[] exif = new ExifData[] { null };
            XmpMetadata[] xmp = new XmpMetadata[] { null };
            AppSegment appSegment = null;
            // The loop ends only at the first start-of-scan or by an exception; markers after the
            // first scan, including further scans, are not read here.
            while (!eoi) {
                int position = jpegBitReader.getPosition();
                byte marker = jpegBitReader.readMarker();
                // Every marker's position is recorded before its segment is consumed, so the map
                // stores where the marker itself starts; a repeated marker overwrites the earlier
                // position.
                recordMarker(segments, marker, position);

                switch (marker) {
                    // Reaching end-of-image before any start-of-scan means there is no scan to
                    // decode, so loading fails; the error carries the frame's components for
                    // diagnostics.
                    case (byte) 0xD9: {
                        ErrorInfo e = new ErrorInfo("Not enough data in stream.", 1);
                        e.setComponents(decodingContext.getFrame().getComponents());
                        throw new TiffReadException("Cannot parse file.", e);

                    }
                    // For frames whose type is -9 the scan header is parsed now and stored in the
                    // decoding context; for other frame types the reader stays at the scan header.
                    case (byte) 0xDA: {
                        if (decodingContext.getFrame().getFrameType() == -9) {
                            ScanHeader header = ScanHeader.readScanHeader(jpegBitReader, decodingContext.getFrame());
                            decodingContext.setOutput(header);
                        }

                        eoi = true;
                        continue;

                    }
                    // The comment is read byte by byte into a buffer of length minus 2; a length
                    // of exactly 2 yields an empty comment, which is still decoded to an empty
                    // string later.
                    case (byte) 0xFE: {
                        numArr[0] = 0;
                        jpegBitReader.readShort(numArr);
                        int len = numArr[0];
                        len -= 2; // comment length
                        if (len < 0) {
                            throw new TiffReadException("Cannot parse file.", new ParseException("Invalid segment length."));
                        }

                        comment = new byte[len];
                        for (int i = 0; i < len; i++) {
                            numArr[0] = 0;
                            jpegBitReader.readByte(numArr);
                            comment[i] = (byte) numArr[0];
                        }

                        break;
                    }
                    // Skips the two-byte length, then requires the ID byte to be 1; any other
                    // value stops parsing with a message naming the value.
                    case (byte) 0xF8: {
                        jpegBitReader.skipBytes(2);
                        numArr[0] = 0;
                        jpegBitReader.readByte(numArr);
                        if (numArr[0] != 1) {
                            throw new TiffReadException(StringFormatter.concat(new String[] { "Unknown/unsupported LSE type ", NumberFormatter.toString(numArr[0]), " encountered. Only X'01' is supported." }));
                        }

                        // The five 16-bit values read by readFrameHeader are handed to the
                        // decoding context through setHuffmanTables.
                        decodingContext.setHuffmanTables(readFrameHeader(jpegBitReader));

                        break;
                    }
                    // Each quantization segment replaces the stored estimate, so when tables
                    // arrive in several segments only the tables of the last one shape the result.
                    case (byte) 0xDB: {
                        QuantizationTable[] quantizationTables = QuantizationTable.readTables(jpegBitReader);
                        state.setFrameIndex(estimateQuality(quantizationTables));
                        break;
                    }
                    // These start-of-frame variants have no decoder here; the error names the
                    // marker by its JpegMarker enum name.
                    case (byte) 0xC5:
                    case (byte) 0xC6:
                    case (byte) 0xC7:
                    case (byte) 0xC9:
                    case (byte) 0xCA:
                    case (byte) 0xCB:
                    case (byte) 0xCD:
                    case (byte) 0xCE:
                    case (byte) 0xCF: {
                        String format = StringFormatter.format("Format {0} is not supported", new Object[] { EnumExtensions.toString(JpegMarker.class, marker) });
                        throw new TiffReadException(format, new NotSupportedException());

                    }
                    // 0xC1 frames are read with the 0xC0 code, so both are handled as the same
                    // frame kind by FrameHeader2.read and the YCC setup.
                    case (byte) 0xC0:
                    case (byte) 0xC1: {
                        decodingContext.setFrame(FrameHeader2.read(jpegBitReader, (byte) 0xC0));
                        setupYccFrame(state, options, decodingContext, adobeMarker, jfifHeader, exifData, xmpMetadata, context);
                        break;
                    }
                    case (byte) 0xC2: {
                        decodingContext.setFrame(FrameHeader2.read(jpegBitReader, marker));
                        setupYccFrame(state, options, decodingContext, adobeMarker, jfifHeader, exifData, xmpMetadata, context);
                        break;
                    }
                    // 0xC3 frames go to setupRgbFrame, which uses JpegImageDecoder instead of
                    // ScanDecoder.
                    case (byte) 0xC3: {
                        decodingContext.setFrame(FrameHeader2.read(jpegBitReader, marker));
                        setupRgbFrame(state, options, decodingContext, adobeMarker, jfifHeader, exifData, xmpMetadata, context);
                        break;
                    }
                    // Only the first APP0 segment is parsed as a JFIF header; later ones are
                    // skipped by their length.
                    case (byte) 0xE0: {
                        if (jfifHeader == null) {
                            jfifHeader = JfifHeader.read(jpegBitReader);
                        } else {
                            skipSegment(jpegBitReader);
                        }

                        break;
                    }
                    // Any runtime failure in an APP1 segment is logged and ignored, so a damaged
                    // Exif or XMP block does not stop the image from loading; the reader position
                    // after such a failure depends on how far parsing got.
                    case (byte) 0xE1: {
                        try {
                            // APP1 segments keep being read until both Exif and XMP are present;
                            // while one is missing, a further Exif segment can replace an already
                            // found one.
                            if (exifData == null || xmpMetadata == null) {
                                exif[0] = exifData;
                                xmp[0] = xmpMetadata;

                                readApp1Segment(jpegBitReader, exif, xmp);

                                exifData = exif[0];
                                xmpMetadata = xmp[0];
                            } else {
                                skipSegment(jpegBitReader);
                            }
                        } catch (RuntimeException ex) {
                            Debug.writeLine("Error!");
                            Debug.writeException(ex);
                        }

                        break;
                    }
                    // Each APP2 segment is passed to the profile collector, which appends its data
                    // to the buffer set as the decoding context's stream.
                    case (byte) 0xE2: {
                        profileCollection.read(jpegBitReader);
                        break;
                    }
                    case (byte) 0xEE: {
                        adobeMarker = AdobeMarker.read(jpegBitReader);
                        break;
                    }
                    case (byte) 0xED: {
                        appSegment = AppSegment.readFrom(jpegBitReader);
                        break;
                    }
                    // 0xF7 frames go to setupStreamFrame, which uses PngFrameEncoder as the
                    // decoder.
                    case (byte) 0xF7: {
                        decodingContext.setFrame(FrameHeader2.read(jpegBitReader, marker));
                        setupStreamFrame(state, options, decodingContext, adobeMarker, jfifHeader, exifData, xmpMetadata, context);
                        break;
                    }
                    // Unknown or ignored segments are skipped using their length field, which
                    // keeps the reader aligned on the next marker.
                    default: {
                        skipSegment(jpegBitReader);
                        break;
                    }
                }
            }

            // The values are stored under DecodeState names that loadImage reads back: frames are
            // the marker positions, palette is the JFIF header, transform is the Exif data and
            // metadata is the XMP.
            state.setFrames(segments);
            state.setPalette(jfifHeader);
            state.setTransform(exifData);
            state.setMetadata(xmpMetadata);
            if (appSegment != null) {
                state.setData(appSegment.getData());
            }

            if (comment != null) {
                // The comment bytes are decoded as UTF-8 and stored as the state's name, which
                // loadImage sets as the image comment.
                state.setName(Utf8Encoding.getInstance().getString(comment));
            }
        }

        return state;
    }

    /**
     * Estimates a quality level from 1 to 100, or 0 when none fits, by comparing the given tables
     * with the reference tables returned by QuantizationTables for each level. Two measures are
     * compared: the sum of all 64 entries, and the sum of a few selected entries. Null or empty
     * input yields 0.
     */
    private static int estimateQuality(QuantizationTable[] quantizationTables) {
        if (quantizationTables == null) {
            return 0;
        }

        int quality = 0;
        int sum = 0;
        // With one table only its 64 entries are summed; with two or more, entries of the first
        // two tables are added pairwise and any further tables are ignored.
        if (quantizationTables.length == 1) {
            int[] values = quantizationTables[0].getValues();
            for (int i = 0; i < 64; i++) {
                sum += values[i] & 0xFFFF;
            }
        } else if (quantizationTables.length >= 2) {
            int[] tableValues0 = quantizationTables[1].getValues();
            int[] tableValues1 = quantizationTables[0].getValues();

            for (int i = 0; i < 64; i++) {
                sum += (tableValues0[i] & 0xFFFF) + (tableValues1[i] & 0xFFFF);
            }
        }

        // For two or more tables, entries 1 and 62 of the first table and 0 and 63 of the second
        // are compared with the same positions in the reference chroma and luma tables of each
        // level.
        if (quantizationTables.length >= 2) {
            int expectedQuantization = (quantizationTables[0].getValues()[1] & 0xFFFF)
                    + (quantizationTables[0].getValues()[62] & 0xFFFF)
                    + (quantizationTables[1].getValues()[0] & 0xFFFF)
                    + (quantizationTables[1].getValues()[63] & 0xFFFF);

            final IntKeyedList chromaTables = QuantizationTables.getChromaTables();
            final IntKeyedList lumaTables = QuantizationTables.getLumaTables();

            final SumTable chromaSums = QuantizationTables.getChromaSums();
            // Levels are tried from 1 upward. Higher levels have smaller reference values, so
            // while both measures of the image are strictly below the reference, the image is
            // finer than that level and the search moves on.
            for (int i = 1; i <= 100; i++) {
                int tableQuantization = (((QuantizationTable) chromaTables.get(i)).getValues()[1] & 0xFFFF)
                        + (((QuantizationTable) chromaTables.get(i)).getValues()[62] & 0xFFFF)
                        + (((QuantizationTable) lumaTables.get(i)).getValues()[0] & 0xFFFF)
                        + (((QuantizationTable) lumaTables.get(i)).getValues()[63] & 0xFFFF);

                int tableSum = chromaSums.get(i) + QuantizationTables.getLumaSums().get(i);

                if (expectedQuantization < tableQuantization && sum < tableSum) {
                    continue;
                }

                // At the first level where a measure is not strictly below, the level is accepted
                // if both measures are at most the reference or the level is at least 50;
                // otherwise the result stays 0. For example, tables equal to the level 75
                // references first stop the loop at 75 and, being equal, give 75.
                if ((expectedQuantization <= tableQuantization && sum <= tableSum) || i >= 50) {
                    quality = i;
                }

                break;
            }
        } else if (quantizationTables.length == 1) {
            // With a single table, entries 2 and 53 and the full sum are compared only against the
            // reference chroma tables.
            int expectedQuantization = (quantizationTables[0].getValues()[2] & 0xFFFF)
                    + (quantizationTables[0].getValues()[53] & 0xFFFF);

            final IntKeyedList chromaTables = QuantizationTables.getChromaTables();
            final SumTable chromaSums = QuantizationTables.getChromaSums();
            for (int i = 1; i <= 100; i++) {
                int tableQuantization = (((QuantizationTable) chromaTables.get(i)).getValues()[2] & 0xFFFF)
                        + (((QuantizationTable) chromaTables.get(i)).getValues()[53] & 0xFFFF);

                int tableSum = chromaSums.get(i);

                if (expectedQuantization < tableQuantization && sum < tableSum) {
                    continue;
                }

                if ((expectedQuantization <= tableQuantization && sum <= tableSum) || i >= 50) {
                    quality = i;
                }

                break;
            }
        }

        return quality;
    }

    /**
     * Prepares decoding for frames read from 0xC0, 0xC1 and 0xC2 markers: stores the size, picks a
     * color type and pixel format, builds a ScanDecoder bound to the decoding context and wraps it
     * in an ImageEncoder stored as the state's header.
     */
    private static void setupYccFrame(DecodeState state, RenderContext options, DecodingContext decodingContext, AdobeMarker adobeMarker, JfifHeader jfifHeader, TiffDirectory exifData, XmpMetadata xmpMetadata, MemoryScope context) {
        FrameHeader2 header = decodingContext.getFrame();
        // Width and height are masked to 16 bits so values above 32767 stay positive; the height
        // comes from the header's getSpectralSelection value.
        state.setWidth(header.getWidth() & 0xFFFF);
        state.setHeight(header.getSpectralSelection() & 0xFFFF);
        int colorType;
        TiffDirectoryOptions tOptions = TypeHelper.tryCast(options, TiffDirectoryOptions.class);
        // When TiffDirectoryOptions are supplied, their count chooses the color type through
        // mapColorModel and the metadata-based detection is skipped.
        if (tOptions != null) {
            colorType = mapColorModel(tOptions.getCount());
        } else {
            colorType = detectColorType(header, adobeMarker, jfifHeader, exifData, xmpMetadata);
        }

        byte precision = header.getPrecision();
        ColorModel pixelFormat = null;
        switch (colorType) {
            case 0: {
                pixelFormat = ColorModel.grayscale(precision & 0xFF);
                break;
            }
            case 1:
            case 2: {
                // Types 1 and 2 both collapse to 1 and use the gray model, so the decoder mode and
                // stored bit depth only ever see 1 for either.
                colorType = 1;
                pixelFormat = ColorModel.gray(precision & 0xFF);
                break;
            }
            case 3: {
                pixelFormat = ColorModel.yCbCr(precision & 0xFF);
                break;
            }
            case 4: {
                pixelFormat = ColorModel.ycck(precision & 0xFF);
                break;
            }
            case 5: {
                pixelFormat = ColorModel.cmyk(precision & 0xFF);
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException();
            }
        }

        ImageCreateOptions createOptions = new ImageCreateOptions();
        createOptions.setPixelFormat((ColorPalette2) null);
        createOptions.setWidth(0);
        createOptions.setColorPalette((ColorPalette3) null);
        // Rounds the bit count of one row up to whole bytes: 8-bit precision, 3 components and
        // width 100 give (2400 + 7) / 8 = 300.
        createOptions.setDepth(((precision & 0xFF) * header.getComponents().length * header.getWidth() + 7) / 8);
        createOptions.setFilter(pixelFormat);

        ScanDecoder decoder = new ScanDecoder();
        decoder.setContext(decodingContext);
        decoder.setMode(colorType);
        decoder.setSource(createOptions);

        // The state's transparent flag, set at the start of decode, is passed to the encoder here.
        state.setHeader(new ImageEncoder(decoder, tOptions, state.isTransparent()));
        state.getHeader().setContext(context);
        state.setBitDepth(colorType);
        // An embedded ICC profile is exposed only if some APP2 data arrived before the frame
        // header; the buffer is rewound because writing left its position at the end.
        if (decodingContext.getStream().getLength() > 0) {
            decodingContext.getStream().seek(0, 0);
            state.setDataStream(new StreamSource(decodingContext.getStream()));
            state.setMaskStream(DefaultColorProfiles.getRgbProfile());
        }
    }

    /**
     * Same setup as setupYccFrame for 0xC3 frames, except that color type 0 uses toPixelFormat and
     * the decoder is a JpegImageDecoder. Width and height are stored without masking.
     */
    private static void setupRgbFrame(DecodeState state, RenderContext options, DecodingContext decodingContext, AdobeMarker adobeMarker, JfifHeader jfifHeader, TiffDirectory exifData, XmpMetadata xmpMetadata, MemoryScope context) {
        FrameHeader2 header = decodingContext.getFrame();
        state.setWidth(header.getWidth());
        state.setHeight(header.getSpectralSelection());

        int colorType;
        TiffDirectoryOptions tOptions = TypeHelper.tryCast(options, TiffDirectoryOptions.class);
        if (tOptions != null) {
            colorType = mapColorModel(tOptions.getCount());
        } else {
            colorType = detectColorType(header, adobeMarker, jfifHeader, exifData, xmpMetadata);
        }

        byte precision = header.getPrecision();
        ColorModel pixelFormat = null;
        switch (colorType) {
            case 0: {
                pixelFormat = toPixelFormat(precision & 0xFF);
                break;
            }
            case 1:
            case 2: {
                colorType = 1;
                pixelFormat = ColorModel.gray(precision & 0xFF);
                break;
            }
            case 3: {
                pixelFormat = ColorModel.yCbCr(precision & 0xFF);
                break;
            }
            case 4: {
                pixelFormat = ColorModel.ycck(precision & 0xFF);
                break;
            }
            case 5: {
                pixelFormat = ColorModel.cmyk(precision & 0xFF);
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException(StringFormatter.concat(new String[] { EnumExtensions.toString(ColorSpaceType.class, colorType), " color format is not supported yet." }));
            }
        }

        ImageCreateOptions createOptions = new ImageCreateOptions();
        createOptions.setPixelFormat((ColorPalette2) null);
        createOptions.setWidth(0);
        createOptions.setColorPalette((ColorPalette3) null);
        // The depth here is precision times component count times width, with no rounding step: 8
        // bits, 3 components and width 100 give 2400.
        createOptions.setDepth(precision * header.getComponents().length * header.getWidth());
        createOptions.setFilter(pixelFormat);

        JpegImageDecoder decoder = new JpegImageDecoder();
        // The decoder receives both the memory scope and the decoding context, through two
        // setContext overloads.
        decoder.setContext(context);
        decoder.setContext(decodingContext);
        decoder.setMode(colorType);
        decoder.setSource(createOptions);

        state.setHeader(new ImageEncoder(decoder, tOptions, state.isTransparent()));
        state.getHeader().setContext(context);
        state.setBitDepth(colorType);
        if (decodingContext.getStream().getLength() > 0) {
            decodingContext.getStream().seek(0, 0);
            state.setDataStream(new StreamSource(decodingContext.getStream()));
            state.setMaskStream(DefaultColorProfiles.getRgbProfile());
        }
    }

    /**
     * Same setup as setupRgbFrame for 0xF7 frames, but with a PngFrameEncoder as the decoder and
     * an ImageEncoder built without the transparent flag.
     */
    private static void setupStreamFrame(DecodeState state, RenderContext options, DecodingContext decodingContext, AdobeMarker adobeMarker, JfifHeader jfifHeader, TiffDirectory exifData, XmpMetadata xmpMetadata, MemoryScope context) {
        FrameHeader2 header = decodingContext.getFrame();
        state.setWidth(header.getWidth());
        state.setHeight(header.getSpectralSelection());

        int colorType;
        TiffDirectoryOptions tOptions = TypeHelper.tryCast(options, TiffDirectoryOptions.class);
        if (tOptions != null) {
            colorType = mapColorModel(tOptions.getCount());
        } else {
            colorType = detectColorType(header, adobeMarker, jfifHeader, exifData, xmpMetadata);
        }

        byte precision = header.getPrecision();
        ColorModel pixelFormat = null;
        switch (colorType) {
            case 0: {
                pixelFormat = toPixelFormat(precision & 0xFF);
                break;
            }
            case 1:
            case 2: {
                colorType = 1;
                pixelFormat = ColorModel.gray(precision & 0xFF);
                break;
            }
            case 3: {
                pixelFormat = ColorModel.yCbCr(precision & 0xFF);
                break;
            }
            case 4: {
                pixelFormat = ColorModel.ycck(precision & 0xFF);
                break;
            }
            case 5: {
                pixelFormat = ColorModel.cmyk(precision & 0xFF);
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException();
            }
        }

        ImageCreateOptions createOptions = new ImageCreateOptions();
        createOptions.setPixelFormat((ColorPalette2) null);
        createOptions.setWidth(0);
        createOptions.setColorPalette((ColorPalette3) null);
        createOptions.setDepth(precision * header.getComponents().length * header.getWidth());
        createOptions.setFilter(pixelFormat);

        PngFrameEncoder encoder = new PngFrameEncoder();
        encoder.setContext(context);
        encoder.setContext(decodingContext);
        encoder.setMode(colorType);
        encoder.setSource(createOptions);

        // This ImageEncoder constructor takes no transparent flag, so the state's flag is not
        // passed on for these frames.
        state.setHeader(new ImageEncoder(encoder, tOptions));
        state.getHeader().setContext(context);
        state.setBitDepth(colorType);
        // The profile buffer is rewound before wrapping so the StreamSource reads it from its
        // first byte.
        MemoryStream stream = decodingContext.getStream();
        if (stream.getLength() > 0) {
            stream.seek(0, 0);
            state.setDataStream(new StreamSource(stream));
            state.setMaskStream(DefaultColorProfiles.getRgbProfile());
        }
    }

    /**
     * Reads five consecutive 16-bit values and stores them, in order, as origin X, origin Y,
     * width, height and depth of a new FrameHeader.
     */
    private static FrameHeader readFrameHeader(JpegBitReader jpegBitReader) {
        FrameHeader header = new FrameHeader();
        int[] numArr = new int[] { 0 };
        jpegBitReader.readShort(numArr);
        header.setOriginX(numArr[0]);

        jpegBitReader.readShort(numArr);
        header.setOriginY(numArr[0]);

        jpegBitReader.readShort(numArr);
        header.setWidth(numArr[0]);

        jpegBitReader.readShort(numArr);
        header.setHeight(numArr[0]);

        jpegBitReader.readShort(numArr);
        header.setDepth(numArr[0]);
        return header;
    }

    /**
     * Translates the options' count into a color type: 0 to 0, 1 to 3, 2 to 4, 3 to 5, 4 to 2, and
     * any other value, negative ones included, to 1.
     */
    private static int mapColorModel(int count) {
        switch (count) {
            case 0:
                return 0;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Decides from the start of a buffered APP1 body whether it holds Exif or XMP and parses that
     * into exif[0] or xmp[0]; a body matching neither leaves both unchanged.
     */
    private static void readExifOrXmp(MemoryStream stream, ExifData[] exif, XmpMetadata[] xmp) {
        stream.seek(0, 0);

        String exifMarker = "Exif";
        // The Exif identifier is followed by two more bytes, so the TIFF data starts 6 bytes in.
        int exifMarkerLen = exifMarker.length() + 2;
        String xmpMarker = "http://ns.adobe.com/xap/1.0/";
        // The XMP identifier string is 28 characters followed by a terminating byte, so the packet
        // starts 29 bytes in.
        int xmpMarkerLen = xmpMarker.length() + 1;
        // Reads 29 bytes when the body is longer than that and 6 otherwise, so a 20-byte body can
        // only be matched as Exif.
        byte[] header = new byte[(int) stream.getLength() > xmpMarkerLen ? xmpMarkerLen : exifMarkerLen];
        stream.read(header, 0, header.length);
        String headerString = ByteEncoder.getInstance().getString(header, 0, header.length);
        // The header bytes are decoded with ByteEncoder and tested by prefix, so bytes after the
        // identifier in the 29-byte header do not block an Exif match.
        if (StringFormatter.startsWith(headerString, exifMarker)) {
            try {
                // Exif parsing errors are logged and swallowed, leaving exif[0] as it was before
                // the call.
                TiffDataReader reader = ExifReader.parseExifHeader(stream.toArray(), exifMarkerLen);
                exif[0] = ExifReader.readMetadata(reader);
                if (exif[0] != null) {
                    // The reader is cast to BigEndianReader before being passed to the parsed Exif
                    // data.
                    exif[0].from(TypeHelper.cast(reader, BigEndianReader.class));
                }
            } catch (RuntimeException ex) {
                Debug.writeLine(StringFormatter.concat(new String[] { "Exception on JpegLoader.GetMetadata: ", ex.toString() }));
            }
        } else if (StringFormatter.startsWith(headerString, xmpMarker)) {
            TextReader reader = new TextReader(ByteEncoder.getInstance());
            // The rest of the body after the identifier is read as a string and parsed; unlike
            // Exif, parse errors here propagate to the caller's handler.
            stream.seek(xmpMarkerLen, 0);
            String bytes = reader.readString(stream, (int) stream.getLength() - xmpMarkerLen);
            XmpPacketParser parser = new XmpPacketParser(bytes);
            xmp[0] = parser.getXmpMeta();
        }
    }

    /**
     * A segment's length field counts its own two bytes, so a stored length of 16 skips the 14
     * bytes that follow.
     */
    private static void skipSegment(JpegBitReader reader) {
        int[] numArr = new int[] { 0 };
        reader.readShort(numArr);
        reader.skipBytes(numArr[0] - 2);
    }

    /**
     * Precisions above 8 bits are widened to 16, so 12-bit data becomes a 16-bit grayscale model,
     * while 8 or less is used as is.
     */
    private static ColorModel toPixelFormat(int bpp) {
        return ColorModel.grayscale(bpp > 8 ? 16 : bpp);
    }

    /**
     * Checks whether the JPEG stream contains a start-of-scan marker.
     * 
     * @param stream stream positioned after the header
     * @return true if a start-of-scan marker was found
     */
    static boolean hasEndOfImage(OffsetStream stream) {
        // The loop stops at end of stream or at the first 0xDA marker; every other marker is
        // assumed to carry a length field that is used to jump over its segment.
        boolean hasEof = false;
        while (stream.getPosition() < stream.getLength()) {
            byte marker = readMarker(stream);
            if (marker == (byte) 0xda) {
                hasEof = true;
                break;
            } else {
                if (stream.getPosition() >= stream.getLength()) {
                    break;
                }

                // The length is read big-endian from two bytes and the seek is relative to the
                // current position (origin 1), skipping length minus the two bytes just read.
                int length = (stream.readByte() << 8) | stream.readByte();
                stream.seek(length - 2, 1);
            }
        }

        return hasEof;
    }

    /**
     * Returns the segment recorded for the given marker code, or null.
     * 
     * @param segmentTypeCode marker code
     * @param segments0 recorded segments
     * @return the segment or null
     */
    public static StyleSet getSegment(byte segmentTypeCode, ByteKeyedMap<StyleSet> segments0) {
        StyleSet[] sset = new StyleSet[] { null };
        segments0.tryGet(segmentTypeCode, sset);

        return sset[0];
    }

    /**
     * Reads one byte into b[0]; at end of stream it stores 0 and returns false, so callers can
     * tell end of data apart from a real zero byte.
     */
    private static boolean readByte(OffsetStream stream, byte[] b) {
        int value = stream.readByte();
        if (value == -1) {
            b[0] = 0;
            return false;
        }

        b[0] = (byte) value;

        return true;
    }

    /**
     * Chooses a color type from the frame's component count and the metadata read so far, testing
     * in order: JFIF, Adobe transform, single component, Exif tags for frame type -9, component
     * IDs, then sampling factors. Combinations no rule covers raise UnsupportedColorException.
     */
    private static int detectColorType(FrameHeader2 header, AdobeMarker adobe, JfifHeader jfif, TiffDirectory exifData, XmpMetadata xmpMD) {
        ComponentInfo[] components = header.getComponents();
        int componentsCount = components.length;
        // With a JFIF header, 1 component gives 0 and 3 components give 3; other counts fall
        // through to the next rules.
        if (jfif != null) {
            if (componentsCount == 1) {
                return 0;
            } else if (componentsCount == 3) {
                return 3;
            }
        }

        // When an Adobe segment is present its transform decides: 2 with 4 components gives 5, 1
        // with 3 gives 3, and 0 gives 0, 2 or 4 for 1, 3 or 4 components.
        if (adobe != null) {
            if ((adobe.getTransform() & 0xFF) == 2 && componentsCount == 4) {
                return 5;
            } else if ((adobe.getTransform() & 0xFF) == 1 && componentsCount == 3) {
                return 3;
            } else if ((adobe.getTransform() & 0xFF) == 0) {
                if (componentsCount == 1) {
                    return 0;
                } else if (componentsCount == 3) {
                    return 2;
                } else if (componentsCount == 4) {
                    return 4;
                }
            }

            // An Adobe segment whose transform and component count match none of the cases above
            // ends detection with an error instead of trying the later rules.
            throw new UnsupportedColorException(adobe, jfif, exifData, xmpMD);
        } else if (componentsCount == 1) {
            // Without Adobe data a single component is always type 0, even when no JFIF header was
            // seen.
            return 0;
        }

        // For frame type -9 with 3 components, type 2 is chosen when there is no Exif data or when
        // the Exif entries contain none of tags 529, 530 or 531.
        if (header.getFrameType() == -9 && componentsCount == 3) {
            if (exifData == null) {
                return 2;
            } else {
                ExifData exifDirectory = TypeHelper.tryCast(exifData, ExifData.class);
                if (exifDirectory != null) {
                    boolean hasTag = false;
                    // Only metadata that is an ExifData is scanned; another TiffDirectory type
                    // skips this check and detection continues.
                    for (TiffTagEntry tag : exifDirectory.getRawEntries0()) {
                        if (tag.getTagIdValue() == 531 || tag.getTagIdValue() == 529 || tag.getTagIdValue() == 530) {
                            hasTag = true;
                            break;
                        }
                    }

                    if (!hasTag) {
                        return 2;
                    }
                }
            }
        }

        // Component IDs 1, 2, 3 give type 3, and IDs 82, 71, 66 give type 2; any other IDs leave
        // the choice to the sampling test.
        if (componentsCount == 3) {
            if ((components[0].getComponentId() & 0xFF) == 1 && (components[1].getComponentId() & 0xFF) == 2 && (components[2].getComponentId() & 0xFF) == 3) {
                return 3;
            } else if ((components[0].getComponentId() & 0xFF) == 82 && (components[1].getComponentId() & 0xFF) == 71 && (components[2].getComponentId() & 0xFF) == 66) {
                return 2;
            }
        }

        // A component counts as subsampled if its horizontal or vertical sampling factor exceeds
        // 1.
        boolean hasSubsampling = false;
        for (ComponentInfo component : components) {
            if ((component.getHorizontalSampling() & 0xFF) > 1 || (component.getVerticalSampling() & 0xFF) > 1) {
                hasSubsampling = true;
                break;
            }
        }

        // Subsampled frames give 3 for 3 components and 5 for 4; frames without subsampling give 2
        // and 4. For example, 4 components with the first sampled 2x2 give 5.
        if (hasSubsampling) // subsampled components
        {
            if (componentsCount == 3) {
                return 3;
            } else if (componentsCount == 4) {
                return 5;
            }
        } else {
            if (componentsCount == 3) {
                return 2;
            } else if (componentsCount == 4) {
                return 4;
            }
        }

        // Reached for component counts other than 1, 3 or 4, and for 3 or 4 components only when
        // no earlier rule applied.
        throw new UnsupportedColorException(adobe, jfif, exifData, xmpMD);
    }

    /**
     * Creates the StyleSet for a marker the first time it is seen and then overwrites its
     * position, so each marker keeps the offset of its latest occurrence.
     */
    private static void recordMarker(ByteKeyedMap<StyleSet> targets, byte typecode, int position) {
        StyleSet[] wrapper = new StyleSet[] { null };
        if (!targets.tryGet(typecode, wrapper)) {
            wrapper[0] = new StyleSet();
            targets.put(typecode, wrapper[0]);
        }

        wrapper[0].setPosition(position);
    }

    /**
     * @return the segments
     */
    public ByteKeyedMap<StyleSet> getSegments() {
        return this.segments;
    }

    /**
     * @return the memory scope, or the root scope when none is set
     */
    @Override
    public final MemoryScope getContext() {
        return this.options != null ? this.options : MemoryScope.rootScope;
    }

    /**
     * Sets the memory scope.
     * 
     * @param value memory scope
     */
    @Override
    public final void setContext(MemoryScope value) {
        this.options = value;
    }

    /**
     * Loads an image.
     * 
     * @param stream A stream.
     * @param options Image options.
     * @return Returns loaded image.
     */
    @Override
    public final Image3 load(OffsetStream stream, RenderContext options) {
        return loadImage(stream, options);
    }

    /**
     * Uses the memory scope from getContext, which is the root scope when none has been set.
     */
    public final Image3 loadImage(OffsetStream stream, RenderContext options) {
        return loadImage(stream, options, getContext());
    }

    /**
     * Loads an image.
     * 
     * @param stream A stream.
     * @param options Image options.
     * @param context Memory scope.
     * @return Returns loaded image.
     */
    public final JpegImage loadImage(OffsetStream stream, RenderContext options, MemoryScope context) {
        // Decoding always starts with the transparent flag off for images loaded through this
        // path.
        DecodeState state = decode(stream, options, false, context);

        JpegImage image = JpegImage.create(state.getWidth(), state.getHeight(), state.getBitDepth(), state.getHeader());
        // The header keeps only a weak reference to the image through WeakImageRef, so this back
        // link does not by itself keep the image reachable.
        state.getHeader().setColorProfile(new WeakImageRef(image));
        // The marker positions of this load replace those kept from any earlier load.
        this.segments = state.getFrames();

        image.setAlternateSource(state.getDataStream());
        image.setPreviewSource(state.getMaskStream());
        image.setMetadata(state.getMetadata());
        image.setResolutionData(state.getPalette());
        image.setExifData(state.getTransform());
        image.setComment(state.getName());
        // The estimated quality is applied only when it lies in 1 to 100; 0 means no reference
        // level fit and the default quality is kept.
        if (state.getFrameIndex() > 0 && state.getFrameIndex() <= 100) {
            image.getOptions().setQuality(state.getFrameIndex());
        }

        // Quality stored in the metadata overrides the estimated one
        if (image.getMetadata() != null) {
            // The XMP package under this namespace can carry a quality attribute that replaces the
            // estimate.
            XmlNamespacedNode nodes = image.getMetadata().getPackage("https://products.aspose.com/imaging/");
            if (nodes != null) {
                String qualityStr = (String) nodes.getAttribute(ImageQualityConstants.imageQualityKey);
                if (qualityStr != null) {
                    try {
                        // A non-numeric quality value throws NumberFormatException, which is
                        // ignored so the estimated quality stays in effect.
                        int qualityValue = java.lang.Integer.valueOf(qualityStr);
                        image.getOptions().setQuality(qualityValue);
                    } catch (NumberFormatException nfe) {
                    }
                }
            }
        }

        // Any state object on the options is cast to a byte array and stored as the image's raw
        // data; a different type would fail the cast.
        if (options != null && options.getState() != null) {
            image.setRawData((byte[]) options.getState());
        }

        return image;
    }

    /**
     * Adapts a weakly held JpegImage to StyleHolder by forwarding each property: back color to the
     * alternate source, color to the preview source, enabled to the dirty flag and handler to the
     * image itself.
     */
    private static class WeakImageRef implements StyleHolder {
        private WeakReference<JpegImage> imageRef;

        WeakImageRef(JpegImage image) {
            this.imageRef = new WeakReference<JpegImage>(image);
        }

        @Override
        public final StreamSource getBackColor() {
            return imageRef.get().getAlternateSource();
        }

        @Override
        public final void setBackColor(StreamSource value) {
            imageRef.get().setAlternateSource(value);
        }

        @Override
        public final boolean isEnabled() {
            return imageRef.get().isDirty();
        }

        @Override
        public final void setEnabled(boolean value) {
            imageRef.get().setDirty(value);
        }

        @Override
        public final RasterImage getHandler() {
            return imageRef.get();
        }

        @Override
        public final void setHandler(RasterImage value) {
            // A handler that is not a JpegImage becomes a weak reference to null through tryCast.
            this.imageRef = new WeakReference<JpegImage>(TypeHelper.tryCast(value, JpegImage.class));
        }

        @Override
        public final StreamSource getColor() {
            return imageRef.get().getPreviewSource();
        }

        @Override
        public final void setColor(StreamSource value) {
            imageRef.get().setPreviewSource(value);
        }
    }
}

package com.aspose.drawing.internal.strip;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.JpegDataException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.errors.TiffStreamException;
import com.aspose.drawing.internal.exif2.JpegLoader;
import com.aspose.drawing.internal.imaging2.ConcatStream;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.JpegImage;
import com.aspose.drawing.internal.jpeg.common.IntMath;
import com.aspose.drawing.internal.styles.StyleSet;
import com.aspose.drawing.internal.tiff5.BigEndianWriter;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.TiffPageRenderer;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import java.util.Arrays;

/**
 * Represents JPEG encoding information reader.
 */
public class JpegTables implements Disposable {
    private JpegImage tables;
    private OffsetStream stream;
    private OffsetStream fallbackStream;

    private JpegTables() {
    }

    public JpegImage getTables() {
        return tables;
    }

    /**
     * Loads a given the JPEG encoding information.
     * @param options The TIFF parameters.
     * @param dataReader The data source.
     * @param offset Starting offset of the JPEG encoding information.
     * @return An instance of {@link JpegTables}.
     */
    public static JpegTables load(TiffPageRenderer options, TiffDataReader dataReader, long offset) {
        JpegTables result = new JpegTables();
        boolean leaveOpened = false;
        JpegLoader loader = new JpegLoader();
        try {
            result.stream = dataReader.openStreamAt(offset);
            try {
                result.tables = (JpegImage) loader.loadImage(result.stream, null);
                leaveOpened = true;
                return result;
            } catch (TiffReadException exception) {
                if (TypeHelper.isInstanceOf(exception.getCause(), JpegDataException.class)) {
                    JpegDataException jpegException = (JpegDataException) exception.getCause();
                    if (jpegException.getCode() == 1) {
                        // 0xDA is the start-of-scan marker id
                        StyleSet segment = JpegLoader.getSegment((byte) -38, loader.getSegments());
                        if (segment == null || segment.getCount() == 0) {
                            // trying to build a JPEG data stream from a strip data
                            result.fallbackStream = buildStream(result.stream, (byte) -38,
                                    jpegException.getComponents(), options, dataReader);
                            if (result.fallbackStream != null) {
                                result.tables = (JpegImage) (new JpegLoader()).loadImage(result.fallbackStream, null);
                                leaveOpened = true;
                                return result;
                            }
                        }
                    }
                }
                throw exception;
            }
        } finally {
            if (!leaveOpened) {
                result.dispose();
            }
        }
    }

    @Override
    public final void dispose() {
        if (fallbackStream != null) {
            fallbackStream.dispose();
            fallbackStream = null;
        }
        if (stream != null) {
            stream.dispose();
            stream = null;
        }
        if (tables != null) {
            tables.dispose();
            tables = null;
        }
    }

    /**
     * Builds an additional segment with the JPEG encoding information using the
     * strip data from the TIFF:tm: file.
     * @param jpegData The JPEG encoding information already read from the TIFF:tm: file.
     * @param sectionId Identifier of the JPEG section to build.
     * @param components The information related to the JPEG components.
     * @param info The parameters related to the JPEG data of the TIFF:tm: file.
     * @param source The data reader for the TIFF:tm: source file.
     * @return A stream with the newly built JPEG segment inserted or {@code null} if there is no possibility
     * to reconstruct the required JPEG segment.
     */
    private static OffsetStream buildStream(OffsetStream jpegData, byte sectionId, ComponentInfo[] components,
            TiffPageRenderer info, TiffDataReader source) {
        ConcatStream concates = null;

        // checking conditions when we can process
        if ((sectionId == -38) && (info.getJpegOffset() != 0 && info.getJpegLength() != 0) &&
                info.getStripOffsets() != null && info.getStripByteCounts() != null) {
            OffsetStream jpegTablesStream = new OffsetStream(new MemoryStream(), true);
            BigEndianWriter jpegTableSegment = new BigEndianWriter(jpegTablesStream);
            int horzPeriod = 1, vertPeriod = 1;
            if (components != null) {
                for (ComponentInfo info2 : components) {
                    horzPeriod = MathUtil.max(info2.getHorizontalSampling() & 255, horzPeriod);
                    vertPeriod = MathUtil.max(info2.getVerticalSampling() & 255, vertPeriod);
                }
            }
            // there are a few things we need to calculate
            // 1. the number of mcu per horizontal line
            int mcuPerRow = IntMath.ceilDivide(info.getWidth3(), horzPeriod * 8);

            // 2. the number of mcus per column
            int mcuPerCol = IntMath.ceilDivide(info.getRowsPerStrip(), vertPeriod * 8);

            // 3. finally the restart interval
            int interval = info.getRestartInterval() == 0 ? (mcuPerRow * mcuPerCol)
                    : info.getRestartInterval();

            jpegTableSegment.writeBytes(new byte[] {});
            jpegTableSegment.writeInt16(4);
            jpegTableSegment.writeInt16(interval & 65535);
            // markers written between consecutive strips, used in turn
            List<byte[]> resyncSequenceList = new List<byte[]>();
            resyncSequenceList.addItem(new byte[] {});
            resyncSequenceList.addItem(new byte[] {});
            resyncSequenceList.addItem(new byte[] {});
            resyncSequenceList.addItem(new byte[] {});
            resyncSequenceList.addItem(new byte[] {});
            resyncSequenceList.addItem(new byte[] {});
            resyncSequenceList.addItem(new byte[] {});
            resyncSequenceList.addItem(new byte[] {});

            long[] offsets = info.getStripOffsets();
            long[] lengths = info.getStripByteCounts();
            // starting to read image data
            int idx = 0;
            int stripCount = offsets.length;
            OffsetStream stream = source.openStreamAt(0);
            for (int count = 0; count < stripCount; count++) {
                if (count >= lengths.length || offsets[count] < 0 || offsets[count] > Integer.MAX_VALUE
                        || lengths[count] < 0 || lengths[count] > Integer.MAX_VALUE) {
                    throw new TiffReadException("Invalid strip offset or byte count",
                            new TiffStreamException("Failed to reconstruct JPEG scan data segment"));
                }
                int offset = (int) offsets[count];
                int length = (int) lengths[count];
                byte[] buffer = new byte[MathUtil.min(length, 81920)];
                synchronized (stream.getSnapshot()) {
                    stream.setPosition(offset);
                    int total = 0;
                    while (total < length) {
                        int toRead = MathUtil.min(buffer.length, length - total);
                        int readed = stream.read(buffer, 0, toRead);
                        if (readed <= 0) {
                            throw new TiffReadException(
                                    StringFormatter.format("Failed to read strip data. Bytes read = {0} from {1}",
                                            new Object[] { Integer.valueOf(total), Integer.valueOf(length) }),
                                    new TiffStreamException("Failed to reconstruct JPEG scan data segment"));
                        }
                        jpegTableSegment.writeBytes(readed == buffer.length ? buffer : Arrays.copyOf(buffer, readed));
                        total += readed;
                    }
                }
                if (count != stripCount - 1) {
                    jpegTableSegment.writeBytes(resyncSequenceList.get_Item(idx));
                }
                idx = idx == 7 ? 0 : idx + 1;
            }
            concates = new ConcatStream(jpegData, true);
            concates.insert(info.getJpegLength(), jpegTablesStream, true);
        }
        return concates;
    }
}

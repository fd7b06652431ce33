/*
 * Probe that reads a short header at the given offset and steps past it. It then appends the
 * entries ExifReader.readEntries finds there to the collector and returns true. Any
 * RuntimeException, including an out-of-range header index or a reader failure, is reported as
 * false so another probe can be tried.
 */
package com.aspose.drawing.internal.detect;

import com.aspose.drawing.internal.exif2.ExifReader;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Reads the directory after an 8-byte header, or after 18 bytes when
 * bytes 12 and 13 of the header are both {@code 0xFF}.
 */
public class BitmapInfoProbe implements FormatProbe {

    private static final int BASE_OFFSET = 8;
    private static final int WITHOUT_04_OFFSET = 10;

    @Override
    public final boolean probe(TiffDataReader reader, long offset, List<TiffTagEntry> collector) {
        try {
            long pos = offset;
            long remaining = reader.getLength() - pos;
            // At most 14 bytes are read, capped by what remains after the offset.
            byte[] header = reader.readBytes(pos, Math.min(14, remaining));

            if (!ByteEncoder.getAscii().getString(header, 0x0, header.length).startsWith("")) {
                return false;
            }

            pos += BASE_OFFSET;
            // With offset 100, entries are read from 108, or from 118 when bytes 12 and 13 are
            // both 0xFF.
            if ((header[BASE_OFFSET + 4] & 0xFF) == 0xFF && (header[BASE_OFFSET + 5] & 0xFF) == 0xFF) {
                pos += WITHOUT_04_OFFSET;
            }

            collector.addRange(ExifReader.readEntries(reader, pos));
            return true;
        } catch (RuntimeException ignored) {
            return false;
        }
    }
}

package com.aspose.drawing.internal.detect;

import com.aspose.drawing.internal.exif2.ExifReader;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Reads the directory that begins after one of three known headers:
 * one followed by 8 bytes of header, two followed by 12 bytes.
 * Any failure is suppressed so subsequent strategies may run.
 */
public class OffsetPrefixProbe implements FormatProbe {

    private static final int WINDOW = 20;
    private static final int SHORT_OFFSET = 8;
    private static final int LONG_OFFSET = 12;

    @Override
    public final boolean probe(TiffDataReader reader, long offset, List<TiffTagEntry> collector) {
        try {
            long pos = offset;
            long remaining = reader.getLength() - pos;
            int adjustment;

            String header = reader.readString(pos, Math.min(WINDOW, remaining));

            if (header.startsWith("")) {
                adjustment = SHORT_OFFSET;
            } else if (header.startsWith("")) {
                adjustment = LONG_OFFSET;
            } else if (header.startsWith("")) {
                adjustment = LONG_OFFSET;
            } else {
                return false;
            }

            collector.addRange(ExifReader.readEntries(reader, pos + adjustment));
            return true;
        } catch (RuntimeException ignored) {
            return false;
        }
    }
}

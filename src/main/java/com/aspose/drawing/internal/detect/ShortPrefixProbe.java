/*
 * Probe that reads up to 8 characters at the offset and picks a skip from them: 6 bytes on a
 * prefix match, or 10 when the whole header equals the second marker. It then appends the entries
 * ExifReader.readEntries finds there. A non-match or any RuntimeException returns false.
 */
package com.aspose.drawing.internal.detect;

import com.aspose.drawing.internal.exif2.ExifReader;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Reads the directory after a 6-byte prefix when the header starts with one
 * marker, or after 10 bytes when the 8-byte header equals another.
 */
public class ShortPrefixProbe implements FormatProbe {

    private static final int WINDOW = 8;
    private static final int OFFSET_6 = 6;
    private static final int OFFSET_10 = 10;

    @Override
    public final boolean probe(TiffDataReader reader, long offset, List<TiffTagEntry> collector) {
        try {
            long pos = offset;
            long remaining = reader.getLength() - pos;
            int adjustment;

            // The read is capped by the bytes left after the offset.
            String header = reader.readString(pos, Math.min(WINDOW, remaining));

            // The prefix test is checked first, so it wins when both tests could match.
            if (header.startsWith("")) {
                adjustment = OFFSET_6;
            } else if ("".equals(header)) {
                adjustment = OFFSET_10;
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

package com.aspose.drawing.internal.detect;

import com.aspose.drawing.internal.exif2.ExifReader;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Reads the directory that follows a 12-byte header when the first 8 bytes
 * match one of the known markers (for example {@code "GENERALE"}).
 */
public class HeaderMatchProbe implements FormatProbe {

    private static final int HEADER_BYTES = 12;

    @Override
    public final boolean probe(TiffDataReader reader, long offset, List<TiffTagEntry> collector) {
        try {
            long pos = offset;
            long remaining = reader.getLength() - pos;
            String header = reader.readString(pos, Math.min(8, remaining));
            if (!"".equals(header) && !"GENERALE".equals(header)) {
                return false;
            }
            pos += HEADER_BYTES;

            collector.addRange(ExifReader.readEntries(reader, pos));
            return true;
        } catch (RuntimeException ignored) {
            return false;
        }
    }
}

/*
 * Probe that appends the entries ExifReader.readEntries finds 12 bytes past the offset, but only
 * when the up-to-12 characters read there equal the marker exactly. A mismatch or any
 * RuntimeException returns false.
 */
package com.aspose.drawing.internal.detect;

import com.aspose.drawing.internal.exif2.ExifReader;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Reads the directory that begins after a 12-byte header, but only when
 * those 12 bytes match the expected marker exactly.
 */
public class ZeroPrefixProbe implements FormatProbe {

    private static final int HEADER_BYTES = 12;

    @Override
    public final boolean probe(TiffDataReader reader, long offset, List<TiffTagEntry> collector) {
        try {
            long pos = offset;
            long remaining = reader.getLength() - pos;
            // The adjustment starts at 0 and becomes 12 only on a match; with offset 20, the
            // entries are read from 32.
            long adjustment = 0;

            // The read is capped by the bytes left after the offset, so a shorter read can only
            // match a marker of that shorter length.
            String text = reader.readString(pos, Math.min(HEADER_BYTES, remaining));
            if (text.equals("")) {
                adjustment += HEADER_BYTES;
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

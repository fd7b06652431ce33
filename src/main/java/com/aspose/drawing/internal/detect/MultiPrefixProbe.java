/*
 * Probe that compares up to 15 characters read at the offset against four signatures. On a match
 * it appends the entries ExifReader.readEntries finds 12 bytes further on and returns true. Any
 * other case, or any RuntimeException, gives false.
 */
package com.aspose.drawing.internal.detect;

import com.aspose.drawing.internal.exif2.ExifReader;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Reads the directory after a 12-byte signature when the header starts with
 * one of four known signatures.
 */
public class MultiPrefixProbe implements FormatProbe {

    private static final int WINDOW = 15;
    private static final int SIGNATURE_BYTES = 12;

    @Override
    public final boolean probe(TiffDataReader reader, long offset, List<TiffTagEntry> collector) {
        try {
            long pos = offset;
            long remaining = reader.getLength() - pos;
            // The window is capped by the bytes left after the offset, and it is longer than the
            // 12 bytes that are skipped.
            String header = reader.readString(pos, Math.min(WINDOW, remaining));

            if (header.startsWith("")
                    || header.startsWith("")
                    || header.startsWith("")
                    || header.startsWith("")) {
                // With offset 40, the entries are read from 52.
                collector.addRange(ExifReader.readEntries(reader, pos + SIGNATURE_BYTES));
                return true;
            }
            return false;
        } catch (RuntimeException ignored) {
            return false;
        }
    }
}

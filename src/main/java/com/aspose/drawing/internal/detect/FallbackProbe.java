package com.aspose.drawing.internal.detect;

import com.aspose.drawing.internal.exif2.ExifReader;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Catch-all strategy: reads the directory at the original offset without
 * adjustment. Any failure is reported as a non-match.
 */
public class FallbackProbe implements FormatProbe {

    @Override
    public final boolean probe(TiffDataReader reader, long offset, List<TiffTagEntry> collector) {
        try {
            collector.addRange(ExifReader.readEntries(reader, offset));
            return true;
        } catch (RuntimeException ignored) {
            return false;
        }
    }
}

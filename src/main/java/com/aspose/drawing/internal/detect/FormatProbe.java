package com.aspose.drawing.internal.detect;

import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Strategy interface for reading directory entries at a specific offset,
 * adjusted for a recognised header.
 */
public interface FormatProbe {

    /**
     * Attempt to read directory entries at the given offset and append them.
     *
     * @param reader    random-access data source
     * @param offset    hypothesized start offset
     * @param collector accumulator for the entries that were read
     * @return {@code true} if the header matched and the entries were read;
     *         {@code false} if a subsequent strategy should be tried
     */
    boolean probe(TiffDataReader reader, long offset, List<TiffTagEntry> collector);
}

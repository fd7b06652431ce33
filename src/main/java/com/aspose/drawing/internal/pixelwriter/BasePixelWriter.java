/*
 * Base for scanline converters whose decoded int pixels are color-converted through
 * ColorConversion using the tag set's ICC profile stream. Subclasses supply the per-pixel writing;
 * this class adds only the afterDecode step.
 */
package com.aspose.drawing.internal.pixelwriter;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.tiffcodec.TiffRasterDecoder;
import com.aspose.drawing.internal.geometry2.ColorConversion;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Base for pixel writers. afterDecode converts the given range only when the tags carry an ICC
 * profile stream.
 */
public abstract class BasePixelWriter extends TiffRasterDecoder.ScanlineConverter {
    protected BasePixelWriter(final TiffTagSet tags, final int width, final int height, final int rowsPerBlock, final int totalBits, final MemoryScope scope) {
        super(tags, width, height, rowsPerBlock, totalBits, scope);
    }

    @Override
    protected void afterDecode(final int[] intBuffer, final int offset, final int length) {
        // The profile stream is looked up on the tag set on every call rather than kept from
        // construction.
        final MemoryStream memoryStream = tagSet.getIccProfileStream();
        if (memoryStream == null) {
            return;
        }

        ColorConversion.convertPixels(
                memoryStream,
                intBuffer,
                offset,
                length
        );
    }
}

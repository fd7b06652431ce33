/*
 * Copies data and tag entries onto a container reader. Each value comes from the explicit argument
 * or, when that argument is null, from the other reader. Each part is applied only when the
 * container is of the matching renderer type, so one call may update both parts, one or neither.
 */
package com.aspose.drawing.internal.pagecopy;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.tiffcodecs.BufferedPageRenderer;
import com.aspose.drawing.internal.tiffcodecs.TiffPageRenderer;
import com.aspose.drawing.internal.tiff.TiffStripReader;
import com.aspose.drawing.internal.tiff.TiffTagEntry;

public final class FontTableUpdater {
    private FontTableUpdater() {
    }

    public static void apply(TiffStripReader container, TiffStripReader other, byte[] data, TiffTagEntry[] tags) {
        BufferedPageRenderer containerBuffered = TypeHelper.as(container, BufferedPageRenderer.class);
        if (containerBuffered != null) {
            byte[] resultData = data;
            if (resultData == null) {
                // If other is not a BufferedPageRenderer, the container's data is set to null.
                resultData = TypeHelper.is(other, BufferedPageRenderer.class) ? ((BufferedPageRenderer) other).getData() : null;
            }
            containerBuffered.setData(resultData);
        }
        TiffPageRenderer containerTiff = TypeHelper.as(container, TiffPageRenderer.class);
        if (containerTiff != null) {
            TiffTagEntry[] resultTags = tags;
            if (resultTags == null) {
                // If other is not a TiffPageRenderer, the container's tag entries are set to null.
                resultTags = other instanceof TiffPageRenderer ? ((TiffPageRenderer) other).getTagEntries() : null;
            }
            containerTiff.setTagEntries(resultTags);
        }
    }
}

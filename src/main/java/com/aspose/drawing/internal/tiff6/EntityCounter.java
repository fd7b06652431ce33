package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.UnknownTiffDataType;

public final class EntityCounter {
    private EntityCounter() {
    }

    /**
     * A null array counts as 0. Null entries and UnknownTiffDataType entries are skipped even if
     * they hold values.
     */
    public static int countVisible(TiffTagEntry[] tags) {
        int count = 0;
        if (tags != null) {
            for (TiffTagEntry tag : tags) {
                if (tag != null && !TypeHelper.isInstanceOf(tag, UnknownTiffDataType.class) && tag.hasValue()) {
                    count++;
                }
            }
        }
        return count;
    }
}

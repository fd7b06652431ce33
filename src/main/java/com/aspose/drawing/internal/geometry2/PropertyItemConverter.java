/*
 * Maps a PropertyItem to and from a RasterBuffer by reusing the raster fields. The id goes into
 * width, the type into depth, the length into height and the value bytes into pixels, and the
 * reverse method reads the same fields back. A null argument gives null in both directions.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.imaging.PropertyItem;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.raster2.RasterBuffer;

public final class PropertyItemConverter {
    /**
     * Converts {@code com.aspose.drawing.imaging.PropertyItem} to {@code com.aspose.drawing.internal.raster2.RasterBuffer}
     *
     * @return converted value
     */
    public static RasterBuffer toInternalItem(PropertyItem item) {
        if (item == null) {
            return null;
        }

        RasterBuffer rbuf = new RasterBuffer();
        // Width, depth and height hold property metadata here and are not image dimensions.
        rbuf.setWidth(item.getId());
        rbuf.setDepth(item.getType());
        rbuf.setHeight(item.getLen());

        // A null value leaves the pixels unset instead of storing null. The length is copied as
        // given and is not checked against the value's size.
        if (item.getValue() != null) {
            rbuf.setPixels(item.getValue());
        }

        return rbuf;
    }

    /**
     * Converts {@code com.aspose.drawing.internal.raster2.RasterBuffer} to {@code com.aspose.drawing.imaging.PropertyItem}
     *
     * @return converted value
     */
    public static PropertyItem toPropertyItem(RasterBuffer prop) {
        if (prop == null) {
            return null;
        }

        PropertyItem item = PropertyItem.create();
        item.setId(prop.getWidth());
        item.setType(prop.getDepth());
        item.setLen(prop.getHeight());

        if (prop.getPixels() != null) {
            // The stored pixels are cast back to byte[] through TypeHelper, which completes the
            // round trip begun in toInternalItem.
            item.setValue(TypeHelper.castTo(prop.getPixels(), byte[].class));
        }

        return item;
    }
}

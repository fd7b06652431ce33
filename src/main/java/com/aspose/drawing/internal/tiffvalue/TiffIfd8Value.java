/*
 * Stores 8-byte values like TiffLong8Value but reports TIFF field type 18.
 */
package com.aspose.drawing.internal.tiffvalue;

public class TiffIfd8Value extends TiffLong8Value {
    public TiffIfd8Value(int tagId) {
        super(tagId);
    }

    @Override
    public int getDataType() {
        return 18;
    }
}

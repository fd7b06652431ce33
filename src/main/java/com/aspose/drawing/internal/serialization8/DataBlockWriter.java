/*
 * Writes compressed image bytes verbatim with no length prefix, so the enclosing record's size
 * must already account for them; BitmapDataWriter uses it for bitmap type 1.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.CompressedImageData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class DataBlockWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        CompressedImageData compressedImgData = (CompressedImageData) data;
        writer.writeBytes(compressedImgData.getCompressedData());
    }
}

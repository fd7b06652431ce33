/*
 * Reads every byte from the current position to the end of the stream as compressed image data.
 * BitmapReader uses it for type 1, and nothing is left in the stream after it.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.CompressedImageData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class RawDataReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final CompressedImageData record = new CompressedImageData();

        long startPos = reader.getBaseStream().getPosition();
        record.setCompressedData(reader.readBytes((int)(reader.getBaseStream().getLength() - startPos)));

        return record;
    }
}

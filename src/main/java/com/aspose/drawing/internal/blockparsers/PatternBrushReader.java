/*
 * Reads a texture brush: its flags and wrap mode, then optional transform and image data through
 * BrushDataReader.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TextureBrushData;
import com.aspose.drawing.internal.emfplus.TransformedImageData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class PatternBrushReader extends AbstractReader
{
    public PatternBrushReader(int recordSize)
    {
        this.recordSize = recordSize;
    }

    private final int recordSize;

    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final TextureBrushData record = new TextureBrushData();

        record.setBrushDataFlags(reader.readUInt32() & 0xFFFFFFFFL);
        // The signed wrap mode is widened and masked, so -1 is stored as 4294967295.
        record.setWrapMode(reader.readInt32() & 0xFFFFFFFFL);

        // Takes off 8 for the two fields just read, so a size of 92 leaves 84. BrushDataReader
        // also receives the flags that decide whether a transform follows.
        final int s = recordSize - 8;
        record.setOptionalData((TransformedImageData) new BrushDataReader(record.getBrushDataFlags(), s).parse(reader));

        return record;
    }
}

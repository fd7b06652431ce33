/*
 * Reads a text record whose string and spacing array sit at offsets measured from streamStart.
 * After the fixed fields it seeks to the string, then to the spacing array. wideUnits selects two
 * bytes per character, charset 1200, and 2-byte alignment before the string offset. The stream is
 * left just after the spacing bytes.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.emf.TextRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.internal.uri.BitConverter;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.collections.Generic.List;

public class TextRecordReader extends RecordReader
{
    /**
     * The absolute stream position of the record; both offset fields are added to it to form
     * absolute seek targets.
     */
    private final long streamStart;
    private boolean wideUnits = false;

    public TextRecordReader(long streamStart, boolean wideUnits)
    {
        this.streamStart = streamStart;
        this.wideUnits = wideUnits;
    }

    @Override
    public TextRecord read(BinaryStreamReader reader)
    {
        TextRecord textRecord = new TextRecord();

        textRecord.setReference(new WmfSizeReader().read(reader));
        textRecord.setCharCount(reader.readUInt32());

        // The alignment is 2 in wide mode and 1 otherwise, applied before the string offset is
        // read.
        PrimitiveArrayReaders.alignStream(reader.getStream(), wideUnits ? 2 : 1);
        textRecord.setOffsetString(reader.readUInt32());
        textRecord.setOptions(reader.readUInt32() & 0xFFFFFFFFL);
        textRecord.setRectangle(new WmfExtentReader().read(reader));

        PrimitiveArrayReaders.alignStream(reader.getStream(), 4);
        textRecord.setOffsetDx(reader.readUInt32());

        // offsets are relative to the start of the record (origin 0)
        reader.getStream().seek(streamStart +  (textRecord.getOffsetString() & 0xFFFFFFFFL), 0);
        // The byte count is character count times unit size; for example, 5 wide characters read
        // 10 bytes.
        textRecord.setStringBuffer(reader.readBytes((int) textRecord.getCharCount() * (wideUnits ? 2 : 1)));

        if (wideUnits)
        {
            textRecord.setCharset(1200);
        }

        reader.getStream().seek(streamStart +  (textRecord.getOffsetDx() & 0xFFFFFFFFL), 0);

        int limitDx = (int) textRecord.getCharCount();

        // option 0x2000: two spacing values per character
        boolean dxTwoValues = (textRecord.getOptions() & 0x2000) == 0x2000;

        if (dxTwoValues)
        {
            // The left shift doubles the count. For example, 5 characters with option 0x2000 need
            // 10 values, read below as 40 bytes.
            limitDx = limitDx << 1;
        }

        List<Long> buffer = new List<Long>(limitDx);

        byte[] bytes = reader.readBytes(limitDx << 2);

        // The loop runs once per character and takes one or two 4-byte values each time, moving
        // offset through the bytes read above in step.
        for (int k = 0, offset = 0; k < (textRecord.getCharCount() & 0xFFFFFFFFL); k ++)
        {
            buffer.addItem(BitConverter.toUInt32(bytes, offset));
            offset += 4;

            if (dxTwoValues)
            {
                buffer.addItem(BitConverter.toUInt32(bytes, offset));
                offset += 4;
            }
        }

        textRecord.setDxBuffer(ArrayUtil.unboxLongs(buffer.toArray(new Long[0])));

        return textRecord;
    }
}

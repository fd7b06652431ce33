/*
 * Parses a DrawStringRecord body: brush id, format id, string length, a layout rectangle and the
 * string, then keeps every remaining body byte as padding. The stream position is noted before the
 * first read, so the padding size can be worked out from what was consumed.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.blockparsers.QuadLongReader;
import com.aspose.drawing.internal.emf2.DrawStringRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.system.io.Stream;

public class StreamDataOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        DrawStringRecord drawStringRecord = new DrawStringRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        // This must be taken before any read. Moving it later would shrink the consumed count and
        // make the padding read too many bytes.
        long position = stream.getPosition();
        drawStringRecord.setBrushId(reader.readInt32());
        drawStringRecord.setFormatId(reader.readInt32());
        drawStringRecord.setLength(reader.readInt32());
        // The length is bounded by the data size before the string is read; a negative or larger
        // value throws.
        if (drawStringRecord.getLength() < 0 || drawStringRecord.getLength() > drawStringRecord.getDataSize()) {
            throw new IllegalArgumentException("String length exceeds record size");
        }
        drawStringRecord.setLayoutRect((FloatRectangle) new QuadLongReader().parse(reader));
        // After this read, the padding size is the data size minus the bytes consumed since the
        // saved position. For example, data size 60 with 52 bytes consumed gives 8 padding bytes.
        drawStringRecord.setStringData(PrimitiveArrayReaders.readString(drawStringRecord.getLength(), reader));
        // the bytes left in the record after the string are padding
        drawStringRecord.setAlignmentPadding(reader.readBytes(
                drawStringRecord.getDataSize() - (int) (stream.getPosition() - position)));

        value[0] = drawStringRecord;
        return true;
    }
}

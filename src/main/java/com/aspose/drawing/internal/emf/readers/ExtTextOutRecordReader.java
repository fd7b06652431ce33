/*
 * Parses a text-bearing record body into a MetricsRecord that replaces records[0]. The body holds
 * two 16-bit fields, three 32-bit fields, two floats, an optional rectangle, then a label whose
 * byte length is twice the value given to setOffsetA. It always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.MetricsRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class ExtTextOutRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        MetricsRecord rec = new MetricsRecord(records[0]);
        rec.setStyleFlags(reader.readShort());
        rec.setCount(reader.readShort());
        rec.setOffsetA(reader.readInt());
        long offsetB = reader.readInt() & 0xffffffffL;
        rec.setOffsetB(offsetB);
        rec.setOffsetC(reader.readInt() & 0xffffffffL);
        // intBitsToFloat reinterprets the raw 32 bits as an IEEE 754 float rather than converting
        // the integer value.
        rec.setScaleX(Float.intBitsToFloat(reader.readInt()));
        rec.setScaleY(Float.intBitsToFloat(reader.readInt()));

        // the rectangle is only present when the 256 bit is not set
        if ((offsetB & 256) == 0)
        {
            rec.setColorSpace(new WmfExtentReader().read(reader));
        }

        // read Label
        byte[] bytes = reader.readBytes((int) rec.getOffsetA() << 1);
        String label = ByteEncoder.getInstance().decode(bytes);
        rec.setLabel(label);
        rec.setPayload(ByteEncoder.getInstance().encode(label));

        records[0] = rec;
        return true;
    }
}

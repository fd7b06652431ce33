/*
 * Writes four byte arrays back to back, first to fourth, with no lengths or separators, so their
 * sizes cannot be recovered from this output alone.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.ByteArraysData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class QuadWriter2 extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        ByteArraysData byte4Data = (ByteArraysData)data;
        writer.writeBytes(byte4Data.getFirstBytes());
        writer.writeBytes(byte4Data.getSecondBytes());
        writer.writeBytes(byte4Data.getThirdBytes());
        writer.writeBytes(byte4Data.getFourthBytes());
    }
}

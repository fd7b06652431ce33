package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.ColorEntry;
import com.aspose.drawing.internal.bmp2.ColorTable;
import com.aspose.drawing.internal.icon.Record;

public class WmfPaletteReader extends WmfRecordReader {
    @Override
    public ColorTable read(BinaryStreamReader reader) {
        ColorTable table = new ColorTable();
        table.setStartIndex(reader.readUInt16()); // uint16_t
        if (((table.getStartIndex() & 0xffff) != 0x0300))
        {
            // seek origin 0: from the beginning of the stream
            reader.getBaseStream().seek(table.getStartIndex() & 0xffff, 0);
        }
        table.setEntryCount(reader.readUInt16()); // uint16_t
        table.setEntries(new ColorEntry[table.getEntryCount()]);
        for (int i = 0; i < (table.getEntryCount() & 0xffff); i++)
        {
            table.getEntries()[i] = new WmfColorReader().read(reader);
        }

        return table;
    }
}

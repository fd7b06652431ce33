/*
 * Reads a colour table: an unsigned 16-bit start index, an unsigned 16-bit entry count, then that
 * many four-byte entries through WmfColorReader. For example, a count of 3 consumes 4 + 3 × 4 = 16
 * bytes.
 */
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
        table.setEntryCount(reader.readUInt16()); // uint16_t
        table.setEntries(new ColorEntry[table.getEntryCount()]);
        // The count is masked to 0 to 65535 for the loop. A count of zero leaves an empty array
        // and reads nothing further.
        for (int i = 0; i < (table.getEntryCount() & 0xffff); i++)
        {
            table.getEntries()[i] = new WmfColorReader().read(reader);
        }

        return table;
    }
}

/*
 * Serializes a ChangingElementList at a given offset. It writes a 16-bit count, then, only when
 * the count is nonzero, the flag byte, count plus one change values and the raw data bytes.
 */
package com.aspose.drawing.internal.encoding;

import com.aspose.drawing.internal.cffreading.CffDataWriter;
import com.aspose.drawing.internal.cffdata.ChangingElementList;

public class TableWriter
{
    public TableWriter(CffDataWriter writer)
    {
        this.output = writer;
    }

    private final CffDataWriter output;

    public final void writeTable(ChangingElementList table, long offset)
    {
        output.seek(offset);

        // Masking keeps the low 16 bits of the count; an empty table produces only this field.
        output.writeCard16(table.getCount() & 0xFFFF);

        if (table.getCount() > 0)
        {
            output.writeCard8(table.getFlag());

            // write changes
            for (int i = 0; i <= table.getCount(); i++)
            {
                // Each change passes the flag byte as writeVariable's first argument. The loop
                // reads count+1 entries, matching OffsetTrackingBuffer's leading start offset plus
                // one end offset per block.
                output.writeVariable(table.getFlag() & 0xFF, table.getChanges()[i]);
            }

            // write data
            for (int i = 0; i < table.getData().length; i++)
            {
                output.writeByte(table.getData()[i]);
            }
        
        }
    }
}

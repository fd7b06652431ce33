/*
 * Reads an offset list at its own offset and loads one RuleTable per entry, each located relative
 * to this table's offset and kept in file order.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class RuleSetTable extends OpenTypeTable
{

    RuleSetTable(long offset, long relativeOffset)
    {
        super(offset, relativeOffset);
    }

    private final List<RuleTable> rules = new List<RuleTable>();

    public final int getRuleCount()
    {
        return rules.size();
    }

    public final RuleTable getRule(int index)
    {
        return rules.get_Item(index);
    }

    public final RuleTable[] getRules()
    {
        return rules.toArray(new RuleTable[0]);
    }

    @Override
    public void parse(FontReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);

        List<Integer> subruleOffsets = OpenTypeTable.readIntegerList(reader);
        int size = subruleOffsets.size();
        for (int i = 0; i < size; i++)
        {
            // Each entry is masked to an unsigned 16-bit value before it is used as a relative
            // offset.
            rules.addItem(OpenTypeTable.loadTable(new RuleTable(offset & 0xFFFFFFFFL, subruleOffsets.get_Item(i) & 0xFFFFL), reader));
        }
    }
}

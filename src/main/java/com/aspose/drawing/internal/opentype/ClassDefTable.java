/*
 * Reads a list of 16-bit pairs from the font and turns each pair into a SequenceLookupRecord. The
 * first value of a pair is kept as an index, and the second locates an AnchorTable relative to
 * this table's offset. parse must run before getRangeCount or getRange report anything; until then
 * the list is empty.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class ClassDefTable extends OpenTypeTable
{

    private static class ClassRangeRecord
    {
        public int key = 0;
        public int offset = 0;

        public ClassRangeRecord(int key, int offset)
        {
            this.key = key;
            this.offset = offset;
        }
    }

    public static ClassDefTable create(long baseOffset)
    {
        return new ClassDefTable(baseOffset);
    }


    /**
     * Filled only by parse, in file order. getRange indexes into it directly, so valid indices run
     * from 0 to getRangeCount() - 1.
     */
    private final List<SequenceLookupRecord> classRanges = new List<SequenceLookupRecord>();

    ClassDefTable(long baseOffset)
    {
        super(baseOffset);
    }

    public final int getRangeCount()
    {
        return classRanges.size();
    }

    public final SequenceLookupRecord getRange(int index)
    {
        return classRanges.get_Item(index);
    }

    @Override
    public void parse(FontReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);

        int classRangeCount = reader.readUInt16();
        // Every pair is read before any AnchorTable is loaded, so the pair array is consumed in
        // one sequential pass before table loading begins.
        List<ClassRangeRecord> records = new List<ClassRangeRecord>();

        for (int i = 0; i < (classRangeCount & 0xFFFF); i++)
        {
            records.addItem(new ClassRangeRecord(reader.readUInt16(),reader.readUInt16()));
        }

        for (int i = 0; i < records.size(); i++)
        {
            // The AnchorTable lies at this table's offset plus the pair's offset. With offset
            // 0x100 and a pair offset of 0x20, it is loaded from 0x120.
            classRanges.addItem(new SequenceLookupRecord(records.get_Item(i).key & 0xFFFF,
                    OpenTypeTable.loadTable(new AnchorTable((offset & 0xFFFFFFFFL) + (records.get_Item(i).offset & 0xFFFF) & 0xFFFFFFFFL), reader)));
        }
    }
}

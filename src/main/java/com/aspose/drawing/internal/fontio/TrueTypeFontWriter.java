package com.aspose.drawing.internal.fontio;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.DictionaryEntry;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.IndexedStreams;
import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Serializes a TtfFont into a complete sfnt file. Each table is built through its serializer, and
 * only those whose tag appears in the font's loggedTags are kept, ordered by ordinal tag
 * comparison. The writer then emits the offset table, the table directory and the table data.
 * Output is first assembled in a MemoryStream because head.checkSumAdjustment depends on the
 * checksum of the whole file. That field is patched in the buffered bytes, and only the final
 * array is written to output.
 */
public class TrueTypeFontWriter extends com.aspose.drawing.internal.fontengine.FontSaver {
    @Override
    public void save() {
        // The font being saved must be a TtfFont, or this cast throws.
        TtfFont ttf = (TtfFont) this.font;
        MemoryStream buffer = new MemoryStream();
        FontWriter writer = new FontWriter(buffer, false);
        try {
            Hashtable2 tables = new Hashtable2();
            ObjectList tableList = new ObjectList();
            // cvt, fpgm and prep get an entry only when they hold non-empty data. The other ten
            // always get one, marked present only when their getter returned a table.
            if (ttf.getTtfFont().getCvtTable() != null && ttf.getTtfFont().getCvtTable().data != null && ttf.getTtfFont().getCvtTable().data.length > 0)
                tables.addItem("cvt", createTable("cvt", ttf.getTtfFont().getCvtTable()));
            if (ttf.getTtfFont().getFpgmTable() != null && ttf.getTtfFont().getFpgmTable().data != null && ttf.getTtfFont().getFpgmTable().data.length > 0)
                tables.addItem("fpgm", createTable("fpgm", ttf.getTtfFont().getFpgmTable()));
            tables.addItem("glyf", createTable("glyf", ttf.getTtfFont().getGlyfTable()));
            tables.addItem("head", createTable("head", ttf.getTtfFont().getHeadTable()));
            tables.addItem("hhea", createTable("hhea", ttf.getTtfFont().getHheaTable()));
            tables.addItem("hmtx", createTable("hmtx", ttf.getTtfFont().getHmtxTable()));
            tables.addItem("loca", createTable("loca", ttf.getTtfFont().getLocaTable()));
            tables.addItem("maxp", createTable("maxp", ttf.getTtfFont().getMaxpTable()));
            if (ttf.getTtfFont().getPrepTable() != null && ttf.getTtfFont().getPrepTable().program != null && ttf.getTtfFont().getPrepTable().program.length > 0)
                tables.addItem("prep", createTable("prep", ttf.getTtfFont().getPrepTable()));
            tables.addItem("name", createTable("name", ttf.getTtfFont().getNameTable()));
            tables.addItem("cmap", createTable("cmap", ttf.getTtfFont().getCmapTable()));
            tables.addItem("post", createTable("post", ttf.getTtfFont().getPostTable()));
            tables.addItem("OS/2", createTable("OS/2", ttf.getTtfFont().getOs2Table()));

            // keep only the tables listed in the source font, sorted by tag
            IndexedStreams sortedTags = new IndexedStreams(new TrueTypeFontWriter.TagComparator());
            // Tables built here but not logged for the source font are left out of the output.
            Iterator tagIterator = ttf.getTtfFont().loggedTags.iterator();
            try {
                while (tagIterator.hasNext()) {
                    String tag = (String) tagIterator.next();
                    Iterator keyIterator = tables.getKeys().iterator();
                    try {
                        while (keyIterator.hasNext()) {
                            String key = (String) keyIterator.next();
                            if (StringFormatter.areEqual(key, tag)) {
                                sortedTags.addItem(key, key);
                            }
                        }
                    } finally {
                        if (TypeHelper.isOfType(keyIterator, Disposable.class))
                            ((Disposable) keyIterator).dispose();
                    }
                }
            } finally {
                if (TypeHelper.isOfType(tagIterator, Disposable.class))
                    ((Disposable) tagIterator).dispose();
            }

            Iterator sortedIterator = sortedTags.iterator();
            try {
                while (sortedIterator.hasNext()) {
                    TrueTypeFontWriter.FontTable table = (TrueTypeFontWriter.FontTable) tables.getValue(((DictionaryEntry) sortedIterator.next()).getKey());
                    // Entries whose getter returned null stay in the hashtable but are not
                    // written.
                    if (table.present) {
                        tableList.addItem(table);
                    }
                }
            } finally {
                if (TypeHelper.isOfType(sortedIterator, Disposable.class))
                    ((Disposable) sortedIterator).dispose();
            }

            // table data starts after the 12-byte offset table and a 16-byte record per table
            long offset = 16L * tableList.size() + 12L & 0xffffffffL;
            // offset table: version 1.0, numTables, searchRange, entrySelector, rangeShift
            writer.writeUInt32(65536L);
            writer.writeUInt16(tableList.size() & 0xffff);
            // At most 13 tables can be listed, so the index stays inside the 21-entry lookup.
            int entrySelector = TrueTypeFontWriter.log2Table[tableList.size()];
            // searchRange = 2^entrySelector × 16. For example, with 13 tables entrySelector is 3,
            // searchRange is 128 and rangeShift is (13 − 8) × 16 = 80.
            writer.writeUInt16((1 << (entrySelector & 0xffff)) * 16 & 0xffff);
            writer.writeUInt16(entrySelector);
            writer.writeUInt16((tableList.size() - (1 << (entrySelector & 0xffff))) * 16 & 0xffff);

            Iterator recordIterator = tableList.iterator();
            try {
                while (recordIterator.hasNext()) {
                    TrueTypeFontWriter.FontTable table = (TrueTypeFontWriter.FontTable) recordIterator.next();
                    String tableTag = table.tag;
                    String name = "os/2".equals(tableTag) ? "OS/2" : tableTag;
                    // Three-character tags such as "cvt" are padded with a space to the four bytes
                    // a tag occupies.
                    writer.writeTag(name.length() == 4 ? name : StringFormatter.concat(new String[]{name, " "}));
                    writer.writeUInt32(table.checksum);
                    writer.writeUInt32(offset);
                    writer.writeUInt32(table.length);
                    // Advances by the serialized data length, so each record points immediately
                    // after the previous table's bytes in the same order they are written below.
                    offset = (offset & 0xffffffffL) + (table.data.length & 0xffffffffL) & 0xffffffffL;
                }
            } finally {
                if (TypeHelper.isOfType(recordIterator, Disposable.class))
                    ((Disposable) recordIterator).dispose();
            }

            long checksumPosition = 0L;
            Iterator dataIterator = tableList.iterator();
            try {
                while (dataIterator.hasNext()) {
                    TrueTypeFontWriter.FontTable table = (TrueTypeFontWriter.FontTable) dataIterator.next();
                    if ("head".equals(table.tag)) {
                        // Records the absolute buffer position of head's checkSumAdjustment field,
                        // which the head table reports as an offset within its own data.
                        checksumPosition = writer.getPosition() + ttf.getTtfFont().getHeadTable().checksumAdjustmentOffset;
                    }
                    writer.write(table.data);
                }
            } finally {
                if (TypeHelper.isOfType(dataIterator, Disposable.class))
                    ((Disposable) dataIterator).dispose();
            }

            buffer.close();
            byte[] bytes = buffer.toArray();
            // A position of zero means no head table was written, and then no adjustment is
            // patched.
            if (checksumPosition != 0L) {
                for (int index = 0; index < 4; index++) {
                    // The field must be zero while the whole-font checksum is computed, or the
                    // adjustment would include its own stale value.
                    bytes[(int) (checksumPosition + index)] = 0;
                }
                // head.checkSumAdjustment = 0xB1B0AFBA minus the checksum of the whole font
                long checksumAdjustment = 2981146554L - (com.aspose.drawing.internal.fonttable.FontTable.computeChecksum(bytes) & 0xffffffffL) & 0xffffffffL;
                MemoryStream patchStream = new MemoryStream(bytes);
                try {
                    patchStream.setPosition(checksumPosition);
                    FontWriter patchWriter = new FontWriter(patchStream, false);
                    try {
                        patchWriter.writeInt32((int) checksumAdjustment);
                    } finally {
                        if (patchWriter != null)
                            patchWriter.dispose();
                    }
                    patchStream.close();
                } finally {
                    if (patchStream != null)
                        patchStream.dispose();
                }
            }
            // Output receives the file in one write, only after the checksum patch.
            output.write(bytes, 0, bytes.length);
        } finally {
            if (writer != null) {
                writer.dispose();
            }
        }
    }

    /**
     * The serializer fills data, length and checksum through one-element arrays used as
     * out-parameters. A null source table yields an entry with present false and null data.
     */
    private static TrueTypeFontWriter.FontTable createTable(String tag, com.aspose.drawing.internal.fonttable.FontTable table)
    {
        FontTable result = new FontTable();
        result.tag = tag;

        if (table != null)
        {
            result.present = true;
            byte[][] data = {result.data};
            long[] length = {result.length};
            long[] checksum = {result.checksum};
            table.serialize(data, length, checksum);
            result.data = data[0];
            result.length = length[0];
            result.checksum = checksum[0];
        }

        return result;
    }

    private static class TagComparator implements Comparator
    {
        @Override
        public final int compare(Object x, Object y)
        {
            return StringFormatter.compareOrdinal((String) x, (String) y);
        }
    }

    /**
     * Directory entry for one table. length is the value written to the directory, while data is
     * exactly what is appended to the file.
     */
    private static class FontTable
    {
        public String tag = null;
        public boolean present = false;
        public byte[] data = null;
        public long checksum = 0L;
        public long length = 0L;
    }

    // floor(log2(n)) for table counts 0..20
    public static final int[] log2Table = new int[]{
        0,0,
        1,1,
        2,2,2,2,
        3,3,3,3,3,3,3,3,
        4,4,4,4,4
    };
}

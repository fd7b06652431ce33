/*
 * Parses an sfnt table directory: a 12-byte header, then one 16-byte record per table holding tag,
 * checksum, offset and length. The header carries the version, the table count and three
 * binary-search fields. Records tagged DSIG are dropped. numTables is then rewritten to the number
 * of records kept, so after a DSIG record it no longer agrees with the header's searchRange
 * fields.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.arrays4.ScriptHost;
import com.aspose.drawing.internal.enums2.GlyphList;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Table of table records
 */
public class TableDirectory {
    public static final int headerSize = 12;
    public long version;
    public int numTables;
    public int searchRange;
    public int entrySelector;
    public int rangeShift;
    public TableRecord[] tableRecords;

    public TableDirectory(byte[] directory) {
        ByteReader reader = new ByteReader(directory);

        version = reader.readUInt32();
        numTables = reader.readUInt16();
        searchRange = reader.readUInt16();
        entrySelector = reader.readUInt16();
        rangeShift = reader.readUInt16();

        GlyphList tableList = new GlyphList(numTables & 0xffff);

        for (int i = 0; i < (numTables & 0xffff); i++) {
            TableRecord tableRecord = new TableRecord();
            // The tag's 32-bit value is converted to text by TagCodec.decode, and the DSIG
            // comparison below uses that text.
            tableRecord.tag = TagCodec.decode(reader.readUInt32());
            tableRecord.checksum = reader.readUInt32();
            tableRecord.offset = reader.readUInt32();
            tableRecord.length = reader.readUInt32();

            if (!StringFormatter.areEqual(tableRecord.tag, "DSIG")) {
                tableList.add(tableRecord);
            }
        }

        // For example, a header count of 10 that includes one DSIG record leaves numTables at 9
        // and tableRecords with 9 entries.
        numTables = tableList.size() & 0xffff;
        tableRecords = ScriptHost.getTArrayByType(
                tableList.toArray(ScriptHost.getTArray(TableRecord.class)), TableRecord[].class);
    }
}

/*
 * Reads and writes the font's naming table. readFields parses the record headers and string
 * storage, keeps only records of one platform, encoding and language, and returns them as a
 * name-to-string dictionary. calculateSize goes the other way: it builds a Macintosh and a Windows
 * record for each known field name, sorts them, caches the array as the "names" field and returns
 * the byte size. writeFields emits that cached array, so calculateSize must run first.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class NameTable extends FontTable {
    public NameTable(long offset, long length, long checksum) {
        super("name", offset, length, checksum);
    }

    public NameTable(Dictionary<String, Object> fields) {
        super("name");
        this.fields = fields;
    }

    @Override
    public Dictionary<String, Object> readFields(FontDataReader r, FontInfo font) {
        r.setPosition(this.offset);
        r.readUInt16(); // format selector, not used
        int count = r.readUInt16();
        int stringOffset = r.readUInt16();
        List<NameRecord> nameRecords = new List<NameRecord>();
        for (int i = 0; i < (count & 0xFFFF); ++i) {
            int platformId = r.readUInt16();
            int encodingId = r.readUInt16();
            int languageId = r.readUInt16();
            int nameId = r.readUInt16();
            int length = r.readUInt16();
            int nameOffset = r.readUInt16();
            nameRecords.addItem(new NameRecord(platformId, encodingId, languageId, nameId, length, nameOffset));
        }
        // String storage starts stringOffset bytes past the table start, and each record's offset
        // counts from there; a table at 1000 with stringOffset 54 and a record offset of 10 reads
        // from 1064.
        long dataOffset = (this.offset & 0xFFFFFFFFL) + (stringOffset & 0xFFFF) & 0xFFFFFFFFL;
        boolean hasWindowData = false;
        for (int i = 0; i < (count & 0xFFFF); ++i) {
            NameRecord record = nameRecords.get_Item(i);
            record.setData(r.readBytes((dataOffset & 0xFFFFFFFFL) + (record.getOffset() & 0xFFFF) & 0xFFFFFFFFL, record.getLength() & 0xFFFF));
            if (!hasWindowData) {
                // Finding one Windows record with encoding 1 and language 1033 is enough, so the
                // check is skipped after that, though the loop still reads every record's bytes.
                if (record.getPlatformId() == PlatformId.MICROSOFT && record.getEncodingId() == 1 && (record.getLanguageId() & 0xFFFF) == 1033) {
                    hasWindowData = true;
                }
            }
        }
        // Prefer Windows Unicode US English records when present, else Macintosh ones
        int targetPlatform = PlatformId.MACINTOSH;
        int targetEncoding = 0;
        int targetLanguage = 0;
        if (hasWindowData) {
            targetPlatform = PlatformId.MICROSOFT;
            targetEncoding = 1;
            targetLanguage = 1033;
        }
        Dictionary<String, Object> fields = new Dictionary<String, Object>();
        for (int i = 0; i < (count & 0xFFFF); ++i) {
            NameRecord record = nameRecords.get_Item(i);
            if (record.getPlatformId() == targetPlatform && record.getEncodingId() == targetEncoding && record.getLanguageId() == targetLanguage && NameIds.getInstance().containsId(record.getNameId())) {
                // Macintosh records (language 0) are decoded with decodeWithCodec and Windows ones
                // as UTF-16; records of another platform, encoding or language, or with an ID
                // unknown to NameIds, are dropped.
                fields.addItem(NameIds.getInstance().getName(record.getNameId()), (targetLanguage & 0xFFFF) == 0 ? ByteCodec.decodeWithCodec(record.getData()) : ByteCodec.decodeUtf16(record.getData()));
            }
        }
        return fields;
    }

    @Override
    public void writeFields(ByteWriter w, FontInfo font) {
        NameRecord[] records = TypeHelper.cast(((FontTable) font.getFontTables().get_Item("name")).getField("names"), NameRecord[].class);
        w.writeUInt16(0);
        w.writeUInt16(records.length & 0xFFFF);
        // The string offset is the 6-byte header plus 12 bytes per record; with 4 records it is
        // 54.
        w.writeUInt16(6 + records.length * 12 & 0xFFFF);
        int dataOffset = 0;
        for (NameRecord record : records) {
            w.writeUInt16(record.getPlatformId());
            w.writeUInt16(record.getEncodingId());
            w.writeUInt16(record.getLanguageId());
            w.writeUInt16(record.getNameId());
            w.writeUInt16(record.getData().length & 0xFFFF);
            // Offsets accumulate in the same order the data is written below, so each record
            // points at its own bytes; lengths and offsets are written as 16-bit values.
            w.writeUInt16(dataOffset & 0xFFFF);
            dataOffset += record.getData().length;
        }
        for (NameRecord record : records) {
            w.writeBytes(record.getData());
        }
    }

    @Override
    public long calculateSize(FontInfo font) {
        Dictionary<String, Object> table = (Dictionary<String, Object>) font.getTable("name");
        List<NameRecord> records = new List<NameRecord>();
        int totalSize = 6;
        Iterator iterator = table.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, Object> entry = (KeyValuePair<String, Object>) iterator.next();
                // The slot is pre-filled with 65535, and entries whose ID still reads 65535 after
                // the lookup are skipped.
                Integer[] nameId = { 65535 };
                NameIds.getInstance().getIdsByName().tryGetValue(entry.getKey(), nameId);
                byte[] macData = ByteEncoder.getAscii().getBytes((String) entry.getValue());
                byte[] windowsData = ByteCodec.encodeUtf16((String) entry.getValue());
                if ((nameId[0] & 0xFFFF) != 65535) {
                    NameRecord macRecord = new NameRecord(1, 0, 0, nameId[0], 0, 0);
                    macRecord.setData(macData);
                    NameRecord windowsRecord = new NameRecord(3, 1, 1033, nameId[0], 0, 0);
                    windowsRecord.setData(windowsData);
                    records.addItem(macRecord);
                    records.addItem(windowsRecord);
                    // Each name adds two 12-byte headers plus both encodings; one name with 2
                    // ASCII bytes and 4 UTF-16 bytes gives 6 + 12 + 2 + 4 + 12 = 36.
                    totalSize += 12 + macData.length + windowsData.length + 12;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Sorting uses NameRecord's platform, encoding, language and name ID order.
        records.sort();
        ((FontTable) font.getFontTables().get_Item("name")).setField("names", records.toArray(new NameRecord[0]));
        return totalSize & 0xFFFFFFFFL;
    }
}

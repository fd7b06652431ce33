/*
 * Keeps a font's cmap subtables in a hashtable keyed by platform and encoding. Each key holds a
 * list of entries that pair the ids with a parsed or generated subtable. A table read from a font
 * fills the map in readBody by walking the encoding records and building one subtable per
 * supported format. A table built for a new font starts with three empty format-4 subtables.
 * getBestSubtable picks and caches one subtable for lookups, and applyMapping adds a code-to-glyph
 * pair to the (0,3), (1,0) and (3,1) subtables. removeSubtable marks the table new, so serialize
 * rebuilds the whole cmap from the map instead of deferring to the base class.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.cmapsubtables.ByteEncodingSubtable;
import com.aspose.drawing.internal.cmapsubtables.CmapSubtable;
import com.aspose.drawing.internal.cmapsubtables.HighByteMappingSubtable;
import com.aspose.drawing.internal.cmapsubtables.HighByteRangeSubtable;
import com.aspose.drawing.internal.cmapsubtables.SegmentMappingSubtable;
import com.aspose.drawing.internal.cmapsubtables.SegmentedGroupSubtable;
import com.aspose.drawing.internal.cmapsubtables.SequentialGroupSubtable;
import com.aspose.drawing.internal.cmapsubtables.TrimmedTableSubtable;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.IndexedStreams;
import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Iterator;

public class CmapTable extends FontTable {
    /**
     * A new table registers format-4 subtables for the platform/encoding pairs (0,3), (1,0) and
     * (3,1), the same three pairs that applyMapping writes into.
     */
    CmapTable(TrueTypeFont font, Font2 input) {
        super(font, input);

        addSubtable(0, 3, 4);
        addSubtable(1, 0, 4);
        addSubtable(3, 1, 4);
    }

    /**
     * Encoding record plus its subtable and serialized bytes. The constructor always builds a
     * segment-mapping subtable whatever format is passed, and readBody replaces it with the
     * subtable it actually parsed.
     */
    private static class SubtableEntry extends EncodingRecord {
        public int format;
        public byte[] data;
        public long dataLength;
        public CmapSubtable subtable;

        public SubtableEntry(int platformID, int encodingID, int format, CmapTable owner) {
            super(platformID, encodingID);
            this.format = format;

            this.subtable = SegmentMappingSubtable.create(platformID, encodingID, owner);
        }

        /**
         * The subtable writes through one-element arrays used as out parameters. Their contents
         * are copied back, so data and dataLength hold the freshly written bytes and their count.
         */
        public final void serialize() {
            byte[][] dataOut = new byte[][]{data};
            long[] lengthOut = new long[]{dataLength};
            subtable.write(dataOut, lengthOut);
            data = dataOut[0];
            dataLength = lengthOut[0];
        }
    }

    /**
     * Map keys join the platform and encoding ids with an underscore; for example, platform 3 and
     * encoding 1 give "3_1".
     */
    private final String KEY_FORMAT = "{0}_{1}";
    private final Hashtable2 subtables = new Hashtable2();

    /**
     * Ids are masked to 16 bits before keying. Adding the same pair twice appends a second entry
     * to that key's list rather than replacing the first.
     */
    public final void addSubtable(int platform, int encoding, int format) {
        SubtableEntry stb = new SubtableEntry(platform & 0xFFFF, encoding & 0xFFFF, format, this);
        String key = formatKey(platform & 0xFFFF, encoding & 0xFFFF);
        if (!subtables.containsKey(key)) {
            subtables.add(key, new ObjectList());
        }
        ((ObjectList) subtables.get(key)).add(stb);
    }

    /**
     * Returns the subtables of every entry stored under the pair, in list order, or an empty array
     * when the pair has none.
     */
    public final CmapSubtable[] getSubtables(int platform, int encoding) {
        ensureLoaded();

        String key = formatKey(platform, encoding);
        if (!subtables.containsKey(key)) {
            return new CmapSubtable[0];
        }

        SubtableEntry[] entries = TypeHelper.cast(((ObjectList) subtables.get(key)).toArray(TypeHelper.typeOf(SubtableEntry.class)), SubtableEntry[].class);
        ObjectList res = new ObjectList();
        for (SubtableEntry entry : entries) {
            res.add(entry.subtable);
        }
        return TypeHelper.cast(res.toArray(TypeHelper.typeOf(CmapSubtable.class)), CmapSubtable[].class);
    }

    /**
     * The first non-null result is cached until removeSubtable clears it. Platform 0 encoding 4
     * goes to the front of the candidates, while other platform 0 entries, all platform 2 entries
     * and platform 3 encodings 1 and 4 go to the back. Platform 3 encodings 0 or 10 go to the
     * front and end the search at once. Platform 1 and other platform 3 encodings are never
     * chosen. For example, with only (1,0) and (3,1) present the result is the (3,1) subtable.
     * With none eligible the method returns null and nothing is cached.
     */
    public final CmapSubtable getBestSubtable() {
        ensureLoaded();

        if (bestSubtable != null) {
            return bestSubtable;
        }
        ObjectList subT = new ObjectList();

        int found = 0;
        Iterator keys = subtables.getKeys().iterator();
        try {
            outer:
            while (keys.hasNext()) {
                String k = (String) keys.next();
                Iterator entries = ((ObjectList) subtables.get(k)).iterator();
                try {
                    while (entries.hasNext()) {
                        CmapSubtable sub = ((SubtableEntry) entries.next()).subtable;
                        switch (sub.getPlatformId()) {
                            case 0:
                                if (sub.getEncodingId() == 4) {
                                    subT.insert(0, sub);
                                } else {
                                    subT.add(sub);
                                }
                                break;
                            case 2:
                                subT.add(sub);
                                break;
                            case 3:
                                if ((sub.getEncodingId() & 0xFFFF) == 0) {
                                    subT.insert(0, sub);
                                    found = 1;
                                } else if ((sub.getEncodingId() & 0xFFFF) == 1) {
                                    subT.add(sub);
                                } else if ((sub.getEncodingId() & 0xFFFF) == 10) {
                                    subT.insert(0, sub);
                                    found = 1;
                                } else if ((sub.getEncodingId() & 0xFFFF) == 4) {
                                    subT.add(sub);
                                }
                                break;
                        }

                        // Stopping here leaves the platform-3 subtable just inserted at index 0,
                        // ahead of anything gathered earlier, so it becomes the result.
                        if (found == 1)
                            break outer;
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(entries, Disposable.class)) {
                        ((Disposable) entries).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(keys, Disposable.class)) {
                ((Disposable) keys).dispose();
            }
        }

        if (subT.size() > 0) {
            bestSubtable = (CmapSubtable) subT.get(0);
        }
        return bestSubtable;
    }

    private CmapSubtable bestSubtable = null;

    public static final String TAG = "cmap";

    public static final String TAG_ALT = "cmap";

    public static final String TABLE_NAME = "cmap";

    public static final String TABLE_NAME_ALT = "cmap";

    /**
     Creates new cmap table
     */
    public CmapTable(GlyphSource reader, long storedChecksum, long offset, long length) {
        super(reader, storedChecksum, offset, length);
    }

    @Override
    public void readTableData(FontReader reader) {
        super.readTableData(reader);
    }

    @Override
    public void readBody(FontReader reader) {
        super.readBody(reader);

        // A table built in memory has no stored bytes to parse, so only stored tables read the
        // encoding records.
        if (isNewTable()) {
            return;
        }

        // Layout read here: a 16-bit version and a record count, then records made of a platform
        // id, an encoding id and a 32-bit offset counted from the start of this table.
        reader.seek(getOffset() & 0xFFFFFFFFL);
        reader.readUInt16(); // version
        int tablesCount = reader.readUInt16();
        for (int index = 0; index < (tablesCount & 0xFFFF); index++) {
            int pId = reader.readUInt16();
            int xId = reader.readUInt16();
            long offset = reader.readUInt32();
            // The position after the record is saved so the loop can return to the next record
            // once the subtable body has been read.
            long pos = reader.getPosition();
            // Example: with the table at 1000 and a record offset of 28, the subtable format is
            // read at 1028. The sum is masked to unsigned 32 bits.
            reader.seek((getOffset() & 0xFFFFFFFFL) + (offset & 0xFFFFFFFFL) & 0xFFFFFFFFL);

            int format = reader.readUInt16();
            // Formats above 6 carry an extra 16-bit field after the format number, which is
            // skipped so subtable.read starts after it.
            if ((format & 0xFFFF) > 6) {
                reader.readUInt16();
            }

            CmapSubtable subtable = null;
            // Formats other than 0, 2, 4, 6, 8, 10 and 12 leave subtable null, and the record is
            // skipped without adding an entry.
            switch (format) {
                case 0:
                    subtable = ByteEncodingSubtable.create(pId, xId, this);
                    break;
                case 2:
                    subtable = HighByteMappingSubtable.create(pId, xId, this);
                    break;
                case 4:
                    subtable = SegmentMappingSubtable.create(pId, xId, this);
                    break;
                case 6:
                    subtable = TrimmedTableSubtable.create(pId, xId, this);
                    break;
                case 8:
                    subtable = HighByteRangeSubtable.create(pId, xId, this);
                    break;
                case 10:
                    subtable = SequentialGroupSubtable.create(pId, xId, this);
                    break;
                case 12:
                    subtable = SegmentedGroupSubtable.create(pId, xId, this);
                    break;
            }

            if (subtable != null) {
                subtable.read(reader);
                // The entry's constructor builds a segment-mapping subtable, which is overwritten
                // with the parsed one so the map holds the subtable actually read.
                SubtableEntry stb = new SubtableEntry(pId, xId, format & 0xFFFF, this);

                stb.subtable = subtable;
                String key = formatKey(pId, xId);
                if (!subtables.containsKey(key)) {
                    subtables.add(key, new ObjectList());
                }
                ((ObjectList) subtables.get(key)).add(stb);
            }

            reader.seek(pos);
        }
    }

    /**
     * Adds the mapping to every entry under the pairs (0,3), (1,0) and (3,1), including several
     * entries stored under one key. Other pairs are left unchanged. It neither resets the cached
     * best subtable nor marks the table new.
     */
    public final void applyMapping(int unicode, int glyphID) {
        Iterator keys = subtables.getKeys().iterator();
        try {
            while (keys.hasNext()) {
                String k = (String) keys.next();
                Iterator entries = ((ObjectList) subtables.get(k)).iterator();
                try {
                    while (entries.hasNext()) {
                        SubtableEntry entry = (SubtableEntry) entries.next();
                        if (((entry.platformId & 0xFFFF) == 0 && (entry.encodingId & 0xFFFF) == 3) ||
                                ((entry.platformId & 0xFFFF) == 1 && (entry.encodingId & 0xFFFF) == 0) ||
                                ((entry.platformId & 0xFFFF) == 3 && (entry.encodingId & 0xFFFF) == 1)) {
                            entry.subtable.addMapping(unicode, glyphID);
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(entries, Disposable.class)) {
                        ((Disposable) entries).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(keys, Disposable.class)) {
                ((Disposable) keys).dispose();
            }
        }
    }

    public static CmapTable create(GlyphSource reader, long storedChecksum, long offset, long length) {
        return new CmapTable(reader, storedChecksum, offset, length);
    }

    public static CmapTable create(TrueTypeFont font, Font2 input) {
        return new CmapTable(font, input);
    }

    /**
     * A new table is rebuilt from the map: a 4-byte header, one 8-byte encoding record per
     * subtable, then the subtable bytes in record order. A stored table is handed to the base
     * class.
     */
    @Override
    public void serialize(byte[][] data, long[] length, long[] checksum) {
        if (isNewTable()) {
            MemoryStream ms = new MemoryStream();
            try {
                FontWriter writer = new FontWriter(ms, true);
                try {
                    // Entries are collected per map key and read back key by key into allTables.
                    // This fixes the order used both for the record offsets and for the data
                    // written after them.
                    ObjectList allTables = new ObjectList();
                    IndexedStreams rst = new IndexedStreams();
                    Iterator keys = subtables.getKeys().iterator();
                    try {
                        while (keys.hasNext()) {
                            String k = (String) keys.next();
                            Iterator entries = ((ObjectList) subtables.get(k)).iterator();
                            try {
                                while (entries.hasNext()) {
                                    rst.add(k, (SubtableEntry) entries.next());
                                }
                            } finally {
                                if (TypeHelper.isInstanceOf(entries, Disposable.class)) {
                                    ((Disposable) entries).dispose();
                                }
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(keys, Disposable.class)) {
                            ((Disposable) keys).dispose();
                        }
                    }

                    Iterator rstKeys = rst.getKeys().iterator();
                    try {
                        while (rstKeys.hasNext()) {
                            allTables.add(rst.get((String) rstKeys.next()));
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(rstKeys, Disposable.class)) {
                            ((Disposable) rstKeys).dispose();
                        }
                    }

                    SubtableEntry[] stbTables = TypeHelper.cast(allTables.toArray(TypeHelper.typeOf(SubtableEntry.class)), SubtableEntry[].class);
                    int tablesCount = stbTables.length;
                    writer.writeUInt16(0); //version
                    writer.writeUInt16(tablesCount & 0xFFFF);

                    int startIndex = 0;
                    for (int i = 0; i < stbTables.length; i++) {
                        // Each entry is serialized before its offset is written, so dataLength
                        // reflects the current subtable bytes when startIndex advances.
                        stbTables[i].serialize();

                        writer.writeUInt16(stbTables[i].platformId);
                        writer.writeUInt16(stbTables[i].encodingId);
                        // Offsets count from the table start, past the header and all records.
                        // Because + binds tighter than &, the mask applies to the whole sum. With
                        // three subtables of 100, 200 and 50 bytes, the offsets are 28, 128 and
                        // 328.
                        writer.writeUInt32(4L + stbTables.length * 8L + startIndex & 0xFFFFFFFFL);
                        startIndex += (int) stbTables[i].dataLength;
                    }

                    // Data is written in the same order as the records, so each offset lands on
                    // its own subtable.
                    for (int i = 0; i < stbTables.length; i++) {
                        writer.writeBytes(stbTables[i].data);
                    }

                    finishWrite(writer, ms, data, length, checksum);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }
        } else {
            super.serialize(data, length, checksum);
        }
    }

    private String formatKey(int platform, int encoding) {
        return StringFormatter.format(KEY_FORMAT, new Object[]{platform, encoding});
    }

    /**
     * Drops every entry stored for the pair and clears the cached best subtable. It also marks the
     * table new, so the next serialize rebuilds the cmap from what remains. Returns false if the
     * pair was absent.
     */
    public final boolean removeSubtable(int platform, int encoding) {
        String key = formatKey(platform, encoding);
        if (!subtables.containsKey(key)) {
            return false;
        }

        subtables.remove(key);
        bestSubtable = null;
        setNewTable(true);
        return true;
    }

    /**
     * Returns the stored entries themselves, typed as encoding records, so changing their ids
     * changes the entries held by this table.
     */
    public final EncodingRecord[] getRecords() {
        List<EncodingRecord> records = new List<EncodingRecord>();

        Iterator keys = subtables.getKeys().iterator();
        try {
            while (keys.hasNext()) {
                String k = (String) keys.next();
                Iterator entries = ((ObjectList) subtables.get(k)).iterator();
                try {
                    while (entries.hasNext()) {
                        records.addItem((SubtableEntry) entries.next());
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(entries, Disposable.class)) {
                        ((Disposable) entries).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(keys, Disposable.class)) {
                ((Disposable) keys).dispose();
            }
        }

        return records.toArray(new EncodingRecord[0]);
    }

    /**
     * Ids are stored as given. The callers in this class pass values already masked to 16 bits or
     * read as unsigned 16-bit numbers.
     */
    public static abstract class EncodingRecord {
        public EncodingRecord(int platform, int encoding){
            this.platformId = platform;
            this.encodingId= encoding;
        }

        public int platformId;
        public int encodingId;
    }
}

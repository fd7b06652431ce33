/*
 * Finds the name table of each font in a font file or a folder of files, and parses that table.
 * readFonts checks the first four bytes. A single-font header goes to readTableDirectory, and the
 * collection tag goes to readCollectionDirectories, which reads each font's header through the
 * same method. A table directory keeps only the entry tagged name. readFonts then copies that
 * entry's bytes out of the whole file, using offsets measured from the file start, and calls load
 * so NameTable parses them. Each read of records and table bytes is first bounds-checked with
 * isInRange.
 */
package com.aspose.drawing.internal.fontfiles;

import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class FontFileReader {

    /**
     * Size of an integer in bytes.
     */
    public static final int INT_SIZE = 4;
    ///
    /// TrueType header (v1.0).
    ///
    public static final long TRUETYPE_VERSION = 0x00010000;
    ///
    /// OTTO header v1.0.
    ///
    public static final long OTTO_TAG = 0x4F54544F;
    ///
    /// The table directory looks like this.
    /// 0    4          tag (TRUETYPE_VERSION or TTC_TAG or OTTO_TAG)
    /// 4    2          number of tables (ntables)
    /// 6    2          search range (sr)
    /// 8    2          entry selector (es)
    /// 10   2          range shift (rs)
    /// 12             table records are here
    /// Table record is:
    /// 0    4          tag
    /// 4    4          checksum
    /// 8    4          offset
    /// 12   4          length
    /// Size of TableEntry entry.
    ///
    public static final int TABLE_ENTRY_SIZE = 16;
    /**
     * Size of the TableDirectory header.
     */
    public static final int TABLE_DIR_HEADER_SIZE = 12;
    /**
     * Compared against the first four bytes decoded as ASCII, not against a number like the
     * single-font headers.
     */
    public static final String TTC_TAG = "ttcf";
    /**
     * Offset of the font count in a font collection header.
     */
    public static final int TTC_NUM_FONTS_OFFSET = 8;
    /**
     * Table records start right after the 12-byte header; in a collection header the per-font
     * offsets start at the same position.
     */
    public static final int TABLE_RECORDS_OFFSET = 12;
    public static final StringIndexMap NAME_TAG = new StringIndexMap("name");

    /**
     * Long arithmetic keeps offset plus length from wrapping, e.g. offset 4294967295 with length
     * 16 stays a large sum and fails the test instead of turning negative.
     */
    private static boolean isInRange(byte[] data, long offset, long length) {
        return offset >= 0 && length >= 0 && offset + length <= data.length;
    }

    /**
     * data must start at a table directory header, with the table count at byte 4. The loop stops
     * at the first record that would run past data or at the first name entry, so the result holds
     * zero or one entry.
     */
    private static TableDirectory readTableDirectory(byte[] data) {
        final TableDirectory tableDirectory = new TableDirectory();
        // Shorter than a header: return an empty directory.
        if (data.length < TABLE_DIR_HEADER_SIZE) {
            return tableDirectory;
        }
        int numTables = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedShort(data, INT_SIZE);
        final byte[] tableRecord = new byte[TABLE_ENTRY_SIZE];
        for (int i = 0; (i & 0xffff) < (numTables & 0xffff); i++) {
            // Record i sits at 12 + 16 * i, e.g. record 2 covers bytes 44 to 59, so data needs at
            // least 60 bytes.
            if (!isInRange(data, TABLE_RECORDS_OFFSET + (long) (i & 0xffff) * TABLE_ENTRY_SIZE, TABLE_ENTRY_SIZE)) {
                break;
            }
            System.arraycopy(data, TABLE_RECORDS_OFFSET + (i & 0xffff) * TABLE_ENTRY_SIZE, tableRecord, 0,
                    TABLE_ENTRY_SIZE);
            final TableEntry entry = readTableEntry(tableRecord);
            // Only the name entry is kept, and records after it are not read.
            if ("name".equals(entry.getTag())) {
                tableDirectory.entries.addItem(entry);
                break;
            }
        }
        return tableDirectory;
    }

    /**
     * Collection header: the font count is at byte 8, followed by one 4-byte directory offset per
     * font from byte 12.
     */
    private static TableDirectory[] readCollectionDirectories(byte[] data) {
        if (data.length < TABLE_RECORDS_OFFSET) {
            return new TableDirectory[0];
        }
        long fontCount = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedInt(data, TTC_NUM_FONTS_OFFSET);
        // Checks that all offsets fit before allocating, which also limits the array to a quarter
        // of the data length, e.g. 3 fonts need bytes 12 to 23, so at least 24 bytes.
        if (!isInRange(data, TABLE_RECORDS_OFFSET, (fontCount & 0xFFFFFFFFL) * INT_SIZE)) {
            return new TableDirectory[0];
        }
        TableDirectory[] tableDirectories = new TableDirectory[(int) (fontCount & 0xFFFFFFFFL)];
        for (int i = 0; i < (fontCount & 0xFFFFFFFFL); i++) {
            long tableOffset = com.aspose.drawing.internal.geometry2.ByteConverter
                    .readUnsignedInt(data, TABLE_RECORDS_OFFSET + i * INT_SIZE);
            // A font whose offset or header lies outside data gets an empty directory, so array
            // positions still follow the collection's font order.
            if (!isInRange(data, tableOffset & 0xFFFFFFFFL, TABLE_DIR_HEADER_SIZE)) {
                tableDirectories[i] = new TableDirectory();
                continue;
            }
            // Size of the header plus all records of this font, e.g. 10 tables give 12 + 10 * 16 =
            // 172 bytes.
            int tableNTables = TABLE_DIR_HEADER_SIZE +
                    (com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedShort(data,
                            (int) (tableOffset & 0xFFFFFFFFL) + INT_SIZE) & 0xffff) * TABLE_ENTRY_SIZE;
            if (!isInRange(data, tableOffset & 0xFFFFFFFFL, tableNTables)) {
                tableDirectories[i] = new TableDirectory();
                continue;
            }
            // The copied slice starts at the font's header so readTableDirectory can read it from
            // offset zero; entry offsets inside it still refer to the whole file.
            final byte[] tableRecord = new byte[tableNTables];
            System.arraycopy(data, (int) (tableOffset & 0xFFFFFFFFL), tableRecord, 0, tableRecord.length);
            tableDirectories[i] = readTableDirectory(tableRecord);
        }
        return tableDirectories;
    }

    private static TableEntry readTableEntry(byte[] tableBytes) {
        final byte[] tag = new byte[INT_SIZE];
        System.arraycopy(tableBytes, 0, tag, 0, INT_SIZE);
        String tagAsString = ByteEncoder.getAscii().getString(tag, 0, 4);
        long offset = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedInt(tableBytes, 2 * INT_SIZE);
        long length = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedInt(tableBytes, 3 * INT_SIZE);

        TableEntry entry;
        // A name entry becomes a NameTable so that load parses it; any other tag stays a plain
        // TableEntry.
        if (NAME_TAG.indexOf(tagAsString) == 0) {
            entry = new NameTable(tag, offset, length);
        } else {
            entry = new TableEntry(tag, offset, length);
        }
        return entry;
    }

    public TableDirectory[] readSystemFonts() {
        // "Fonts" folder inside the parent of special folder 37
        return readFontsFromDirectory(PathHelper.combine(Directory.getParent(Environment.getFolderPath(37)).getFullName(), "Fonts"));
    }

    /**
     * A missing folder yields an empty array; files whose header matches neither single-font form
     * nor the collection tag add no directories.
     */
    public TableDirectory[] readFontsFromDirectory(String fontsPath) {
        final List<TableDirectory> fonts = new List<TableDirectory>();
        if (Directory.exists(fontsPath)) {
            FontFileReader reader = new FontFileReader();
            for (String fontPath : Directory.getFiles(fontsPath)) {
                fonts.addRange(SystemArray.asEnumerable(reader.readFonts(FileHelper.readAllBytes(fontPath))));
            }
        }
        return fonts.toArray(new TableDirectory[0]);
    }

    /**
     * Null data, or data of four bytes or fewer, gives an empty array.
     */
    public TableDirectory[] readFonts(byte[] data) {
        TableDirectory[] tableDirs = new TableDirectory[0];
        if (data != null && data.length > INT_SIZE) {
            long version = com.aspose.drawing.internal.geometry2.ByteConverter.readUnsignedInt(data, 0);
            // The mask compares the header as an unsigned 32-bit value.
            if ((version & 0xFFFFFFFFL) == TRUETYPE_VERSION || (version & 0xFFFFFFFFL) == OTTO_TAG) {
                tableDirs = new TableDirectory[]{readTableDirectory(data)};
            } else if (TTC_TAG.equals(ByteEncoder.getAscii().getString(data, 0, 4))) {
                tableDirs = readCollectionDirectories(data);
            }
        }

        for (final TableDirectory td : tableDirs) {
            Iterator iterator = td.entries.iterator();
            try {
                while (iterator.hasNext()) {
                    final TableEntry entry = (TableEntry) iterator.next();
                    // Entries with zero offset, zero length or a range outside data keep null data
                    // and are not loaded.
                    if ((entry.getOffset() & 0xffffffffL) > 0 &&
                            (entry.getLength() & 0xffffffffL) > 0 &&
                            isInRange(data, entry.getOffset() & 0xffffffffL, entry.getLength() & 0xffffffffL)) {
                        // isInRange has already bounded the length by data.length, so the int cast
                        // keeps its value.
                        entry.setData(new byte[(int) entry.getLength()]);
                        System.arraycopy(data, (int) (entry.getOffset() & 0xffffffffL),
                                entry.getData(), 0, (int) (entry.getLength() & 0xffffffffL));
                        entry.load();
                    }
                }
            } finally {
                // Disposes the iterator if it is Disposable, even when load throws.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        return tableDirs;
    }
}

/*
 * Serializes a FontInfo into a TrueType byte array. serialize first validates that the font has
 * glyphs and the OS/2, head and name tables. updateHeader then fills head defaults, rejects
 * repeated code points and stores the directory search parameters in the font. writeFont lays the
 * tables out at 4-byte aligned offsets after the 12-byte header and the 16-byte directory entries,
 * writes them and patches in the checksums. The order matters, because writeFont reads the values
 * that updateHeader sets.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.DoubleHelper;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.RefHolder;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class TrueTypeSerializer {
    /**
     * Tags in byte order. This order sets both the directory order and the layout order, and its
     * length of 10 is the table count.
     */
    private static final String[] tableNames = new String[]
            {
                    "OS/2",
                    "cmap",
                    "glyf",
                    "head",
                    "hhea",
                    "hmtx",
                    "loca",
                    "maxp",
                    "name",
                    "post"
            };

    public final byte[] serialize(FontInfo font) {
        validate(font);

        updateHeader(font);
        return writeFont(font);
    }

    private void validate(FontInfo font) {
        if (font.getTableRecords().length == 0) {
            throw new com.aspose.drawing.internal.Exceptions.Exception("Font doesn't contain glyphs.");
        }

        if (font.getTable("OS/2") == null || font.getTable("head") == null || font.getTable("name") == null) {
            throw new com.aspose.drawing.internal.Exceptions.Exception("Font doesn't contain necessary tables.");
        }
    }

    private void updateHeader(FontInfo font) {
        // A NaN scale defaults to 1.0, which is written as the leading Fixed value of the header.
        if (DoubleHelper.isNaN(font.getScale())) {
            font.setScale(1.0);
        }

        // Binary search parameters of the table directory
        font.setAscent(tableNames.length & 0xFFFF);
        // With 10 tables, floor(log2 10) = 3 is the entry selector, kept in the line-gap field.
        font.setLineGap(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(MathUtil.floor(MathUtil.log(font.getAscent() & 0xFFFF) / MathUtil.log(2.0))));
        // 2^3 * 16 = 128 is the search range, kept in the descent field.
        font.setDescent(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(MathUtil.pow(2.0, font.getLineGap() & 0xFFFF) * 16.0));
        // 10 * 16 - 128 = 32 is the range shift, kept in the cap-height field.
        font.setCapHeight((font.getAscent() & 0xFFFF) * 16 - (font.getDescent() & 0xFFFF) & 0xFFFF);

        // Zeroed so that the head checksum and the whole-font sum are taken without an adjustment,
        // which writeFont fills in last.
        font.getTable("head").set_Item("checkSumAdjustment", 0L);
        font.getTable("head").set_Item("magickNumber", 0x5F0F3CF5L);

        if (com.aspose.drawing.internal.arrays4.TypeHelper.isType(font.getTable("head").get_Item("created"), String.class)) {
        }

        if (com.aspose.drawing.internal.arrays4.TypeHelper.isType(font.getTable("head").get_Item("created"), String.class)) {
        }

        // One timestamp is used for both fields, so a new font gets equal created and modified
        // times, while values already present are kept.
        DateTimeValue now = DateTimeValue.now();
        if (font.getTable("head").get_Item("created") == null) {
            font.getTable("head").set_Item("created", now);
        }

        if (font.getTable("head").get_Item("modified") == null) {
            font.getTable("head").set_Item("modified", now);
        }

        List unicodes = new List();
        // Code points are sorted per glyph and gathered across all glyphs. Any code point that
        // appears twice, in the same glyph or in two glyphs, aborts serialization.
        for (PathData glyph : font.getTableRecords()) {
            glyph.getIndices().sort();

            Iterator iterator = glyph.getIndices().iterator();
            try {
                while (iterator.hasNext()) {
                    int symbol = TypeHelper.unbox(iterator.next(), int.class).intValue();
                    if (unicodes.contains(symbol)) {
                        throw new com.aspose.drawing.internal.Exceptions.Exception("Unicode symbol repeat.");
                    }

                    unicodes.addItem(symbol);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    private byte[] writeFont(FontInfo font) {
        // With 10 tables this is 12 + 160 = 172, the offset of the first table.
        final long headerLength = 12 + (font.getAscent() & 0xFFFF) * 16L & 0xFFFFFFFFL;
        long offset = headerLength;

        long headOffset = 0;

        for (String tableName : tableNames) {
            FontTable table = FontTable.createTable(tableName, font.getTable(tableName));

            font.getFontTables().addItem(tableName, table);
        }

        // Each table's offset is the running total of the aligned lengths before it, and the head
        // offset is remembered for the final patch.
        for (String tableName : tableNames) {
            long tableOffset = offset;

            FontTable table = (FontTable) font.getFontTables().get_Item(tableName);
            table.setOffset(tableOffset);

            long length = table.calculateSize(font);
            long alignedLength = length;

            if (("head").equals(tableName)) {
                headOffset = tableOffset;
            }

            // Because % binds before &, the test reduces to alignedLength & 3. For example, a
            // length of 54 leaves 2, so 2 bytes of padding give 56.
            if ((alignedLength & 0xFFFFFFFFL % 4 & 0xFFFFFFFFL) != 0) {
                alignedLength += 4 - (alignedLength & 0xFFFFFFFFL % 4 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            }

            table.setLength(length);
            table.setAlignedLength(alignedLength);

            offset += alignedLength & 0xFFFFFFFFL;

        }

        // The buffer is exactly header, directory and all aligned tables long.
        byte[] result = new byte[((int) (offset & 0xFFFFFFFFL))];
        ByteWriter writer = new ByteWriter(result, 0);

        writer.writeFixed(font.getScale());
        writer.writeUInt16(font.getAscent());
        writer.writeUInt16(font.getDescent());
        writer.writeUInt16(font.getLineGap());
        writer.writeUInt16(font.getCapHeight());

        FontTable directory = FontTable.createTable("directory", null);
        // The directory is written from the offsets and lengths set above, while its checksum
        // fields are filled in further down.
        directory.writeFields(writer, font);

        Iterator iterator = font.getFontTables().getValues().iterator();
        try {
            while (iterator.hasNext()) {
                FontTable table = (FontTable) iterator.next();
                long tableStart = writer.getPosition();
                table.writeFields(writer, font);

                // Zero padding brings each table to its aligned length, so the next table starts
                // at the offset it was given.
                if ((table.getLength() & 0xFFFFFFFFL % 4 & 0xFFFFFFFFL) != 0) {
                    writer.writeZeros(4 - (table.getLength() & 0xFFFFFFFFL % 4 & 0xFFFFFFFFL) & 0xFFFFFFFFL);
                }

                // The checksum covers the aligned length, padding included, starting where this
                // table began.
                table.setChecksum(ByteCodec.computeChecksum(result, tableStart, table.getAlignedLength()));
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        int index = 0;
        Iterator checksumIterator = font.getFontTables().getValues().iterator();
        try {
            while (checksumIterator.hasNext()) {
                // Checksum field of the directory entry
                long position = 12 + index * 16 + 4;

                // Entry i's checksum sits 4 bytes after its tag; for index 2 that is 12 + 32 + 4 =
                // 48.
                writer.writeUInt32(((FontTable) checksumIterator.next()).getChecksum(), new RefHolder<Long>(position));
                index++;
            }
        } finally {
            if (TypeHelper.isInstanceOf(checksumIterator, Disposable.class)) {
                ((Disposable) checksumIterator).dispose();
            }
        }

        long globalChecksum = ByteCodec.computeChecksum(result, 0, 0);

        // head.checkSumAdjustment makes the whole font sum to 0xB1B0AFBA
        long headPosition = (headOffset & 0xFFFFFFFFL) + 8L;
        // The head offset + 8 skips version and fontRevision to reach checkSumAdjustment. Adding
        // 2^32 before the modulo keeps the result non-negative when the sum exceeds the target.
        writer.writeUInt32(((2981146554L - (globalChecksum & 0xFFFFFFFFL) & 0xFFFFFFFFL) + 4294967296L) % 4294967296L & 0xFFFFFFFFL, new RefHolder<Long>(headPosition));

        return result;
    }
}

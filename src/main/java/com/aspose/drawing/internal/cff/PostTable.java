/*
 * Reads and writes a font's post table, which holds a fixed header and, in format 2.0, a name
 * index for each glyph plus a block of glyph names. readFields returns the header fields and, for
 * format 2.0, the index and the decoded names. For writing, calculateSize must run before
 * writeFields. It fills in a default format and maxMemType1, and for formats other than 1.0 and
 * 3.0 it stores nameIndex and names on the post table object, which writeFields then emits.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class PostTable extends FontTable
{
    public PostTable(long Offset, long Length, long CheckSum)
    {
        super("post", Offset, Length, CheckSum);
    }

    public PostTable(Dictionary<String, Object> fields) {
        super("post");
        this.fields = fields;
    }

    @Override
    public Dictionary<String, Object> readFields(FontDataReader Reader, FontInfo tableInfo) {
        Reader.setPosition(this.offset);
        double format = Reader.readFixed();
        // The format is read here only to choose a branch; the header fields come from a posthead
        // table built over the same offset, length and checksum.
        Dictionary<String, Object> fields = FontTable.createTable(Reader, tableInfo, "posthead", this.offset, this.length, this.checksum).readFields(Reader, tableInfo);
        if (format == 2.0) {
            int numGlyphs = Reader.readUInt16();
            List<Integer> nameIndex = new List<Integer>();
            for (int i = 0; i < (numGlyphs & 0xFFFF); i++)
                nameIndex.addItem(Reader.readUInt16());

            // The name block is whatever remains of the table after the index, masked to unsigned
            // 32-bit: a length of 100, offset 1000 and position 1040 leave 100 - 40 = 60 bytes.
            long nameTableSize = ((long)this.length & 0XFFFFFFFFL) - ((((long)Reader.getPosition() & 0XFFFFFFFFL) - ((long)this.offset & 0XFFFFFFFFL)) & 0XFFFFFFFFL) & 0XFFFFFFFFL;
            byte[] names = Reader.readBytes(Reader.getPosition(), nameTableSize);
            fields.set_Item("nameIndex", nameIndex);
            fields.set_Item("names", ByteCodec.decodeStringArray(names));
        } else if (format == 2.5) {
            // For format 2.5 the stored format is replaced with the Integer 3, and no per-glyph
            // data is kept.
            fields.set_Item("format", 3);
        }

        return fields;
    }

    /**
     * The header is written in a fixed order totalling 32 bytes: two 4-byte fixed values, two
     * 16-bit values and five 32-bit values, which matches the 32 that calculateSize returns.
     */
    @Override
    public void writeFields(ByteWriter Writer, FontInfo TableInfo) {
        Dictionary<String, Object> postTable = TableInfo.getTable("post");
        Writer.writeFixed(TypeHelper.requireNotNull(postTable.get_Item("format"), double.class));
        Writer.writeFixed(TypeHelper.requireNotNull(postTable.get_Item("italicAngle"), double.class));
        Writer.writeInt16(TypeHelper.requireNotNull(postTable.get_Item("underlinePosition"), short.class));
        Writer.writeInt16(TypeHelper.requireNotNull(postTable.get_Item("underlineThickness"), short.class));
        Writer.writeUInt32(TypeHelper.requireNotNull(postTable.get_Item("isFixedPitch"), long.class));
        Writer.writeUInt32(TypeHelper.requireNotNull(postTable.get_Item("minMemType42"), long.class));
        Writer.writeUInt32(TypeHelper.requireNotNull(postTable.get_Item("maxMemType42"), long.class));
        Writer.writeUInt32(TypeHelper.requireNotNull(postTable.get_Item("minMemType1"), long.class));
        Writer.writeUInt32(TypeHelper.requireNotNull(postTable.get_Item("maxMemType1"), long.class));
        if (TypeHelper.requireNotNull(postTable.get_Item("format"), double.class) == 2.0) {
            // The glyph count written is the number of glyph records, and the index and name
            // arrays come from calculateSize rather than from readFields.
            Writer.writeUInt16(TableInfo.getTableRecords().length & 0xFFFF);
            int[] nameIndex = (int[])TypeHelper.coerceNullable(TableInfo.getFontTables().get_Item("post").getField("nameIndex"), int[].class);
            for (int nameIndexi : nameIndex) {
                Writer.writeUInt16(nameIndexi & 0xFFFF);
            }

            byte[][] names = (byte[][])TypeHelper.coerceNullable(TableInfo.getFontTables().get_Item("post").getField("names"), byte[][].class);
            for (byte[] name : names) {
                Writer.writeBytes(name);
            }

        }
    }

    @Override
    public long calculateSize(FontInfo tableInfo)
    {
        int numGlyphs = tableInfo.getTableRecords().length;
        // A missing format defaults to 3.0, and maxMemType1 is overwritten with the glyph count on
        // every call.
        if (tableInfo.getTable("post").get_Item("format") == null) {
            tableInfo.getTable("post").set_Item("format", 3.0);
        }

        tableInfo.getTable("post").set_Item("maxMemType1", (long)numGlyphs & 0XFFFFFFFFL);
        if (TypeHelper.requireNotNull(tableInfo.getTable("post").get_Item("format"), double.class) != 3.0 && TypeHelper.requireNotNull(tableInfo.getTable("post").get_Item("format"), double.class) != 1.0) {
            PathData glyph = null;
            // 32 header bytes, 2 for the glyph count and 2 per glyph index, with each custom name
            // then adding its byte length.
            int size = 34 + numGlyphs * 2;
            List<byte[]> names = new List<byte[]>();
            List<Integer> nameIndex = new List<Integer>();
            int currNameIndex = 0;
            for (int glyphIndex = 0; glyphIndex < numGlyphs; ++glyphIndex) {
                if (glyphIndex != 0) {
                    glyph = tableInfo.getTableRecords()[glyphIndex];
                    // Glyph 0 gets index 0; every other glyph uses the first character code
                    // mapGlyphs attached to it, or 0 when it has none.
                    int CharCode = (glyph.getIndices().size() > 0) ? glyph.getIndices().get_Item(0) : 0;
                    int macGlyph = MacGlyphLookup.getInstance().getGlyphIndex(CharCode);
                    if (macGlyph != -1) {
                        nameIndex.addItem(macGlyph);
                    } else {
                        String glyphName = glyph.getName();
                        // Custom names are indexed after the 258 standard Macintosh glyph names.
                        if (StringFormatter.isNullOrEmpty(glyphName) || (((int)glyphName.charAt(0)) & 0XFFFF) < 32) {
                            // An empty name, or one starting with a control character below 32,
                            // still takes a custom index but is stored as a single 0 byte. With 3
                            // glyphs the base is 40, and one such glyph raises it to 41 and gets
                            // index 258.
                            nameIndex.addItem(258 + currNameIndex++);
                            names.addItem(new byte[] { 0 });
                            ++size;
                        } else {
                            nameIndex.addItem(258 + currNameIndex++);
                            byte[] nameContent = ByteCodec.encodePrefixedString(glyphName);
                            names.addItem(nameContent);
                            size += nameContent.length;
                        }
                    }
                } else {
                    nameIndex.addItem(0);
                }
            }

            // Stored as int[] and byte[][] because writeFields coerces these fields to those
            // types.
            tableInfo.getFontTables().get_Item("post").setField("nameIndex", ArrayUtil.unboxInts(nameIndex.toArray(new Integer[0])));
            tableInfo.getFontTables().get_Item("post").setField("names", names.toArray(new byte[0][]));
            return (long)size & 0XFFFFFFFFL;
        }
        return 32L;
    }
}

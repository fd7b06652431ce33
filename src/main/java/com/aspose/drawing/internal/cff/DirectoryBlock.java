/*
 * Reads and writes a font's table directory, a run of 16-byte records that each hold a 4-character
 * tag, a checksum, an offset and a length. readFields walks the records, builds a tag-keyed
 * dictionary of tables through FontTable.createTable and stores it on the FontInfo instead of
 * returning it. writeFields emits one record per table stored there. calculateSize reports the
 * record area as 16 bytes times a count taken from fontInfo.getAscent().
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Ref;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.Iterator;

public class DirectoryBlock extends FontTable {
    public DirectoryBlock() {
        super("directory");
    }

    public DirectoryBlock(long offset) {
        super("directory", offset, 0L, 0L);
    }

    @Override
    public Dictionary<String, Object> readFields(FontDataReader fontDataReader, FontInfo fontInfo) {
        // The loop below starts at this table's offset and steps 16 bytes while j stays under the
        // count times 16, with every value masked to unsigned 32 bits; with a count of 3 and
        // offset 0 it visits 0, 16 and 32.
        Dictionary<String, FontTable> dictionary = new Dictionary<>();
        // Each directory entry is 16 bytes: tag, checksum, offset, length
        for (long j = this.offset,
             end = ((long) (fontInfo.getAscent() & '\uffff')) * 16 & 4294967295L; (j & 4294967295L) < (end
            & 4294967295L); j = ((j & 4294967295L) + 16) & 4294967295L) {

            String tag = StringFormatter.valueOf(fontDataReader.readString(j, 4));

            // The checksum is read first but passed last; createTable receives the offset (j+8)
            // and then the length (j+12) before it.
            long checksum = fontDataReader.readUInt32(new Ref<Long>((j & 4294967295L) + 4));
            dictionary.addItem(tag, FontTable.createTable(fontDataReader, fontInfo, tag,
                fontDataReader.readUInt32(new Ref<Long>((j & 4294967295L) + 8)),
                fontDataReader.readUInt32(new Ref<Long>((j & 4294967295L) + 12)), checksum));
        }
        // The tables reach callers only through FontInfo; the method itself returns null.
        fontInfo.setFontTables(dictionary);
        return null;
    }

    @Override
    public void writeFields(ByteWriter byteWriter, FontInfo fontInfo) {
        Iterator iterator = fontInfo.getFontTables().getValues().iterator();
        try {
            while (iterator.hasNext()) {
                FontTable fontTable = (FontTable) iterator.next();
                // Appending spaces and cutting to 4 characters pads short tags, so "cvt" is
                // written as "cvt " and each record stays 16 bytes.
                byteWriter.writeString(StringFormatter
                    .substring(StringFormatter.concat(new String[]{fontTable.getTag(), "     "}), 0, 4));
                byteWriter.writeUInt32(fontTable.getChecksum());
                byteWriter.writeUInt32(fontTable.getOffset());
                byteWriter.writeUInt32(fontTable.getLength());
            }
        } finally {
            // Runs even when a write throws, and disposes the iterator only if it implements
            // Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public long calculateSize(FontInfo fontInfo) {
        // Uses the same count-times-16 formula as the bound of the read loop.
        return (((long) (fontInfo.getAscent() & '\uffff')) * 16) & 4294967295L;
    }
}

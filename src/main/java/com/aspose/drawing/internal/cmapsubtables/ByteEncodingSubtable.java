/*
 * Holds a format 0 cmap subtable. read fills a 256-entry byte array that maps each single-byte
 * character code straight to a glyph id, and getGlyph looks codes up in that array. write
 * serializes the same array back behind a fixed header. read must run before getGlyph or write,
 * because mapping stays null until then.
 */
package com.aspose.drawing.internal.cmapsubtables;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.fonttable.CmapTable;
import com.aspose.drawing.system.io.MemoryStream;

/// <summary>
/// Represents a class for working with CMap 0 subtables.
/// </summary>
/// <remarks>
/// Character codes that span only a single byte are mapped into a 256-element subarray.
/// </remarks>
/// <seealso cref="CmapTable" />
public class ByteEncodingSubtable extends CmapSubtable {
    private byte mapping[];
    private int language;

    ByteEncodingSubtable(int platformId, int encodingId, CmapTable parent) {
        super(platformId, encodingId, parent);
    }

    public static ByteEncodingSubtable create(int platformID, int encodingID, CmapTable parent) {
        return new ByteEncodingSubtable(platformID, encodingID, parent);
    }

    @Override
    public void read(FontReader reader) {
        // Reading starts after the format word, and the stored length is discarded because write
        // always emits 262.
        reader.readUInt16(); // subtable length
        language = reader.readUInt16();

        mapping = new byte[256];
        for (int i = 0; i < mapping.length; i++)
            mapping[i] = reader.readByte();
        super.read(reader);
    }

    @Override
    public int getGlyph(int characterCode) {
        // The mask turns the signed byte into 0..255, so a stored 0xC8 yields glyph 200. Codes
        // outside 0..255 get glyph 0.
        return (0 <= characterCode && characterCode <= 255) ? mapping[characterCode] & 0xff : 0;
    } // GetGlyph

    @Override
    public void write(byte[][] data, long lengths[]) {
        MemoryStream ms = new MemoryStream();
        try {
            FontWriter writer = new FontWriter(ms, false);
            try {
                writer.writeUInt16(0); // format
                // 262 is three 2-byte header words plus the 256 mapping bytes.
                writer.writeUInt16(262); // length
                writer.writeUInt16(language); // language
                writer.writeBytes(this.mapping); // glyph mapping
            } finally {
                writer.dispose();
            }
            lengths[0] = ms.getLength() & 0xffffffffL;

            data[0] = new byte[(int) lengths[0]];
            // The stream is rewound before copying because writing left its position at the end.
            ms.setPosition(0L);
            ms.read(data[0], 0, data[0].length);
        } finally {
            ms.dispose();
        }
    } // Write
}

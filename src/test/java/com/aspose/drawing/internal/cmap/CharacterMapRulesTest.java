/*
 * Builds a format 4 cmap subtable from a sorted character-to-glyph map, writes it with
 * BinaryWriter, reads it back into another SegmentCmap, and checks the lookups. It also checks
 * that the map must end with the required final entry. Glyph names are then looked up in both
 * directions.
 */
package com.aspose.drawing.internal.cmap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.encoding2.BinaryWriter;
import com.aspose.drawing.internal.encoding2.SortedIntMap;
import com.aspose.drawing.internal.glyphlist.GlyphNames;
import com.aspose.drawing.system.io.MemoryStream;
import org.junit.jupiter.api.Test;

/** Character to glyph mapping: the format 4 cmap subtable a subset font is written with, and glyph names. */
class CharacterMapRulesTest {
    @Test
    void format4SubtableWritesAndReadsBackAMapping() {
        SortedIntMap mapping = new SortedIntMap();
        mapping.add('A', Integer.valueOf(3));
        mapping.add('z', Integer.valueOf(7));
        // Format 4 must end on character 0xFFFF; a map without that entry on glyph 0 is refused,
        // as the second test shows.
        mapping.add(0xFFFF, Integer.valueOf(0));
        SegmentCmap written = new SegmentCmap(3, 1, null);
        written.applyMapping(mapping);
        MemoryStream data = new MemoryStream();
        written.write(new BinaryWriter(data));

        BinaryReader reader = new BinaryReader(new MemoryStream(data.toArray()));
        // The format number is read off first, so read() starts just after it.
        assertEquals(4, reader.readUInt16());
        SegmentCmap read = new SegmentCmap(3, 1, null);
        read.read(reader);
        // Each of the three entries gets its own range, since 'A', 'z' and 0xFFFF are not
        // adjacent.
        assertEquals(3, read.getRangeCount());
        assertEquals(3, read.getGlyphIndex('A'));
        assertEquals(7, read.getGlyphIndex('z'));
        assertEquals(0, read.getGlyphIndex('B'), "a character between segments has no glyph");
    }

    @Test
    void aMappingMustEndWithTheMissingCharacterOnGlyphZero() {
        SortedIntMap open = new SortedIntMap();
        open.add('A', Integer.valueOf(3));
        // Only 'A' is mapped here, with no 0xFFFF entry.
        assertThrows(RuntimeException.class, () -> new SegmentCmap(3, 1, null).applyMapping(open));
    }

    @Test
    void glyphNamesFollowTheAdobeGlyphList() {
        GlyphNames names = GlyphNames.instance();
        assertEquals('\u00c1', names.getChar("Aacute"));
        assertEquals('\u20ac', names.getChar("uni20AC"));
        assertEquals('1', names.getChar("one.oldstyle"), "a suffix names a variant of the same character");
        // A name outside the list yields 0 rather than an exception.
        assertEquals(0, names.getChar("no-such-glyph"));
        assertEquals("A", names.getName('A', 0));
        assertEquals("uni4E00", names.getName('\u4e00', 0), "a character the list does not name goes by uniXXXX");
    }
}

/*
 * Maps between character codes and glyphs of a TtfFont through its cmap table. Lookups from a
 * character use the table's best subtable, while findGlyph uses the first subtable for the
 * platform and encoding a CmapKey names. The reverse direction builds a glyph-to-character array
 * once, on first use, or falls back to glyph names from the post table.
 */
package com.aspose.drawing.internal.truetype2;

public class CharacterMap implements com.aspose.drawing.internal.fonts4.CharacterMap
{
    private final TtfFont font;

    CharacterMap(TtfFont fontData)
    {
        this.font = fontData;
    }

    /**
     * Reverse map indexed by glyph; built on the first getCharCode call that needs it and kept
     * afterwards.
     */
    private char[] glyphChars = null;

    @Override
    public final char getCharCode(com.aspose.drawing.internal.fonts4.GlyphKey glyphKey)
    {
        com.aspose.drawing.internal.fonts4.GlyphIndex index;
        if ((index = com.aspose.drawing.internal.arrays4.TypeHelper.tryCast(glyphKey, com.aspose.drawing.internal.fonts4.GlyphIndex.class)) != null)
        {
            com.aspose.drawing.internal.cmapsubtables.CmapSubtable subtable = this.font.getTtfFont().getCmapTable().getBestSubtable();
            // Platform 3 with encoding 0 is the Windows symbol cmap; for it, or when there is no
            // subtable, codes come from post-table glyph names instead.
            if (subtable != null && ((subtable.getPlatformId() & 0xffff) != 3 || (subtable.getEncodingId() & 0xffff) != 0))
            {
                if (glyphChars == null)
                {
                    glyphChars = new char[this.font.getTtfFont().getMaxpTable().getNumGlyphs() & 0xffff];
                    // Loops over every 16-bit code; the break at 0xFFFF is needed because a char
                    // counter wraps to 0, so i <= 0xFFFF would never turn false. Glyph 0 is
                    // skipped, and when several codes reach one glyph the highest code wins, e.g.
                    // codes 0x41 and 0xFF21 both on glyph 36 leave 0xFF21.
                    for (char i = 0; i <= 0xFFFF; i++)
                    {
                        int glyph = subtable.getGlyph(i);
                        if (glyph > 0 && glyph < glyphChars.length)
                        {
                            glyphChars[glyph] = i;
                        }

                        if (i >= 0xffff)
                        {
                            break;
                        }
                    }
                }

                // Indexes outside the glyph count fall through and return 0.
                if (index.getIndex() >= 0 && index.getIndex() < (this.font.getTtfFont().getMaxpTable().getNumGlyphs() & 0xffff))
                {
                    return glyphChars[index.getIndex()];
                }
            }
            else
            {
                if (font.getTtfFont().getPostTable() != null)
                {
                    String name = font.getTtfFont().getPostTable().getGlyphName(index.getIndex());
                    // A ".notdef" name, a missing post table, or a key that is not a GlyphIndex
                    // all return 0.
                    if (!(".notdef").equals(name))
                    {
                        return com.aspose.drawing.internal.glyphlist.GlyphNames.instance().getChar(name);
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public final void setCharCode(int glyph, char unicode)
    {
        font.getTtfFont().getCmapTable().applyMapping(unicode, glyph);
    }

    @Override
    public final com.aspose.drawing.internal.fonts4.GlyphKey getGlyph(int character)
    {
        return getGlyphByIndex(character);
    }

    /**
     * The argument is a character code, passed straight to the subtable. A glyph past the glyph
     * count becomes glyph 0. If the code gives glyph 0 and is below 256, it is tried again at
     * 0xF000 plus the code, e.g. 0x41 becomes 0xF041. Returns null when the cmap has no best
     * subtable.
     */
    @Override
    public final com.aspose.drawing.internal.fonts4.GlyphKey getGlyphByIndex(int character)
    {
        com.aspose.drawing.internal.fonts4.GlyphIndex index = null;
        com.aspose.drawing.internal.cmapsubtables.CmapSubtable subtable = font.getTtfFont().getCmapTable().getBestSubtable();
        if (subtable != null)
        {
            int glyph = subtable.getGlyph(character);

            if (glyph < font.getGlyphCount())
            {
                // symbol fonts map the single-byte range into 0xF000-0xF0FF
                if (glyph == 0 && character < 256)
                {
                    glyph = subtable.getGlyph((char) (0xF000 + character));
                }
            }
            else
            {
                glyph = 0;
            }
            index = new com.aspose.drawing.internal.fonts4.GlyphIndex(glyph);
        }
        return index;
    }

    @Override
    public final com.aspose.drawing.internal.fonts4.GlyphKey findGlyph(com.aspose.drawing.internal.fonts4.GlyphTag glyphTag, char unicode)
    {
        com.aspose.drawing.internal.fonts4.GlyphIndex glyphIndex = null;
        com.aspose.drawing.internal.truetype2.CmapKey key;
        // Tags other than CmapKey, or a platform and encoding with no subtable, yield null.
        if ((key = com.aspose.drawing.internal.arrays4.TypeHelper.tryCast(glyphTag, com.aspose.drawing.internal.truetype2.CmapKey.class)) != null)
        {
            com.aspose.drawing.internal.cmapsubtables.CmapSubtable[] subtables = font.getTtfFont().getCmapTable().getSubtables(key.getPlatformId(), key.getEncodingId());
            if (subtables.length > 0)
            {
                glyphIndex = new com.aspose.drawing.internal.fonts4.GlyphIndex(subtables[0].getGlyph(unicode));
            }
        }
        return glyphIndex;
    }
}

/*
 * Assigns glyph indexes to characters for a font and records which source glyphs are used, then
 * hands both maps to CmapBuilder to write a cmap or build a glyph table. charMap links each
 * character to the index getGlyphIndex returns. glyphMap links source glyph indexes to compact
 * indexes numbered in first-use order. When the font is OpenType or mapping is forced, charMap is
 * prefilled from the source cmap with source glyph indexes, and getGlyphIndex returns those
 * unchanged.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.cmap2.HighByteCmap;
import com.aspose.drawing.internal.cmap.SegmentCmap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

public class GlyphMapper
{
    private final com.aspose.drawing.internal.encoding2.SortedIntMap charMap = new com.aspose.drawing.internal.encoding2.SortedIntMap();
    private final com.aspose.drawing.internal.encoding2.SortedIntMap glyphMap = new com.aspose.drawing.internal.encoding2.SortedIntMap();

    private final FontInfo source;
    private final boolean fallbackEnabled;

    public GlyphMapper(FontInfo source, boolean forceMapping, boolean fallbackEnabled)
    {
        this.source = source;
        this.fallbackEnabled = fallbackEnabled;
        if (!source.isOpenType() && !forceMapping)
        {
            // Registers the glyph resolved for U+FFFF first so that, unless its advance width is
            // zero, it takes compact index 0.
            this.getGlyphIndex('\uFFFF');
        }
        else
        {
            this.loadCmap();
        }
    }

    public GlyphMapper(FontInfo source, boolean forceMapping)
    {
        this(source, forceMapping, false);
    }

    public final void addGlyph(int glyphCode)
    {
        // Maps the code to itself; the entry also raises the count that getGlyphIndex uses as the
        // next compact index.
        this.glyphMap.add(glyphCode, glyphCode);
    }

    public int getGlyphIndex(char c)
    {
        int mappedGlyphIndex;
        Object cachedValue = this.charMap.getValue(c);

        if (cachedValue != null)
        {
            mappedGlyphIndex = TypeHelper.unbox(cachedValue, int.class).intValue();
        }
        else
        {
            // May throw InvalidOperationException when the character has no glyph and the cache
            // has neither a default glyph nor a space glyph.
            Glyph glyph = this.source.getGlyphs().getGlyphOrDefault(c);
            // Zero-width glyphs outside the combining-mark ranges get no index
            if (glyph.getAdvanceWidth() == 0 && (
                (c < '\u0300' || c > '\u036F')
                && (c < '\u0900' || c > '\u0954')))
            {
                // The -1 result is not cached, so each later call for the same character repeats
                // the lookup.
                return -1;
            }

            Object cachedGlyphValue = this.glyphMap.getValue(glyph.getGlyphIndex());
            if (cachedGlyphValue != null)
            {
                mappedGlyphIndex = TypeHelper.unbox(cachedGlyphValue, int.class).intValue();
            }
            else
            {
                // New compact indexes follow the map size. In an empty map, if 'A' and 'B' first
                // use glyphs 36 and 37, they get 0 and 1, and any later character resolving to
                // glyph 36 reuses 0.
                mappedGlyphIndex = this.glyphMap.getCount();
                this.glyphMap.add(glyph.getGlyphIndex(), mappedGlyphIndex);
            }
            this.charMap.add(c, mappedGlyphIndex);
        }
        return mappedGlyphIndex;
    }

    public void write(com.aspose.drawing.system.io.Stream stream, boolean subset)
    {
        this.writeWithFlags(stream, subset, false);
    }

    public void writeWithFlags(com.aspose.drawing.system.io.Stream stream, boolean subset, boolean macRoman)
    {
        CmapBuilder builder = new CmapBuilder();

        // An OpenType source with fallback enabled has its own cmap copied as is; otherwise the
        // cmap is generated from the two maps.
        if (this.source.isOpenType() && this.fallbackEnabled)
        {
            builder.copyCmap(this.source, stream);
        }
        else
        {
            builder.writeCmap(this.source, this.charMap, this.glyphMap, stream, subset, macRoman);
        }
    }

    public com.aspose.drawing.internal.enums2.Hashtable2 createTable()
    {
        CmapBuilder builder = new CmapBuilder();
        return builder.buildGlyphTable(this.source, this.glyphMap, this.source.getUnitsPerEm());
    }

    public com.aspose.drawing.internal.encoding2.SortedIntMap getCharMap()
    {
        return charMap;
    }

    public FontInfo getSource()
    {
        return source;
    }

    private void loadCmap()
    {
        SegmentCmap ranges = TypeHelper.castAs(this.source.getOwner().getCmapTable(), SegmentCmap.class);
        if (ranges != null)
        {
            int rangeCount = ranges.getRangeCount();
            int[] startCodes = ranges.getStartCodes();
            int[] endCodes = ranges.getEndCodes();

            for (int i = 0; i < rangeCount; i++)
            {
                int start = startCodes[i];
                int end = endCodes[i];
                // Each code point in every segment is resolved through the glyph cache, so codes
                // without their own glyph get the default glyph's index or the space glyph's
                // index.
                for (int codePoint = start; codePoint <= end; codePoint++)
                {
                    char c = (char) codePoint;
                    Glyph glyph = this.source.getGlyphs().getGlyphOrDefault(c);
                    this.charMap.add(c, glyph.getGlyphIndex());
                }
            }
        }
        else
        {
            HighByteCmap byteCmap = TypeHelper.castAs(this.source.getOwner().getCmapTable(), HighByteCmap.class);
            if (byteCmap != null)
            {
                // The loop stops before U+FFFF. When the cmap table is neither type, charMap stays
                // empty.
                for (char c = 0; c < '\uFFFF'; c++)
                {
                    int glyphIndex = byteCmap.getGlyphIndex(c);
                    this.charMap.add(c, glyphIndex);
                }
            }
        }
    }
}

/*
 * Pairs a glyph key with a positioning record and an advance. The key is fixed, while the
 * placement object and the advance can be changed after creation.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fonts4.GlyphKey;

public class GlyphInfo
{

    public static GlyphInfo create(GlyphKey glyph)
    {
        return new GlyphInfo(glyph);
    }
    public static GlyphInfo create(GlyphKey glyph, long advance)
    {
        return new GlyphInfo(glyph, advance);
    }


    private final GlyphKey glyph;
    /**
     * Each GlyphInfo gets its own GlyphPlacement, so adjustments made through getPlacement affect
     * only this glyph.
     */
    private final GlyphPlacement placement;
    private long advance;

    /**
     * Leaves the advance at 0.
     */
    GlyphInfo(GlyphKey glyph)
    {
        this.glyph = glyph;
        placement = new GlyphPlacement();
    }

    GlyphInfo(GlyphKey glyph, long advance)
    {
        this.glyph = glyph;
        placement = new GlyphPlacement();
        setAdvance(advance);
    }

    public final GlyphKey getGlyph()
    {
        return glyph;
    }

    public final GlyphPlacement getPlacement()
    {
        return placement;
    }

    public final long getAdvance()
    {
        return advance;
    }
    public final void setAdvance(long value)
    {
        advance = value;
    }
}

/*
 * Maps characters to glyphs in a hashtable keyed by the boxed char, with an optional symbol-font
 * fallback lookup and a chain of defaults for misses. getGlyph tries the exact character, then one
 * character remapped by SymbolFontHelper. getGlyphOrDefault and findGlyphByCode fall back to the
 * default glyph, then to the space glyph, and throw when neither exists.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.encoding2.SymbolFontHelper;
import com.aspose.drawing.internal.enums2.GenericCollection;
import com.aspose.drawing.internal.enums2.Hashtable2;

public class GlyphCache
{
    private final Hashtable2 glyphsByChar = new Hashtable2();
    private final boolean useFallbackLookup;
    private Glyph defaultGlyph;

    public GlyphCache(boolean useFallbackLookup)
    {
        this.useFallbackLookup = useFallbackLookup;
    }

    public Glyph getGlyph(char c)
    {
        Glyph glyph = (Glyph) this.glyphsByChar.getItem(Character.valueOf(c));
        if (glyph != null)
        {
            return glyph;
        }

        // With fallback on, a symbol-range character is retried as its decoded form and any other
        // character as its encoded form; only one retry is made.
        if (this.useFallbackLookup)
        {
            if (SymbolFontHelper.isSymbolRange(c))
            {
                return (Glyph) this.glyphsByChar.getItem(Character.valueOf(SymbolFontHelper.decodeSymbolChar(c)));
            }

            return (Glyph) this.glyphsByChar.getItem(Character.valueOf(SymbolFontHelper.encodeSymbolChar(c)));
        }

        return null;
    }

    public void putGlyph(char c, Glyph glyph)
    {
        this.glyphsByChar.setItem(Character.valueOf(c), glyph);
    }

    public int size()
    {
        return this.glyphsByChar.size();
    }

    public void addGlyph(Glyph glyph)
    {
        this.glyphsByChar.setItem(Character.valueOf(glyph.getCharCode()), glyph);
    }

    public Glyph getDefaultGlyph()
    {
        return defaultGlyph;
    }

    public void setDefaultGlyph(Glyph glyph)
    {
        this.defaultGlyph = glyph;
    }

    public Glyph getGlyphOrDefault(char c)
    {
        Glyph glyph = this.getGlyph(c);
        if (glyph != null)
        {
            return glyph;
        }

        return this.resolveDefaultGlyph();
    }

    public Glyph findGlyphByCode(int glyphCode)
    {
        // Linear scan over the stored glyphs; when several entries share a glyph index, whichever
        // the table yields first wins.
        for (Glyph glyph : (GenericCollection<Glyph>) this.glyphsByChar.getValues())
        {
            if (glyph.getGlyphIndex() == glyphCode)
            {
                return glyph;
            }
        }

        return this.resolveDefaultGlyph();
    }

    private Glyph resolveDefaultGlyph()
    {
        if (this.defaultGlyph != null)
        {
            return this.defaultGlyph;
        }

        Glyph fallbackGlyph = getGlyph(' ');
        if (fallbackGlyph != null)
        {
            return fallbackGlyph;
        }

        // Reached when no default glyph is set and the space character also has no glyph, even
        // through the fallback lookup.
        throw new InvalidOperationException("Cannot find a glyph for this character code.");
    }
}

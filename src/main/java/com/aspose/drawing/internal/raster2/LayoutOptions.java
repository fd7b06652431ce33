/*
 * Mutable settings that LineLayout reads while placing glyphs. The font spec supplies the line
 * spacing, and the GlyphCache held as tabStops serves as the default glyph source, point size and
 * settings. The flags switch justification, pair adjustment (hyphenated), right-to-left handling
 * and the vertical advance.
 */
package com.aspose.drawing.internal.raster2;

public class LayoutOptions {
    private LayoutMetrics fontSpec;
    /**
     * splitRuns reads this cache for glyph lookup, point size and settings, so it must be set
     * before any layout call.
     */
    private GlyphCache tabStops;

    private boolean justified;
    private boolean hyphenated;
    private boolean rightToLeft;
    private boolean vertical;

    public final LayoutMetrics getFontSpec() {
        return this.fontSpec;
    }

    public final void setFontSpec(LayoutMetrics value) {
        this.fontSpec = value;
    }

    public final GlyphCache getTabStops() {
        return this.tabStops;
    }

    public final void setTabStops(GlyphCache value) {
        this.tabStops = value;
    }

    public final boolean isJustified() {
        return this.justified;
    }

    public final void setJustified(boolean value) {
        this.justified = value;
    }

    public final boolean isHyphenated() {
        return this.hyphenated;
    }

    public final void setHyphenated(boolean value) {
        this.hyphenated = value;
    }

    public final boolean isRightToLeft() {
        return this.rightToLeft;
    }

    public final void setRightToLeft(boolean value) {
        this.rightToLeft = value;
    }

    public final boolean isVertical() {
        return this.vertical;
    }

    public final void setVertical(boolean value) {
        this.vertical = value;
    }


}

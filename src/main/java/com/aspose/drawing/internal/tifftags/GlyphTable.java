/*
 * A TiffUndefinedValue built by passing 37500 to its base, which also holds an array of tag
 * entries through plain accessors.
 */
package com.aspose.drawing.internal.tifftags;

import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffUndefinedValue;

public class GlyphTable extends TiffUndefinedValue {
    /**
     * This stays null until setGlyphs is called, and the array is stored as given.
     */
    private TiffTagEntry[] glyphs;

    public GlyphTable() {
        super(37500);
    }

    public final TiffTagEntry[] getGlyphs() {
        return glyphs;
    }

    public final void setGlyphs(TiffTagEntry[] value) {
        glyphs = value;
    }
}

/*
 * Holds one kerning pair: the second glyph's id plus the value records for the first and second
 * glyph. KerningTable uses this id as the key inside each first-glyph row.
 */
package com.aspose.drawing.internal.font2;

public class KerningEntry {
    private long glyphId;
    private ValueRecord firstValue;
    private ValueRecord secondValue;

    /**
     * Stores the arguments unchanged, through the setters.
     */
    public KerningEntry(long glyphId, ValueRecord combinedFirstValue, ValueRecord combinedSecondValue) {
        this.setGlyphId(glyphId);
        this.setFirstValue(combinedFirstValue);
        this.setSecondValue(combinedSecondValue);
    }

    public final long getGlyphId() {
        return glyphId;
    }

    public final void setGlyphId(long value) {
        glyphId = value;
    }

    public final ValueRecord getFirstValue() {
        return firstValue;
    }

    public final void setFirstValue(ValueRecord value) {
        firstValue = value;
    }

    public final ValueRecord getSecondValue() {
        return secondValue;
    }

    public final void setSecondValue(ValueRecord value) {
        secondValue = value;
    }
}

package com.aspose.drawing.internal.fonts4;

/**
 * Represents glyph transformed with matrix.
 */
public class TransformedFont {
    private final GlyphOutline font;
    private final AffineMatrix matrix;

    /**
     * Stores both references as given; nothing is copied and null is not checked.
     */
    public TransformedFont(GlyphOutline glyph, AffineMatrix matrix) {
        this.font = glyph;
        this.matrix = matrix;
    }

    /**
     * Glyph object.
     */
    public final GlyphOutline getFont() {
        return font;
    }

    /**
     * Matrix to transform glyph.
     */
    public final AffineMatrix getMatrix() {
        return matrix;
    }
}

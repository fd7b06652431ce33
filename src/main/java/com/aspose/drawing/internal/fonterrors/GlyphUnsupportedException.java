package com.aspose.drawing.internal.fonterrors;
/**
 * Thrown where a glyph is of a kind that is not supported.
 */
public class GlyphUnsupportedException extends FontBaseException {
    /**
     * @param message the text that describes the error
     */
    public GlyphUnsupportedException(String message) {
        super(message);
    }
}

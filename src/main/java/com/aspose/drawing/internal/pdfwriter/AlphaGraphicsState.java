/*
 * Models a PDF ExtGState resource that carries stroke and fill opacity. Callers set the two
 * alphas, then write emits the dictionary. equals and hashCode compare only the two alpha values,
 * so states with equal opacity count as equal.
 */
package com.aspose.drawing.internal.pdfwriter;

class AlphaGraphicsState extends PdfObject {

    AlphaGraphicsState(PdfContext context) {
        super(context);
    }

    @Override
    public void write(PdfWriter2 writer) {
        writer.beginObject(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/ExtGState");
        // In PDF/A mode both opacities are written as 1.0 whatever was set, so output in that mode
        // is always fully opaque.
        if (context.isPdfA()) {
            writer.writeEntry("/CA", "1.0");
            writer.writeEntry("/ca", "1.0");
        } else {
            writer.writeFloatEntry("/CA", strokeAlpha);
            writer.writeFloatEntry("/ca", fillAlpha);
        }
        writer.endDictionary();
        writer.endObject();
    }

    /**
     * Compares floats with ==, so -0.0 and 0.0 count as equal here. floatToIntBits in hashCode
     * gives them different bits.
     */
    private boolean equalsState(AlphaGraphicsState other) {
        return (other != null && strokeAlpha == other.strokeAlpha && fillAlpha == other.fillAlpha);
    }

    @Override
    public boolean equals(Object otherObj) {
        if (!(otherObj instanceof AlphaGraphicsState))
            return false;
        return equalsState((AlphaGraphicsState)otherObj);
    }

    @Override
    public int hashCode() {
        // XOR of the two raw bit patterns. Swapping the stroke and fill values gives the same
        // hash, which equals still tells apart.
        return Float.floatToIntBits(fillAlpha) ^ Float.floatToIntBits(strokeAlpha);
    }

    @Override
    int getResourceType() {
        return 3;
    }

    /**
     * Defaults to 1.0, fully opaque, until setStrokeAlpha is called.
     */
    private float strokeAlpha = 1.0F;

    void setStrokeAlpha(float value) {
        strokeAlpha = value;
    }

    /**
     * Defaults to 1.0, fully opaque, until setFillAlpha is called.
     */
    private float fillAlpha = 1.0F;

    void setFillAlpha(float value) {
        fillAlpha = value;
    }
}

/*
 * Base for glyph renderers: every render overload ends in the four-argument GlyphKey form, which
 * combines the caller's matrix with the typeface's metrics, fetches the outline and passes both to
 * the subclass's emit together with the target fixed at construction.
 */
package com.aspose.drawing.internal.renderers;

public abstract class AbstractGlyphRenderer implements com.aspose.drawing.internal.renderers.GlyphRenderer
{
    /**
     * Set once in the constructor and handed to every emit call.
     */
    private final com.aspose.drawing.internal.sinks.Marker target;

    protected AbstractGlyphRenderer(com.aspose.drawing.internal.sinks.Marker target)
    {
        this.target = target;
    }

    private static com.aspose.drawing.internal.fonts4.GlyphOutline resolveGlyph(com.aspose.drawing.internal.typography.Typeface typeface, com.aspose.drawing.internal.fonts4.GlyphKey key, com.aspose.drawing.internal.fonts4.FontSpec spec, com.aspose.drawing.internal.typography.AffineMatrix transform)
    {
        // The outline is looked up from the typeface by glyph key and font spec.
        return typeface.getGlyphOutline(key, spec);
    }

    /**
    Renders 
    glyph with given index
    
    @param typeface Typeface instance.
    @param index The index.
    @param font The font.
    */
    @Override
    public final void render(com.aspose.drawing.internal.typography.Typeface typeface, int index, com.aspose.drawing.internal.fonts4.FontSpec font)
    {
        // Without offsets, a freshly constructed AffineMatrix is passed as the caller's matrix.
        render(typeface, index, font, new com.aspose.drawing.internal.typography.AffineMatrix());
    }

    /**
    Renders 
    glyph with given index and offsets
    
    @param typeface Typeface instance.
    @param index The index.
    @param font The font.
    @param offsets The offsets.
    */
    @Override
    public final void render(com.aspose.drawing.internal.typography.Typeface typeface, int index, com.aspose.drawing.internal.fonts4.FontSpec font, com.aspose.drawing.internal.typography.AffineMatrix offsets)
    {
        // The integer index is wrapped in a GlyphIndex so it takes the GlyphKey path.
        render(typeface, new com.aspose.drawing.internal.fonts4.GlyphIndex(index), font, offsets);
    }

    /**
    Renders 
    glyph with given key
    
    @param typeface Typeface instance.
    @param key The glyph key.
    */
    @Override
    public final void render(com.aspose.drawing.internal.typography.Typeface typeface, com.aspose.drawing.internal.fonts4.GlyphKey key, com.aspose.drawing.internal.fonts4.FontSpec font)
    {
        render(typeface, key, font, new com.aspose.drawing.internal.typography.AffineMatrix());
    }

    @Override
    public final void render(com.aspose.drawing.internal.typography.Typeface typeface, com.aspose.drawing.internal.fonts4.GlyphKey key, com.aspose.drawing.internal.fonts4.FontSpec fontSpec, com.aspose.drawing.internal.typography.AffineMatrix offsets)
    {
        // work on a copy so the caller's offsets stay untouched
        com.aspose.drawing.internal.typography.AffineMatrix transform = new com.aspose.drawing.internal.typography.AffineMatrix();
        transform.setM11(offsets.getM11());
        transform.setM12(offsets.getM12());
        transform.setM21(offsets.getM21());
        transform.setM22(offsets.getM22());
        transform.setOffsetX(offsets.getOffsetX());
        transform.setOffsetY(offsets.getOffsetY());
        com.aspose.drawing.internal.typography.AffineMatrix affineMatrix;
        // For kind 2 the matrix comes from the glyph's own metrics, which requires the metrics
        // object to be a FontMetricsProvider or the cast throws ClassCastException; any other kind
        // uses one matrix for the whole typeface. Either matrix is combined with the copied
        // offsets through transform.
        if (typeface.getKind() == 2)
        {
            affineMatrix = ((com.aspose.drawing.internal.font.FontMetricsProvider)typeface.getMetrics()).getGlyphMetrics(key).transform(transform);
        }
        else
        {
            affineMatrix = typeface.getMetrics().getMatrix().transform(transform);
        }

        com.aspose.drawing.internal.fonts4.GlyphOutline outline = resolveGlyph(typeface, key, fontSpec, affineMatrix);
        // A key with no outline draws nothing, and emit is not called.
        if (outline == null)
        {
            return;
        }
        // emit receives the combined matrix, not the caller's offsets.
        emit(affineMatrix, outline, target);
    }

    public abstract void emit(com.aspose.drawing.internal.typography.AffineMatrix transform, com.aspose.drawing.internal.fonts4.GlyphOutline outline, com.aspose.drawing.internal.sinks.Marker target);
}

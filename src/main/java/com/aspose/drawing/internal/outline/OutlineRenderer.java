/*
 * Renders a glyph outline by replaying its shapes onto a TransformSink. emit first maps the
 * outline through the glyph matrix and then shifts it by that matrix's OffsetX and OffsetY; when
 * the target is a TransformSink, each shape then becomes one sink call chosen by its type.
 */
package com.aspose.drawing.internal.outline;

public class OutlineRenderer extends com.aspose.drawing.internal.renderers.AbstractGlyphRenderer
{

    public OutlineRenderer(com.aspose.drawing.internal.sinks.TransformSink target)
    {
        super(target);
    }

    @Override
    public void emit(com.aspose.drawing.internal.typography.AffineMatrix offsets, com.aspose.drawing.internal.fonts4.GlyphOutline glyph, com.aspose.drawing.internal.sinks.Marker target)
    {
        glyph.transformShapes(offsets);
        glyph.offsetShapes(offsets.getOffsetX(), offsets.getOffsetY());
        com.aspose.drawing.internal.sinks.TransformSink doc;
        // The constructor takes a TransformSink, but the base class hands it back as a Marker, so
        // it is cast again; if the cast yields null, the outline is still transformed but nothing
        // reaches the sink.
        if ((doc = com.aspose.drawing.internal.arrays4.TypeHelper.tryCast(target, com.aspose.drawing.internal.sinks.TransformSink.class)) != null)
        {
            // Type checks run in a fixed order, Size2D, Vector2D, geometry4 AffineMatrix, then
            // Point2D, and the first match wins; a shape of any other type is skipped.
            for (com.aspose.drawing.internal.geometry4.Transformable shape : (Iterable<com.aspose.drawing.internal.geometry4.Transformable>) glyph.getShapes().getItems())
            {
                com.aspose.drawing.internal.geometry4.Size2D sz;
                if ((sz = com.aspose.drawing.internal.arrays4.TypeHelper.tryCast(shape, com.aspose.drawing.internal.geometry4.Size2D.class)) != null)
                {
                    doc.applyScale(sz);
                }
                else
                {
                    com.aspose.drawing.internal.geometry4.Vector2D v;
                    if ((v = com.aspose.drawing.internal.arrays4.TypeHelper.tryCast(shape, com.aspose.drawing.internal.geometry4.Vector2D.class)) != null)
                    {
                        doc.applyOffset(v);
                    }
                    else
                    {
                        com.aspose.drawing.internal.geometry4.AffineMatrix xform;
                        if ((xform = com.aspose.drawing.internal.arrays4.TypeHelper.tryCast(shape, com.aspose.drawing.internal.geometry4.AffineMatrix.class)) != null)
                        {
                            doc.applyMatrix(xform);
                        }
                        else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(shape, com.aspose.drawing.internal.geometry4.Point2D.class))
                        {
                            // A Point2D passes no data to the sink; it only resets it.
                            doc.reset();
                        }
                    }
                }
            }
        }
    }
}

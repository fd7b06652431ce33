/*
 * Supplies PixelPainter with the current world transform of the context's Graphics surface through
 * getMatrix, and hands out one player per renderer through createNode.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.PixelPainter;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Transform renderer - supplies the current transform of the drawing surface.
 */
public class SetPixelVRenderer extends PixelPainter
{
    /**
     * Built once with this renderer; createNode always returns it.
     */
    private final BaseDrawingRecordPlayer renderer = new RasterOpRenderer(this);

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return renderer;
    }

    @Override
    public Matrix getMatrix(MetafileContext context)
    {
        // The transform is read at call time, so any change made to the surface before this call
        // is reflected in the result.
        return ((Graphics)context.getSurface()).getTransform();
    }
}

/*
 * Strokes the GraphicsPath handed to drawPath2 by PolyLinePathPainter, using the context's pen on
 * the Graphics surface taken from the metafile context.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.PolyLinePathPainter;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Stroke path renderer - draws path outline with current pen.
 */
public class PolyPolylineRenderer extends PolyLinePathPainter
{
    /**
     * A single player per renderer instance, returned by each createNode call.
     */
    private final BaseDrawingRecordPlayer renderer = new RasterOpRenderer(this);

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return renderer;
    }

    @Override
    protected void drawPath2(GraphicsPath path, MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();
        // Only the outline is drawn and the brush is not consulted, so the path's interior stays
        // unpainted.
        g.drawPath(context.getPen(), path);
    }
}

/*
 * Fills the rounded-rectangle GraphicsPath passed to drawPath with the context's brush and then
 * strokes it with the context's pen; this is RoundRectPainter's drawing hook.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.RoundRectPainter;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Fill and stroke path renderer - fills path with brush and strokes with pen.
 */
public class RoundRectRenderer extends RoundRectPainter
{
    /**
     * Created once per renderer and reused by each createNode call.
     */
    private final BaseDrawingRecordPlayer renderer = new RasterOpRenderer(this);

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return renderer;
    }

    @Override
    protected void drawPath(GraphicsPath eGraphicsPath, MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();

        // Filling before stroking keeps the outline on top. A missing brush or pen skips only its
        // own step.
        if (context.getBrush() != null)
        {
            g.fillPath(context.getBrush(), eGraphicsPath);
        }

        if (context.getPen() != null)
        {
            g.drawPath(context.getPen(), eGraphicsPath);
        }
    }
}

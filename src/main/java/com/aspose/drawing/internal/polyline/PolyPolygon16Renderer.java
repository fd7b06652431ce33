/*
 * Fills a GraphicsPath with the context's brush and then outlines it with the context's pen; it
 * serves as the drawPath hook of PolyBezierPathPainter.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.PolyBezierPathPainter;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Fill and stroke path renderer - fills interior and draws outline.
 */
public class PolyPolygon16Renderer extends PolyBezierPathPainter
{
    /**
     * Created once per renderer and returned by every createNode call.
     */
    private final BaseDrawingRecordPlayer renderer = new RasterOpRenderer(this);

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return renderer;
    }

    @Override
    protected void drawPath(GraphicsPath path, MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();

        // The fill runs before the stroke, so the outline lies on top of the interior. A null
        // brush skips the fill and a null pen skips the outline, so a path with neither draws
        // nothing.
        if (context.getBrush() != null)
        {
            g.fillPath(context.getBrush(), path);
        }

        if (context.getPen() != null)
        {
            g.drawPath(context.getPen(), path);
        }
    }
}

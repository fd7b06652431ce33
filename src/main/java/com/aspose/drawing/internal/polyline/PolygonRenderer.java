/*
 * Serves as PointPolygonPainter's drawPolygon hook: the polygon is filled with the context's
 * brush, and then its outline is drawn with the context's pen.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.PointPolygonPainter;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Fill and stroke polygon renderer - fills polygon and strokes outline.
 */
public class PolygonRenderer extends PointPolygonPainter
{
    /**
     * One player per renderer, handed out by createNode.
     */
    private final BaseDrawingRecordPlayer renderer = new RasterOpRenderer(this);

    @Override
    protected void drawPolygon(Point[] polygon, MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();

        if (context.getBrush() != null)
        {
            // getBrushRef of 1 selects fill mode 0, and every other value selects 1; a null brush
            // leaves the interior unpainted.
            g.fillPolygon(context.getBrush(), polygon, context.getBrushRef() == 1 ? 0 : 1);
        }

        // The stroke is drawn after the fill so the edges are not covered; a null pen skips it.
        if (context.getPen() != null)
        {
            g.drawPolygon(context.getPen(), polygon);
        }
    }

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return renderer;
    }
}

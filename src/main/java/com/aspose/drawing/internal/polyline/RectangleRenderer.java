/*
 * Fills a Rectangle with the context's brush and outlines it with the context's pen on its
 * Graphics surface; it serves as RectanglePainter's drawRectangle hook.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.RectanglePainter;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Fill and stroke rectangle painter - fills rectangle with brush and draws outline with pen.
 */
public class RectangleRenderer extends RectanglePainter
{
    /**
     * One player per renderer instance, returned by every createNode call.
     */
    private final BaseDrawingRecordPlayer renderer = new RasterOpRenderer(this);

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return renderer;
    }

    @Override
    protected void drawRectangle(Rectangle rem, MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();

        // The fill runs first so the outline is drawn over it; a null brush skips the fill.
        if (context.getBrush() != null)
        {
            // The fill receives the rectangle converted to RectangleF, while the outline below
            // uses the integer Rectangle as it stands.
            g.fillRectangle(context.getBrush(), RectangleF.to_RectangleF(rem));
        }

        if (context.getPen() != null)
        {
            g.drawRectangle(context.getPen(), rem);
        }
    }
}

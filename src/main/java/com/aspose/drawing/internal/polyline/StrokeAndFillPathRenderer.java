/*
 * Closes every figure of the context's pending path, then fills it with the context's brush and
 * strokes it with the context's pen. The drawing runs between a save and a restore of the Graphics
 * state, and serves as BrushStatePainter's applyState hook.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BoundsRecord3;
import com.aspose.drawing.internal.pathcommands.BrushStatePainter;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Closed path processor - closes the pending path and renders it with brush and pen.
 */
public class StrokeAndFillPathRenderer extends BrushStatePainter
{
    /**
     * One player per renderer, returned by every createNode call.
     */
    private final BaseDrawingRecordPlayer renderer = new RasterOpRenderer(this);

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return renderer;
    }

    @Override
    protected void applyState(BoundsRecord3 record, MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();
        // Saving the state here and restoring it at the end means any state change made while
        // drawing does not outlast this call.
        GraphicsState state = g.save();

        GraphicsPath path = context.getPendingPath();

        // When no path is pending, nothing is drawn, but the save and restore still happen.
        if (path != null)
        {
            // The pending path object held by the context is modified in place, so it stays closed
            // after this call.
            path.closeAllFigures();

            if (context.getBrush() != null)
            {
                g.fillPath(context.getBrush(), path);
            }

            if (context.getPen() != null)
            {
                g.drawPath(context.getPen(), path);
            }
        }

        // Restoring the saved state must come after both draws, and it runs on every path through
        // the method except when one of the draws throws.
        g.restore(state);
    }
}

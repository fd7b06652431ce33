/*
 * Strokes the context's pending path with the context pen, and does nothing when either of them is
 * null; the surface state is saved before the stroke and restored after it. createNode returns a
 * RasterOpRenderer around this painter, so the stroke passes through its clip and raster-operation
 * handling.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BoundedRecord;
import com.aspose.drawing.internal.pathcommands.PenStatePainter;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Saved state stroke renderer - strokes the pending path with the pen inside a saved graphics state.
 */
public class SavedStateStrokeRenderer extends PenStatePainter
{
    /**
     * One renderer per painter, handed back on every createNode call.
     */
    private final BaseDrawingRecordPlayer renderer = new RasterOpRenderer(this);

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return renderer;
    }

    @Override
    protected void applyState(BoundedRecord record, MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();
        GraphicsState state = g.save();

        GraphicsPath path = context.getPendingPath();

        if (path != null && context.getPen() != null)
        {
            g.drawPath(context.getPen(), path);
        }

        g.restore(state);
    }
}

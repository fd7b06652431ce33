/*
 * Strokes the GraphicsPath passed to renderPath, as PolyLinePathCommand's hook, with the context's
 * pen on the context's Graphics surface; nothing is filled.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.PolyLinePathCommand;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Outline path renderer - draws the path with the metafile context's pen.
 */
public class PolyPolyline16Renderer extends PolyLinePathCommand
{
    /**
     * Built once per renderer; createNode keeps returning this instance.
     */
    private final BaseDrawingRecordPlayer renderer = new RasterOpRenderer(this);

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return renderer;
    }

    @Override
    protected void renderPath(GraphicsPath path, MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();
        // Only the outline is drawn, because the context's brush is never read, so closed figures
        // are left unfilled here.
        g.drawPath(context.getPen(), path);
    }
}

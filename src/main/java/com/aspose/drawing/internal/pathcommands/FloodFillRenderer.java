/*
 * Flood-fills the context bitmap from a record's seed point with the current solid brush colour.
 * invokeSafely maps the seed to device pixels, copies the locked 32-bit pixels into an int array,
 * grows the filled area through a queue of edge-adjacent points, then writes the array back and
 * unlocks the bitmap. FloodFillVisit decides which neighbours join the queue. The record's handle
 * picks the mode: 0 fills up to the border colour, and 1 fills while pixels match it. canPaint
 * always returns false.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.internal.collections.PointQueue;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.PenBrushRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

public abstract class FloodFillRenderer extends NodePainter {
    /**
     * Queues a neighbour only if it lies inside the bitmap rectangle and is neither queued already
     * nor filled, so no pixel is processed twice.
     */
    private static void FloodFillVisit(Point point, Rectangle rectangle, PointQueue<Point> visitStack, List<Point> visited) {
        if (!rectangle.contains(point))
            return;

        if (visitStack.contains(point) || visited.containsItem(point))
            return;

        visitStack.enqueue(point);
    }

    protected abstract void transformPoints3(PointF[] points, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        PenBrushRecord floodFillRecord = (PenBrushRecord) metaRecord;
        long floodFillEx = floodFillRecord.getHandle();
        SolidBrush brush = com.aspose.drawing.internal.arrays4.TypeHelper.cast(context.getBrush(), SolidBrush.class);
        // Only a SolidBrush gives a single fill colour; any other brush, or none, leaves the
        // bitmap untouched.
        if (brush == null) return;

        int fillColour = brush.getColor().toArgb();
        int borderColour = floodFillRecord.getBrush().toColor().toArgb();
        int targetColour = borderColour;

        PointF[] positions = new PointF[1];
        positions[0] = floodFillRecord.getPen().toPointF();

        transformPoints3(positions, context);
        int x = com.aspose.drawing.internal.arrays4.TypeHelper.toInt(MathUtil.round(positions[0].getX()));
        int y = com.aspose.drawing.internal.arrays4.TypeHelper.toInt(MathUtil.round(positions[0].getY()));

        Rectangle rectangle = new Rectangle(0, 0, context.getBitmap().getWidth(), context.getBitmap().getHeight());
        // A seed outside the bitmap returns before any pixels are locked.
        if (!rectangle.contains(new Point(x, y)))
            return;

        // lock the whole bitmap for reading and writing as 32bpp ARGB
        BitmapData bitmapData = context.getBitmap().lockBits(rectangle, 3, 2498570);
        int[] pixelData = new int[bitmapData.getStride() / 4 * bitmapData.getHeight()];
        System.arraycopy(bitmapData.getScan0(), 0, pixelData, 0, pixelData.length);

        // A row holds stride / 4 ints: with a stride of 400, point (3, 2) is at 3 + 2 * 400 / 4 =
        // 203.
        int selectedColour = pixelData[(x + (y * bitmapData.getStride() / 4))];


        // Nothing is filled for a mode other than 0 or 1, for a seed already on the border in mode
        // 0, or for a seed off the target colour in mode 1; the bits are still locked and
        // unlocked.
        if ((floodFillEx == 0 && selectedColour != borderColour)
                || (floodFillEx == 1 && selectedColour == targetColour) ) {
            List<Point> stack = new List<Point>();
            PointQueue<Point> visitStack = new PointQueue<Point>();

            visitStack.enqueue(new Point(x, y));

            while (visitStack.size() > 0) {
                Point current = visitStack.dequeue();
                // Neighbours are queued without a colour test, so the test is made here as each
                // point is dequeued.
                if ((floodFillEx == 0 && (borderColour != pixelData[current.getX() + (current.getY() * bitmapData.getStride() / 4)]))
                        || (floodFillEx == 1 && pixelData[current.getX() + (current.getY() * bitmapData.getStride() / 4)] == targetColour)) {
                    pixelData[current.getX() + (current.getY() * bitmapData.getStride() / 4)] = fillColour;
                    stack.addItem(current);
                    Point pE = new Point(current.getX() - 1, current.getY());
                    Point pN = new Point(current.getX() + 1, current.getY());
                    Point pS = new Point(current.getX(), current.getY() - 1);
                    Point pW = new Point(current.getX(), current.getY() + 1);
                    FloodFillVisit(pE, rectangle, visitStack, stack);
                    FloodFillVisit(pN, rectangle, visitStack, stack);
                    FloodFillVisit(pS, rectangle, visitStack, stack);
                    FloodFillVisit(pW, rectangle, visitStack, stack);
                }
            }

            System.arraycopy(pixelData, 0, bitmapData.getScan0(), 0, pixelData.length);
        }
        context.getBitmap().unlockBits(bitmapData);
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return false;
    }
}

/*
 * Boundary-fills the bitmap with the current solid brush colour, starting from a seed point given
 * by the record. The seed is mapped through the graphics transform to a pixel. The whole bitmap is
 * then locked as 32bpp ARGB and copied into an int array. A breadth-first queue spreads over west,
 * east, north and south neighbours, recolouring each pixel whose colour differs from the record's
 * target colour. The array is written back only when a fill ran, and the bitmap is unlocked either
 * way.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.collections.PointQueue;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ReferenceRecord;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Flood filling with a brush
 */
public class FloodFiller extends RasterOpPainter {
    /**
     * Queues a neighbour only when it lies inside the bitmap, is not already waiting and has not
     * been filled, so each pixel is recoloured at most once and the loop ends.
     */
    private static void enqueueIfFillable(Point point, Rectangle boundsRect,
                                          PointQueue<Point> queue, List<Point> alreadyFill) {
        if (boundsRect.contains(point) && !queue.contains(point) && !
                alreadyFill.containsItem(point)) {
            queue.enqueue(point);
        }
    }

    @Override
    public void drawRecord(Record record, Graphics g, WmfDeviceContext dc) {
        ReferenceRecord rec = (ReferenceRecord) record;

        int bitCount = 0;

        SolidBrush brush = TypeHelper.cast(dc.getBrush(), SolidBrush.class);
        // Only a solid brush has a single colour to write; any other brush, or none, leaves the
        // bitmap untouched.
        if (brush == null) {
            return;
        }

        int newColor = brush.getColor().toArgb();
        int borderColor = rec.getTarget().toColor().toArgb();

        PointF[] points = new PointF[1];
        // getLevel and getKind serve as the seed's x and y before transformation; e.g. a scale-2
        // transform turns (3.3, 4) into (6.6, 8), which rounds to pixel (7, 8).
        points[0] = new PointF(rec.getLevel(), rec.getKind());
        g.getTransform().transformPoints(points);
        int seedX = TypeHelper.toInt(MathUtil.round(points[0].getX()));
        int seedY = TypeHelper.toInt(MathUtil.round(points[0].getY()));

        Rectangle boundsRect = new Rectangle(0, 0,
                dc.getBitmap().getWidth(), dc.getBitmap().getHeight());

        // A seed outside the bitmap returns before lockBits, so there is nothing to unlock.
        if (!boundsRect.contains(new Point(seedX, seedY))) {
            return;
        }

        BitmapData bmpData = dc.getBitmap()
                .lockBits(boundsRect, ImageLockMode.ReadWrite, PixelFormat.Format32bppArgb);

        // Each 32bpp pixel takes four bytes, so a row holds stride / 4 ints and pixel (x, y) sits
        // at x + y * stride / 4.
        int[] pixels = new int[bmpData.getStride() / 4 *
                bmpData.getHeight()];

        System.arraycopy(bmpData.getScan0(), 0, pixels, 0, pixels.length);

        // get start color
        int startColor = pixels[seedX + seedY * bmpData.getStride() / 4];

        // A seed already on the boundary colour fills nothing and skips the copy back.
        if (startColor != borderColor) {
            // already filled pixels are not queued again
            List<Point> alreadyFill = new List<Point>();
            PointQueue<Point> pending = new PointQueue<Point>();
            pending.enqueue(new Point(seedX, seedY));
            while (pending.size() > 0) {
                Point n = pending.dequeue();
                // Boundary pixels are dequeued but neither recoloured nor expanded, which is what
                // stops the spread.
                if (borderColor != pixels[n.getX() + n.getY() * bmpData.getStride() / 4]) {
                    pixels[n.getX() + n.getY() * bmpData.getStride() / 4] = newColor;
                    alreadyFill.addItem(n);

                    // check W E N S neighbors
                    Point west = new Point(n.getX() - 1, n.getY());
                    Point east = new Point(n.getX() + 1, n.getY());
                    Point north = new Point(n.getX(), n.getY() - 1);
                    Point south = new Point(n.getX(), n.getY() + 1);
                    enqueueIfFillable(west, boundsRect, pending, alreadyFill);
                    enqueueIfFillable(east, boundsRect, pending, alreadyFill);
                    enqueueIfFillable(north, boundsRect, pending, alreadyFill);
                    enqueueIfFillable(south, boundsRect, pending, alreadyFill);
                }
            }

            System.arraycopy(pixels, 0, bmpData.getScan0(), 0, pixels.length);
        }

        // paint lockedBitmap back
        dc.getBitmap().unlockBits(bmpData);
    }
}

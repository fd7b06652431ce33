/*
 * Turns a glyph's contour points into a path of closed contours made of line segments and
 * three-point Bézier segments, negating Y on every point. The constructor creates the ContourList
 * with a scale that maps the font's em square onto 1024 units; callers fill it through getContours
 * before calling buildPath. buildPath walks the points once and uses current to remember where the
 * open contour started, so each contour can be closed back to it.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.font2.GlyphPoint;
import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.encoding2.ByteWriter;

public class GlyphPathBuilder
{
    private static final int UNITS_PER_EM = 1024;

    private final ContourList contours;
    private GlyphPoint current;
    private short minX;
    private short minY;
    private short maxX;
    private short maxY;

    public GlyphPathBuilder(int unitsPerEm)
    {
        // Scale glyph coordinates to a 1024-unit em square.
        float scale = (1024f / unitsPerEm);
        // For example, 2048 units per em gives a scale of 0.5, and 1000 gives 1.024.
        this.contours = new ContourList(scale);
    }

    private static com.aspose.drawing.internal.pathmodel.ClosedPath finishContour(com.aspose.drawing.internal.pathmodel.ClosedPath contour, com.aspose.drawing.internal.pathmodel.StyledPath graphicsPath)
    {
        contour.setClosed(true);
        graphicsPath.addChild(contour);
        return new com.aspose.drawing.internal.pathmodel.ClosedPath();
    }

    public final short getMinX()
    {
        return minX;
    }

    public final void setMinX(short value)
    {
        minX = value;
    }

    public final short getMinY()
    {
        return minY;
    }

    public final void setMinY(short value)
    {
        minY = value;
    }

    public final short getMaxX()
    {
        return maxX;
    }

    public final void setMaxX(short value)
    {
        maxX = value;
    }

    public final short getMaxY()
    {
        return maxY;
    }

    public final void setMaxY(short value)
    {
        maxY = value;
    }

    public ContourList getContours()
    {
        return contours;
    }

    public com.aspose.drawing.internal.pathmodel.StyledPath buildPath()
    {
        com.aspose.drawing.internal.pathmodel.StyledPath graphicsPath = new com.aspose.drawing.internal.pathmodel.StyledPath();
        com.aspose.drawing.internal.pathmodel.ClosedPath contour = new com.aspose.drawing.internal.pathmodel.ClosedPath();

        // Requires at least one point: on an empty list getPoint returns null and the next line
        // fails.
        this.current = this.contours.getPoint(0);
        this.current.setContourStart(true);

        GlyphPoint l0 = this.current;
        contour.addChild(new com.aspose.drawing.internal.pathmodel.PolyLineSegment(new float[] { this.current.getX(), -this.current.getY() }));

        for (int i = 1; i <= this.contours.size(); i++)
        {
            // After an end point, or past the last point, replaceCurrent makes point i the new
            // contour start and hands back the old start. The segment drawn here therefore returns
            // to where the finished contour began.
            GlyphPoint l1 = (i >= this.contours.size() || l0.isEndPoint()) ?
                this.replaceCurrent(this.contours.getPoint(i)) :
                this.contours.getPoint(i);

            if (l1.isOnCurve() || l1.isLineTo())
            {
                contour.addChild(new com.aspose.drawing.internal.pathmodel.PolyLineSegment(new float[] { l1.getX(), -l1.getY() }));
            }
            else
            {
                GlyphPoint l2 = (i + 1 >= this.contours.size() || l1.isEndPoint()) ?
                    this.replaceCurrent(this.contours.getPoint(i + 1)) :
                    this.contours.getPoint(i + 1);

                // An off-curve point followed by an on-curve point becomes one Bézier from l0 with
                // l1 as the control point. i is bumped so that l2 is not visited again.
                if (l2.isOnCurve())
                {
                    contour.addChild(new com.aspose.drawing.internal.pathmodel.BezierSegment(
                        new PointF(l0.getX(), -l0.getY()), new PointF(l1.getX(), -l1.getY()), new PointF(l2.getX(), -l2.getY())));
                    l0 = l1;
                    l1 = l2;
                    i++;
                }
                else
                {
                    // Two off-curve points in a row imply an on-curve point halfway between them.
                    // For l1 at (100, 0) and l2 at (200, 50), the deltas round to (50, 25) and l3
                    // lands at (150, 25). i is not advanced, so l2 is handled on the next pass.
                    int midX = ByteWriter.roundToInt((l2.getX() - l1.getX()) / 2f);
                    int midY = ByteWriter.roundToInt((l2.getY() - l1.getY()) / 2f);
                    GlyphPoint l3 = new GlyphPoint(midX, midY, l1.getX() + midX, l1.getY() + midY, true, false);

                    contour.addChild(new com.aspose.drawing.internal.pathmodel.BezierSegment(
                        new PointF(l0.getX(), -l0.getY()), new PointF(l1.getX(), -l1.getY()), new PointF(l3.getX(), -l3.getY())));

                    l0 = l1;
                    l1 = l3;
                }
            }

            // When the previous point ended a contour, that contour is closed and a fresh one
            // begun, restarting from point i.
            if (l0.isEndPoint())
            {
                contour = finishContour(contour, graphicsPath);
                if (i < this.contours.size())
                {
                    l1 = this.contours.getPoint(i);
                }
            }
            l0 = l1;
        }

        // Closes the last contour with a line back to its start point.
        if (this.current != null)
        {
            contour.addChild(new com.aspose.drawing.internal.pathmodel.PolyLineSegment(new float[] { this.current.getX(), -this.current.getY() }));
        }

        finishContour(contour, graphicsPath);
        return graphicsPath;
    }

    private GlyphPoint replaceCurrent(GlyphPoint value)
    {
        GlyphPoint previous = this.current;
        if (value != null)
        {
            this.current = value;
            this.current.setContourStart(true);
        }
        return previous;
    }
}

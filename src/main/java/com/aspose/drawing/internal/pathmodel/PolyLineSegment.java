/*
 * Models a polyline segment as an ordered point list with a line colour, built from point pairs,
 * point arrays, flat coordinate arrays or an existing list. It can be transformed in place,
 * deep-copied, and can widen a running bounding box with its transformed points through
 * adjustPoints. The colour is ArgbColor.DEFAULT_COLOR unless a constructor takes one.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

@SerializableAttribute
public class PolyLineSegment extends SlideObject implements Copyable, Transformable {
    private ArgbColor lineColor;
    private List<PointF> points;

    public PolyLineSegment() {
        lineColor = ArgbColor.DEFAULT_COLOR;
        points = new List<PointF>();
    }

    public PolyLineSegment(ArgbColor lineColor) {
        this.lineColor = ArgbColor.DEFAULT_COLOR;
        points = new List<PointF>();
        this.lineColor = lineColor;
    }

    public PolyLineSegment(PointF startPoint, PointF endPoint) {
        this.lineColor = ArgbColor.DEFAULT_COLOR;
        points = new List<PointF>();
        points.addItem(startPoint.Clone());
        points.addItem(endPoint.Clone());
    }

    public PolyLineSegment(PointF startPoint, PointF endPoint, ArgbColor lineColor) {
        this(startPoint, endPoint);
        this.lineColor = lineColor;
    }

    /**
     * Reads x,y pairs; with an odd length the last value is ignored, so five numbers give two
     * points.
     */
    public PolyLineSegment(float[] coords) {
        this.lineColor = ArgbColor.DEFAULT_COLOR;
        points = new List<PointF>();
        int pointCount = coords.length / 2;
        for (int i = 0; i < pointCount; i++) {
            float x = coords[i * 2];
            float y = coords[(i * 2) + 1];
            points.addItem(new PointF(x, y));
        }
    }

    public PolyLineSegment(float[] coords, ArgbColor lineColor) {
        this(coords);
        this.lineColor = lineColor;
    }

    /**
     * Each point is cloned, so later changes to the caller's array entries do not reach the
     * segment.
     */
    public PolyLineSegment(PointF[] pt) {
        this.lineColor = ArgbColor.DEFAULT_COLOR;
        points = new List<PointF>();
        for (PointF point : pt) {
            points.addItem(point.Clone());
        }
    }

    /**
     * The given list itself is stored, not copied, so the caller and this segment see each other's
     * changes; null throws ArgumentNullException.
     */
    public PolyLineSegment(List<PointF> points) {
        this.lineColor = ArgbColor.DEFAULT_COLOR;
        this.points = new List<PointF>();
        if (points == null) {
            throw new ArgumentNullException("points");
        } else {
            this.points = points;
        }
    }

    public PolyLineSegment(PointF[] pt, ArgbColor lineColor) {
        this(pt);
        this.lineColor = lineColor;
    }

    private static String pointsToString(PointF[] points) {
        if (points != null && points.length != 0) {
            // The 20 characters per point only presize the buffer; deleting the last character
            // removes the trailing ";", leaving points joined by ";".
            StringBuilder buf = new StringBuilder(20 * points.length);
            for (PointF point : points) {
                buf.append(point).append(";");
            }
            buf.deleteCharAt(buf.length() - 1);
            return buf.toString();
        }
        return StringFormatter.EMPTY;
    }

    /**
     * Returns the live list, so edits through it change the segment directly.
     */
    public List<PointF> getPoints() {
        return points;
    }

    @Override
    public void accept(ShapeVisitor visitor) {
        if (isVisible()) {
            visitor.visit(this);
        }
    }

    @Override
    public void applyTransform(Matrix2 transformMatrix) {
        // Points go into an array for the matrix, and every array entry is written back, so the
        // list ends up holding whatever the transform left there.
        int count = points.size();
        PointF[] points = new PointF[count];
        for (int i = 0; i < count; i++) {
            PointF item = this.points.get_Item(i);
            points[i] = item;
        }
        transformMatrix.transform(points);
        for (int i2 = 0; i2 < points.length; i2++) {
            this.points.set_Item(i2, points[i2]);
        }
    }

    @Override
    public SlideObject copy() {
        // The colour-only constructor keeps the colour, and each point is rebuilt from its
        // coordinates so the copy shares no points.
        PolyLineSegment clone = new PolyLineSegment(lineColor);
        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get_Item(i);
            PointF pointClone = new PointF(point.getX(), point.getY());
            clone.points.addItem(pointClone);
        }
        return clone;
    }

    public ArgbColor getLineColor() {
        return lineColor;
    }

    @Override
    public void adjustPoints(PointF[] minPoint, PointF[] maxPoint, Matrix2 transformMatrix) {
        super.adjustPoints(minPoint, maxPoint, transformMatrix);
        Matrix2 transformMatrix2 = transformMatrix;
        // With no matrix, a fresh Matrix2 is used for every point transform.
        if (transformMatrix == null) {
            transformMatrix2 = new Matrix2();
        }

        Iterator iterator = points.iterator();
        try {
            while (iterator.hasNext()) {
                PointF point = (PointF) iterator.next();
                PointF transformedPoint = transformMatrix2.transform(point);
                // minPoint[0] and maxPoint[0] are changed in place and only widened, so the caller
                // must seed them; a segment with no points leaves them as given.
                minPoint[0].setX(MathUtil.min(minPoint[0].getX(), transformedPoint.getX()));
                minPoint[0].setY(MathUtil.min(minPoint[0].getY(), transformedPoint.getY()));
                maxPoint[0].setX(MathUtil.max(maxPoint[0].getX(), transformedPoint.getX()));
                maxPoint[0].setY(MathUtil.max(maxPoint[0].getY(), transformedPoint.getY()));
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public String toString() {
        return StringFormatter.format("ApsPolyLineSegement LineColor = \"{0}\", Points = \"{1}\"", new Object[]{lineColor, pointsToString(points.toArray(new PointF[0]))});
    }
}
